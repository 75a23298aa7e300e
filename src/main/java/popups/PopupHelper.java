package popups;

import android.app.Activity;
import android.webkit.WebViewClient;

/**
 * The activity a popup's web page is shown over. Links the page opens outside the app are started
 * from it (DialogClickHandler kind 1, after the user agreed to leave the app).
 */
public final class PopupHelper {
    public final Activity host;

    public PopupHelper(Activity host) {
        this.host = host;
    }

    /** The web client of a popup page; outer is the popup's helper. */
    public static class Callback extends WebViewClient {
        public static int $r8$clinit;
        public final PopupHelper outer;

        public Callback(PopupHelper outer) {
            this.outer = outer;
        }
    }
}
