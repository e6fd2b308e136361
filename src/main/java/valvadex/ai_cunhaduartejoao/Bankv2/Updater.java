package valvadex.ai_cunhaduartejoao.Bankv2;

import android.graphics.Color;
import android.view.Gravity;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.CloudDB;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Web;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * The launcher screen: it asks CloudDB1 for the latest version, offers to continue to
 * Verification when this build is the latest and to download the update when it is not.
 */
public class Updater extends Form {
    /** The screen that the static thunks build and act on. */
    static Updater screen;

    public Label Label1;
    public Button Button1;
    public Web Web1;
    public CloudDB CloudDB1;

    Updater$frame frame;

    @Override
    public void $define() {
        screen = this;
        frame = new Updater$frame();
        frame.$main = this;
        Symbol updater = Symbol.valueOf("Updater");
        addToFormEnvironment(updater, this);
        addToGlobalVars(Symbol.valueOf("BuildVersion"), method(18, "lambda2"));
        addToGlobalVars(Symbol.valueOf("VersionTag"), method(20, "lambda3"));
        addToGlobalVars(Symbol.valueOf("UrlTag"), method(21, "lambda4"));
        addToGlobalVars(Symbol.valueOf("AppName"), method(22, "lambda5"));
        addToGlobalVars(Symbol.valueOf("ContinueText"), method(25, "lambda6"));
        addToGlobalVars(Symbol.valueOf("UpdateText"), method(26, "lambda7"));
        addToGlobalVars(Symbol.valueOf("LatestVersion"), method(27, "lambda8"));
        addToFormDoAfterCreation(method(28, "lambda9"));
        addToFormDoAfterCreation(method(29, "lambda10"));
        addToFormDoAfterCreation(method(30, "lambda11"));
        addToComponents(updater, "Label", Symbol.valueOf("Label1"), method(31, "lambda12"));
        addToComponents(updater, "Button", Symbol.valueOf("Button1"), method(32, "lambda13"));
        addToComponents(updater, "Web", Symbol.valueOf("Web1"), method(34, "lambda14"));
        addToComponents(updater, "CloudDB", Symbol.valueOf("CloudDB1"), method(35, "lambda15"));
        addToGlobalVarEnvironment(Symbol.valueOf("p$checkForUpdates"), method(36, "lambda16"));
        addToGlobalVarEnvironment(Symbol.valueOf("p$showUpToDate"), method(37, "lambda17"));
        addToGlobalVarEnvironment(Symbol.valueOf("p$offerContinue"), method(38, "lambda18"));
        addToGlobalVarEnvironment(Symbol.valueOf("p$showVersionAvailable"), method(39, "lambda19"));
        addToGlobalVarEnvironment(Symbol.valueOf("p$offerUpdate"), method(40, "lambda20"));
        addToGlobalVarEnvironment(Symbol.valueOf("p$askForUrl"), method(41, "lambda21"));
        addToGlobalVarEnvironment(Symbol.valueOf("p$openVerification"), method(43, "lambda22"));
        addToGlobalVarEnvironment(Symbol.valueOf("p$download"), method(44, "lambda23"));
        addHandler(frame, 23, "Updater", "BackPressed");
        addHandler(frame, 24, "Updater", "Initialize");
        addHandler(frame, 33, "Button1", "Click");
        addHandler(frame, 42, "Web1", "GotText");
        addHandler(frame, 45, "CloudDB1", "GotValue");
    }

    private ModuleMethod method(int selector, String name) {
        return new ModuleMethod(frame, selector, name);
    }

    /** Global BuildVersion: the version of this build. */
    static Object lambda2() {
        return 2;
    }

    /** Global VersionTag: the CloudDB tag of the latest version. */
    static Object lambda3() {
        return "version";
    }

    /** Global UrlTag: the CloudDB tag of the latest version's download address. */
    static Object lambda4() {
        return "url";
    }

    /** Global AppName. */
    static Object lambda5() {
        return "Bankv2";
    }

    /** Global ContinueText: Button1's text when this build is the latest. */
    static Object lambda6() {
        return "Continue";
    }

    /** Global UpdateText: Button1's text when a newer version is out. */
    static Object lambda7() {
        return "Update";
    }

    /** Global LatestVersion: the version that CloudDB1 last gave, none at first. */
    static Object lambda8() {
        return "";
    }

    /** Screen property Title. */
    static Object lambda9() {
        screen.Title(screen.lookupGlobalVar("AppName") + " updater");
        return Values.empty;
    }

    /** Screen property AlignHorizontal: centred. */
    static Object lambda10() {
        screen.AlignHorizontal(Gravity.CENTER_HORIZONTAL);
        return Values.empty;
    }

    /** Screen property BackgroundColor: a light blue under the default dark text. */
    static Object lambda11() {
        screen.BackgroundColor(Color.rgb(0xE3, 0xF2, 0xFD));
        return Values.empty;
    }

    /** Label1's properties; they are set before any global has its value. */
    static Object lambda12() {
        screen.Label1.Text("Bankv2");
        return Values.empty;
    }

    /** Button1's properties: hidden until there is something to offer. */
    static Object lambda13() {
        screen.Button1.Visible(false);
        return Values.empty;
    }

    /** Web1's properties. */
    static Object lambda14() {
        screen.Web1.Timeout(10000);
        return Values.empty;
    }

    /** CloudDB1's properties. */
    static Object lambda15() {
        screen.CloudDB1.ProjectID("Bankv2");
        return Values.empty;
    }

    /** Procedure checkForUpdates: asks for the latest version, this build's where none is set. */
    static Object lambda16() {
        screen.Label1.Text("Checking for updates");
        screen.CloudDB1.GetValue((String) screen.lookupGlobalVar("VersionTag"), screen.lookupGlobalVar("BuildVersion"));
        return Values.empty;
    }

    /** Procedure showUpToDate. */
    static Object lambda17() {
        screen.Label1.Text(screen.lookupGlobalVar("AppName") + " is up to date");
        return Values.empty;
    }

    /** Procedure offerContinue. */
    static Object lambda18() {
        screen.Button1.Text((String) screen.lookupGlobalVar("ContinueText"));
        screen.Button1.Visible(true);
        return Values.empty;
    }

    /** Procedure showVersionAvailable: tells of LatestVersion. */
    static Object lambda19() {
        screen.Label1.Text("Version " + screen.lookupGlobalVar("LatestVersion") + " is available");
        return Values.empty;
    }

    /** Procedure offerUpdate. */
    static Object lambda20() {
        screen.Button1.Text((String) screen.lookupGlobalVar("UpdateText"));
        screen.Button1.Visible(true);
        return Values.empty;
    }

    /** Procedure askForUrl: asks for the latest version's download address. */
    static Object lambda21() {
        screen.CloudDB1.GetValue((String) screen.lookupGlobalVar("UrlTag"), "");
        return Values.empty;
    }

    /** Procedure openVerification. */
    static Object lambda22() {
        screen.openAnotherScreen("Verification");
        return Values.empty;
    }

    /** Procedure download: gets Web1's Url. */
    static Object lambda23() {
        screen.Label1.Text("Downloading");
        screen.Web1.Get();
        return Values.empty;
    }

    public Object Updater$Initialize() throws Throwable {
        return callProcedure("checkForUpdates");
    }

    public Object Updater$BackPressed() {
        closeApplication();
        return Values.empty;
    }

    public Object Button1$Click() throws Throwable {
        return callProcedure(Button1.Text().equals(lookupGlobalVar("ContinueText")) ? "openVerification" : "download");
    }

    public Object Web1$GotText(Object url, Object responseCode, Object responseType, Object responseContent) {
        if ("200".equals(String.valueOf(responseCode))) {
            Label1.Text(String.valueOf(responseContent));
        } else {
            Label1.Text("Download failed with response code " + responseCode);
        }
        return Values.empty;
    }

    public Object CloudDB1$GotValue(Object tag, Object value) throws Throwable {
        if (tag.equals(lookupGlobalVar("VersionTag"))) {
            if (String.valueOf(value).equals(String.valueOf(lookupGlobalVar("BuildVersion")))) {
                callProcedure("showUpToDate");
                return callProcedure("offerContinue");
            }
            addToGlobalVarEnvironment(Symbol.valueOf("LatestVersion"), value);
            callProcedure("showVersionAvailable");
            callProcedure("offerUpdate");
            return callProcedure("askForUrl");
        }
        if (tag.equals(lookupGlobalVar("UrlTag"))) {
            Web1.Url(String.valueOf(value));
        }
        return Values.empty;
    }
}
