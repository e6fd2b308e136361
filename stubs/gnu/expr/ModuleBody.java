// Stand-in for Kawa's gnu.expr.ModuleBody, written from the screens' frames: the base that a
// frame extends. Selectors that a frame does not route end here, with no match and no call.
package gnu.expr;

import gnu.mapping.CallContext;

/**
 * Routes the calls of a module's procedures. A frame overrides matchN and applyN for its own
 * selectors; whatever reaches this class has no form with that many arguments.
 */
public abstract class ModuleBody {
    /** What matchN answers for a selector that has no form with N arguments. */
    public static final int NO_MATCH = -1;

    public int match0(ModuleMethod method, CallContext callContext) {
        return NO_MATCH;
    }

    public int match1(ModuleMethod method, Object arg1, CallContext callContext) {
        return NO_MATCH;
    }

    public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext callContext) {
        return NO_MATCH;
    }

    public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext callContext) {
        return NO_MATCH;
    }

    public Object apply0(ModuleMethod method) throws Throwable {
        throw noForm(method, 0);
    }

    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        throw noForm(method, 1);
    }

    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        throw noForm(method, 2);
    }

    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw noForm(method, 4);
    }

    private static IllegalArgumentException noForm(ModuleMethod method, int count) {
        return new IllegalArgumentException(method + " (selector " + method.selector + ") takes no " + count + " arguments");
    }
}
