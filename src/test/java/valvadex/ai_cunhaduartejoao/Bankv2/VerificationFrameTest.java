/*
 * Builds Verification directly and creates ModuleMethods on its frame with chosen selectors, then
 * calls applyN and matchN by hand. The tests check that handlers and procedures run, how arguments
 * are matched or refused, which WrongType messages bad arguments produce, and that a selector
 * beyond those in $define is rejected. Results are observed through toasts, the return values of
 * dispatch, and the CallContext fields.
 */
package valvadex.ai_cunhaduartejoao.Bankv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 9 on Verification's frame: each arity reaches the screen, and matchN and applyN check as they say. */
@RunWith(RobolectricTestRunner.class)
public class VerificationFrameTest {
    private Verification verification;

    @Before
    public void open() {
        verification = Robolectric.buildActivity(Verification.class).setup().get();
    }

    private ModuleMethod method(int selector) {
        return new ModuleMethod(verification.frame, selector, "selector " + selector);
    }

    @Test
    public void eachArityReachesTheScreen() throws Throwable {
        // Selector 29 is the Button1 Click handler. TextBox1 starts empty, so the handler takes
        // the askForCode branch.
        method(29).apply0();
        assertEquals("Type the code first", ShadowToast.getTextOfLatestToast());
        // Per these asserts, selector 7 answers TRUE for the registered TextBox1 and FALSE for the
        // unregistered TextBox2.
        assertEquals(Boolean.TRUE, method(7).apply1(Symbol.valueOf("TextBox1")));
        assertEquals(Boolean.FALSE, method(7).apply1(Symbol.valueOf("TextBox2")));
        // The test relies on this call setting Code to 1234, so that the click below finds "1234"
        // equal to String.valueOf(Code).
        method(8).apply2(Symbol.valueOf("Code"), 1234);
        verification.TextBox1.Text("1234");
        // Dispatching Click to Button1 returns TRUE and runs the verified procedure, which raises
        // the Verified alert.
        assertEquals(Boolean.TRUE, method(15).apply4(verification.Button1, "Button1", "Click", new Object[0]));
        assertEquals("Verified", ShadowToast.getTextOfLatestToast());
        assertEquals("Button", method(1).apply1(verification.Button1));
        // The test expects selector 13 to show its argument as a toast.
        method(13).apply1("Out of codes");
        assertEquals("Out of codes", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void matchAcceptsWithZeroAndRejectsTheFirstBadArgument() {
        CallContext context = new CallContext();
        ModuleMethod wrongCode = method(31);
        // Selector 31 is the wrongCode procedure; a zero-argument match returns 0 and stores the
        // method in proc.
        assertEquals(0, verification.frame.match0(wrongCode, context));
        assertSame(wrongCode, context.proc);
        assertEquals(0, verification.frame.match1(method(14), verification, context));
        assertSame(verification, context.value1);
        assertEquals(1, context.pc);
        // A String in the second position, where a component belongs, gives a nonzero result.
        assertEquals(-786430, verification.frame.match4(method(15), verification, "Button1", "Button1", "Click", context));
        // The plain string "Code", rather than a Symbol, is expected to be rejected at the first
        // argument.
        assertEquals(-786431, verification.frame.match2(method(8), "Code", 1, context));
    }

    @Test
    public void badCastRaisesWrongTypeNamingProcedureAndArgument() {
        // The number 5 in the name position raises WrongType naming argument 2.
        WrongType wrong = assertThrows(WrongType.class, () -> method(16).apply4(verification.Button1, 5, true, new Object[0]));
        assertTrue(wrong.getMessage(), wrong.getMessage().contains("argument 2") && wrong.getMessage().contains("'dispatchGenericEvent'"));
        wrong = assertThrows(WrongType.class, () -> method(2).apply1("bundle"));
        assertTrue(wrong.getMessage(), wrong.getMessage().contains("argument 1") && wrong.getMessage().contains("'onCreate'"));
    }

    @Test
    public void unknownSelectorFallsToModuleBody() {
        // Selector 45 is above the highest selector, 31, that Verification's $define registers.
        assertEquals(ModuleBody.NO_MATCH, verification.frame.match2(method(45), null, null, new CallContext()));
        assertThrows(IllegalArgumentException.class, () -> method(45).apply2(null, null));
    }
}
