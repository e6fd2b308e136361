// Stand-in for Kawa's gnu.expr.ModuleMethod, written from its callers: a procedure that a module
// frame runs by its selector number.
package gnu.expr;

/**
 * A procedure of a module: calling it goes to the frame's applyN with this method, whose selector
 * tells the frame which member to run.
 */
public class ModuleMethod {
    private final ModuleBody module;
    public final int selector;
    private final Object name;

    public ModuleMethod(ModuleBody module, int selector, Object name) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    public Object apply0() throws Throwable {
        return module.apply0(this);
    }

    public Object apply1(Object arg1) throws Throwable {
        return module.apply1(this, arg1);
    }

    public Object apply2(Object arg1, Object arg2) throws Throwable {
        return module.apply2(this, arg1, arg2);
    }

    public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        return module.apply4(this, arg1, arg2, arg3, arg4);
    }

    /** Calls the form of this procedure that takes as many arguments as args holds. */
    public Object applyN(Object[] args) throws Throwable {
        switch (args.length) {
            case 0:
                return apply0();
            case 1:
                return apply1(args[0]);
            case 2:
                return apply2(args[0], args[1]);
            case 4:
                return apply4(args[0], args[1], args[2], args[3]);
            default:
                throw new IllegalArgumentException(this + " takes no " + args.length + " arguments");
        }
    }

    @Override
    public String toString() {
        return String.valueOf(name);
    }
}
