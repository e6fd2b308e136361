/*
 * Builds Updater directly and creates ModuleMethods on its frame with chosen selectors, then
 * drives applyN and matchN by hand. The tests check that each selector reaches the expected thunk
 * or handler, how arguments are accepted or refused, which WrongType messages bad arguments
 * produce, and that unknown selectors are rejected. The string given to each ModuleMethod is only
 * a label; the selector alone picks the code.
 */
package valvadex.ai_cunhaduartejoao.Bankv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9 on Updater's frame: each arity reaches the screen, and matchN and applyN check as they say. */
@RunWith(RobolectricTestRunner.class)
public class UpdaterFrameTest {
    private Updater updater;

    @Before
    public void open() {
        updater = Robolectric.buildActivity(Updater.class).setup().get();
    }

    private ModuleMethod method(int selector) {
        // The name is a label for messages; only the selector decides what runs.
        return new ModuleMethod(updater.frame, selector, "selector " + selector);
    }

    @Test
    public void eachArityReachesTheScreen() throws Throwable {
        // Selector 20 is the VersionTag thunk registered in $define, so calling it with no
        // arguments yields its value.
        assertEquals("version", method(20).apply0());
        assertSame(updater.Label1, method(5).apply1(Symbol.valueOf("Label1")));
        assertSame(Values.empty, method(4).apply2(Symbol.valueOf("Token"), "abc"));
        assertEquals("abc", method(5).apply2(Symbol.valueOf("Token"), "none"));
        assertEquals("none", method(5).apply2(Symbol.valueOf("Unbound"), "none"));
        // The four values are GotText's arguments: url, response code, type and content. The code
        // 200 takes the handler's success branch, which copies the content into Label1.
        Object[] answer = {"http://127.0.0.1/", 200, "text/plain", "fetched"};
        assertEquals(Boolean.TRUE, method(15).apply4(updater.Web1, "Web1", "GotText", answer));
        assertEquals("fetched", updater.Label1.Text());
        // The same answer sent under the component name Button1 is refused with FALSE.
        assertEquals(Boolean.FALSE, method(15).apply4(updater.Web1, "Button1", "GotText", answer));
        // Selector 23 is the BackPressed handler, which calls closeApplication, so the activity
        // ends up finishing.
        method(23).apply0();
        assertTrue(updater.isFinishing());
    }

    @Test
    public void matchAcceptsWithZeroAndRejectsTheFirstBadArgument() {
        CallContext context = new CallContext();
        // An accepted four-argument match returns 0 and records the argument count in pc and the
        // last argument in value4.
        assertEquals(0, updater.frame.match4(method(15), updater, updater.Button1, "Button1", "Click", context));
        assertEquals(4, context.pc);
        assertEquals("Click", context.value4);
        context = new CallContext();
        // With 7 and null as the third and fourth arguments, the expected result is a nonzero
        // code. The second argument has already been stored, but proc stays null.
        assertEquals(-786429, updater.frame.match4(method(16), updater, updater.Button1, 7, null, context));
        assertSame(updater.Button1, context.value2);
        assertNull(context.proc);
        assertEquals(-786431, updater.frame.match1(method(2), null, context));
        // Selector 45 is CloudDB1's GotValue handler, which takes a tag and a value, so two
        // arguments match and pc becomes 2.
        assertEquals(0, updater.frame.match2(method(45), "version", 2, context));
        assertEquals(2, context.pc);
    }

    @Test
    public void badCastRaisesWrongTypeNamingProcedureAndArgument() {
        // A String in the fourth position, where the event's argument array belongs, raises
        // WrongType with a message naming that argument and the procedure.
        WrongType wrong = assertThrows(WrongType.class, () -> method(15).apply4(updater.Web1, "Web1", "GotText", "not an array"));
        assertTrue(wrong.getMessage(), wrong.getMessage().contains("argument 4") && wrong.getMessage().contains("'dispatchEvent'"));
        wrong = assertThrows(WrongType.class, () -> method(7).apply1("Label1"));
        assertTrue(wrong.getMessage(), wrong.getMessage().contains("argument 1") && wrong.getMessage().contains("'is-bound-in-form-environment'"));
    }

    @Test
    public void unknownSelectorFallsToModuleBody() {
        // The test expects selector 42, which $define gives to Web1's GotText handler, to have no
        // zero-argument form: match0 reports NO_MATCH and apply0 throws.
        assertEquals(ModuleBody.NO_MATCH, updater.frame.match0(method(42), new CallContext()));
        assertThrows(IllegalArgumentException.class, () -> method(42).apply0());
        // Selector 99 is beyond every selector that $define uses.
        assertThrows(IllegalArgumentException.class, () -> method(99).apply1(null));
    }
}
