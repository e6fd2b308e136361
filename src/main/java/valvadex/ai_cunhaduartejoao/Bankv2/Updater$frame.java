/*
 * Acts as the call bridge for the Updater form: Kawa looks up each form procedure through a
 * ModuleMethod whose selector number picks the branch here. Each arity has a matchN method that
 * checks and stores the arguments in a CallContext, and an applyN method that casts them and calls
 * the matching Updater member. Both methods of one arity must use the same selector numbers. The
 * only state they share is the Updater held in $main. Calls that return nothing give back
 * Values.empty, and Java booleans are boxed as Boolean.TRUE or Boolean.FALSE so the Scheme side
 * gets a value in every case.
 */
package valvadex.ai_cunhaduartejoao.Bankv2;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Routes the Kawa module method calls of the Updater form by their selector.
 */
public class Updater$frame extends ModuleBody {

    /**
     * The form instance that the instance-method branches call into; it must be set before any
     * such branch runs, or the call fails with a NullPointerException, while the static lambda
     * branches in apply0 do not use it.
     */
    Updater $main;

    /**
     * Runs a four-argument procedure after match4 has accepted it, picking the target by selector;
     * selectors this switch does not know go to the ModuleBody base.
     */
    @Override
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (method.selector) {
            // addToComponents gets its four arguments uncast, so no WrongType can come from this
            // branch.
            case 10:
                this.$main.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            // Each cast sits in its own try so that a ClassCastException becomes a WrongType
            // naming dispatchEvent and the position of the bad argument, 1 to 4, from the
            // outermost block inward.
            case 15: {
                try {
                    Component component = (Component) arg1;
                    try {
                        String componentName = (String) arg2;
                        try {
                            String eventName = (String) arg3;
                            try {
                                // The boolean from dispatchEvent is returned as one of the two
                                // shared Boolean objects and not as a fresh box.
                                return this.$main.dispatchEvent(component, componentName, eventName, (Object[]) arg4) ? Boolean.TRUE : Boolean.FALSE;
                            } catch (ClassCastException e) {
                                throw new WrongType(e, "dispatchEvent", 4, arg4);
                            }
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchEvent", 3, arg3);
                        }
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, arg2);
                    }
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, arg1);
                }
            }
            // Only arguments 1, 2 and 4 are cast here, so a WrongType from this branch reports
            // position 1, 2 or 4 and never 3.
            case 16: {
                try {
                    Component component = (Component) arg1;
                    try {
                        String eventName = (String) arg2;
                        try {
                            // The flag uses Scheme truth: any third argument other than the
                            // Boolean.FALSE object, null included, counts as true.
                            this.$main.dispatchGenericEvent(component, eventName, arg3 != Boolean.FALSE, (Object[]) arg4);
                            return Values.empty;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
                        }
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
                    }
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
                }
            }
            // The four arguments go to Web1$GotText as they are, and its result is the procedure's
            // value.
            case 42:
                return this.$main.Web1$GotText(arg1, arg2, arg3, arg4);
            default:
                return super.apply4(method, arg1, arg2, arg3, arg4);
        }
    }

    /**
     * Runs a two-argument procedure by selector; selectors 4, 5 and 8 need a Symbol as the first
     * argument and report WrongType at position 1 when they do not get one.
     */
    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        switch (method.selector) {
            case 4:
                try {
                    this.$main.addToFormEnvironment((Symbol) arg1, arg2);
                    return Values.empty;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, arg1);
                }
            // Selector 5 also appears in apply1, so the environment lookup can be called with one
            // or two arguments and each arity lands in its own branch; the second argument is
            // passed straight on to lookupInFormEnvironment.
            case 5:
                try {
                    return this.$main.lookupInFormEnvironment((Symbol) arg1, arg2);
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
            case 8:
                try {
                    this.$main.addToGlobalVarEnvironment((Symbol) arg1, arg2);
                    return Values.empty;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                }
            // addToEvents, like addToGlobalVars below, takes both arguments uncast and always
            // yields Values.empty.
            case 9:
                this.$main.addToEvents(arg1, arg2);
                return Values.empty;
            case 11:
                this.$main.addToGlobalVars(arg1, arg2);
                return Values.empty;
            // Whatever lookupHandler returns becomes the procedure's value with no conversion.
            case 17:
                return this.$main.lookupHandler(arg1, arg2);
            case 45:
                return this.$main.CloudDB1$GotValue(arg1, arg2);
            default:
                return super.apply2(method, arg1, arg2);
        }
    }

    /**
     * Runs a one-argument procedure by selector; the cast branches turn a ClassCastException into
     * a WrongType for argument 1 with the procedure name shown in that branch.
     */
    @Override
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        switch (method.selector) {
            // The result of getSimpleName is returned as is.
            case 1:
                return this.$main.getSimpleName(arg1);
            case 2:
                try {
                    this.$main.onCreate((Bundle) arg1);
                    return Values.empty;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "onCreate", 1, arg1);
                }
            case 3:
                this.$main.androidLogForm(arg1);
                return Values.empty;
            case 5:
                try {
                    return this.$main.lookupInFormEnvironment((Symbol) arg1);
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
            case 7:
                try {
                    // As in the four-argument dispatch, the boolean is turned into the shared
                    // Boolean.TRUE or Boolean.FALSE object.
                    return this.$main.isBoundInFormEnvironment((Symbol) arg1) ? Boolean.TRUE : Boolean.FALSE;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                }
            case 12:
                this.$main.addToFormDoAfterCreation(arg1);
                return Values.empty;
            case 13:
                this.$main.sendError(arg1);
                return Values.empty;
            // The value from processException is passed back to the caller without change.
            case 14:
                return this.$main.processException(arg1);
            default:
                return super.apply1(method, arg1);
        }
    }

    /**
     * Kawa calls this before apply4: a return of 0 accepts the call after the arguments are stored
     * in value1 to value4, the procedure in proc, and the count 4 in pc; any other return rejects
     * the call.
     */
    @Override
    public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext callContext) {
        switch (method.selector) {
            case 10:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.value3 = arg3;
                callContext.value4 = arg4;
                callContext.proc = method;
                callContext.pc = 4;
                return 0;
            // The checks run in argument order and stop at the first failure, so only the
            // arguments before the failing one have been stored; each position has its own
            // negative code, so the caller can tell which argument was rejected.
            case 15:
                if (!(arg1 instanceof Updater)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                if (!(arg2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = arg2;
                if (!(arg3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = arg3;
                if (!(arg4 instanceof String)) {
                    return -786428;
                }
                callContext.value4 = arg4;
                callContext.proc = method;
                callContext.pc = 4;
                return 0;
            // The fourth argument is stored without a type check, so only the first three can
            // cause a rejection here.
            case 16:
                if (!(arg1 instanceof Updater)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                if (!(arg2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = arg2;
                if (!(arg3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = arg3;
                callContext.value4 = arg4;
                callContext.proc = method;
                callContext.pc = 4;
                return 0;
            // All four arguments are accepted as they are, to match the uncast call in apply4.
            case 42:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.value3 = arg3;
                callContext.value4 = arg4;
                callContext.proc = method;
                callContext.pc = 4;
                return 0;
            // A selector not listed is left to the base ModuleBody matching.
            default:
                return super.match4(method, arg1, arg2, arg3, arg4, callContext);
        }
    }

    /**
     * Two-argument version of the same protocol, with pc set to 2 on acceptance.
     */
    @Override
    public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext callContext) {
        switch (method.selector) {
            // For selectors 4, 5 and 8 only the first argument is type-checked, as a Symbol; the
            // second is stored unchecked.
            case 4:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = method;
                callContext.pc = 2;
                return 0;
            case 5:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = method;
                callContext.pc = 2;
                return 0;
            case 8:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = method;
                callContext.pc = 2;
                return 0;
            // Selectors 9, 11, 17 and 45 accept any pair of values.
            case 9:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = method;
                callContext.pc = 2;
                return 0;
            case 11:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = method;
                callContext.pc = 2;
                return 0;
            case 17:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = method;
                callContext.pc = 2;
                return 0;
            case 45:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = method;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(method, arg1, arg2, callContext);
        }
    }

    /**
     * One-argument version of the protocol, with pc set to 1 when the argument is accepted.
     */
    @Override
    public int match1(ModuleMethod method, Object arg1, CallContext callContext) {
        switch (method.selector) {
            case 1:
                callContext.value1 = arg1;
                callContext.proc = method;
                callContext.pc = 1;
                return 0;
            // For selectors 2 and 14 the argument must be an Updater instance or the call is
            // rejected with the position 1 code.
            case 2:
                if (!(arg1 instanceof Updater)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.proc = method;
                callContext.pc = 1;
                return 0;
            case 3:
                callContext.value1 = arg1;
                callContext.proc = method;
                callContext.pc = 1;
                return 0;
            case 5:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.proc = method;
                callContext.pc = 1;
                return 0;
            case 7:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.proc = method;
                callContext.pc = 1;
                return 0;
            // Selectors 12 and 13 accept any argument, as do 1 and 3 above.
            case 12:
                callContext.value1 = arg1;
                callContext.proc = method;
                callContext.pc = 1;
                return 0;
            case 13:
                callContext.value1 = arg1;
                callContext.proc = method;
                callContext.pc = 1;
                return 0;
            case 14:
                if (!(arg1 instanceof Updater)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.proc = method;
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(method, arg1, callContext);
        }
    }

    /**
     * A zero-argument call has nothing to check or store, so accepting it only means recording the
     * procedure and a pc of 0.
     */
    @Override
    public int match0(ModuleMethod method, CallContext callContext) {
        switch (method.selector) {
            case 18:
                callContext.proc = method;
                callContext.pc = 0;
                return 0;
            case 19:
                callContext.proc = method;
                callContext.pc = 0;
                return 0;
            // Selector 42 is not in this list because it takes four arguments and is handled by
            // match4 and apply4.
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 43:
            case 44:
                callContext.proc = method;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(method, callContext);
        }
    }

    /**
     * Runs a zero-argument procedure by selector: the lambdaN branches call static Updater methods
     * and do not touch $main, while the rest call instance members of the form.
     */
    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        switch (method.selector) {
            case 18:
                return Updater.lambda2();
            // Runs $define on the form and returns Values.empty, since this branch has no value of
            // its own to give back.
            case 19:
                this.$main.$define();
                return Values.empty;
            case 20:
                return Updater.lambda3();
            case 21:
                return Updater.lambda4();
            case 22:
                return Updater.lambda5();
            case 23:
                // Handler results such as those of Updater$BackPressed, Updater$Initialize and
                // Button1$Click are returned directly as the procedure's value.
                return this.$main.Updater$BackPressed();
            case 24:
                return this.$main.Updater$Initialize();
            case 25:
                return Updater.lambda6();
            case 26:
                return Updater.lambda7();
            case 27:
                return Updater.lambda8();
            case 28:
                return Updater.lambda9();
            case 29:
                return Updater.lambda10();
            case 30:
                return Updater.lambda11();
            case 31:
                return Updater.lambda12();
            case 32:
                return Updater.lambda13();
            case 33:
                return this.$main.Button1$Click();
            case 34:
                return Updater.lambda14();
            case 35:
                return Updater.lambda15();
            case 36:
                return Updater.lambda16();
            case 37:
                return Updater.lambda17();
            case 38:
                return Updater.lambda18();
            case 39:
                return Updater.lambda19();
            case 40:
                return Updater.lambda20();
            case 41:
                return Updater.lambda21();
            case 43:
                return Updater.lambda22();
            case 44:
                return Updater.lambda23();
            // A selector with no branch here is passed to the ModuleBody base.
            default:
                return super.apply0(method);
        }
    }
}
