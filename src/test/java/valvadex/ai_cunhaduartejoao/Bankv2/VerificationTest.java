/*
 * Opens the Verification screen directly and reads the drawn code out of Label1 with a regular
 * expression. It then types entries by setting TextBox1's view text and clicking Button1's view.
 * The tests check the resulting toast text and whether the activity is finishing.
 */
package valvadex.ai_cunhaduartejoao.Bankv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 to 8: the Verification screen as Updater's Continue opens it. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {
    private static Verification open() {
        return Robolectric.buildActivity(Verification.class).setup().get();
    }

    private static String shownCode(Verification verification) {
        // Exactly four digits are required, matching the range from 1000 to 9999 that newCode
        // draws.
        Matcher shown = Pattern.compile("Type (\\d{4}) to verify").matcher(verification.Label1.Text());
        assertTrue(verification.Label1.Text(), shown.matches());
        return shown.group(1);
    }

    private static void type(Verification verification, String text) {
        // TextBox1.Text() reads back the view's text, so setting the view is the same as the user
        // typing.
        verification.TextBox1.getView().setText(text);
        verification.Button1.getView().performClick();
    }

    @Test
    public void emptyAndWrongEntriesKeepTheScreenOpen() {
        Verification verification = open();
        String code = shownCode(verification);
        type(verification, "");
        assertEquals("Type the code first", ShadowToast.getTextOfLatestToast());
        // Appending a digit makes a five-digit entry that can never equal the code; for example,
        // 4821 becomes 48210.
        type(verification, code + "0");
        assertEquals("Wrong code, try again", ShadowToast.getTextOfLatestToast());
        assertFalse(verification.isFinishing());
    }

    @Test
    public void rightCodeVerifiesAndCloses() {
        Verification verification = open();
        type(verification, shownCode(verification));
        assertEquals("Verified", ShadowToast.getTextOfLatestToast());
        assertTrue(verification.isFinishing());
    }

    @Test
    public void backClosesTheScreen() {
        Verification verification = open();
        verification.onBackPressed();
        assertTrue(verification.isFinishing());
    }
}
