package valvadex.ai_cunhaduartejoao.Bankv2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric from the launcher intent, as Android would, and prints what
 * Updater shows once CloudDB1 has answered: mvn test -Dtest=Start (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Updater updater = (Updater) Screens.launch();
        Screens.idleUntil(() -> !updater.Label1.Text().equals("Checking for updates") || ShadowToast.getTextOfLatestToast() != null);
        System.out.println("Screen " + updater.getLocalClassName() + ", title \"" + updater.getTitle() + "\"");
        System.out.println("Label1: " + updater.Label1.Text());
        System.out.println("Button1: " + (updater.Button1.getView().getVisibility() == android.view.View.VISIBLE ? updater.Button1.Text() : "(hidden)"));
        System.out.println("Error: " + ShadowToast.getTextOfLatestToast());
    }
}
