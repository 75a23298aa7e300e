package popup;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import logging.Log2;

/**
 * Chrome client of the popup page. A file input of the page opens the system chooser; the
 * chosen files come back through PopupDialog.onActivityResult (request code 1985), which hands
 * them to fileCallback and clears it.
 */
public final class PopupChromeClient extends WebChromeClient {
    public static final int CAPTURE_IMG = 1985;

    public final Activity activity;
    public ValueCallback<Uri[]> fileCallback;

    public PopupChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A chooser still open from before gets no files.
        if (this.fileCallback != null) {
            this.fileCallback.onReceiveValue(null);
        }
        this.fileCallback = filePathCallback;
        try {
            Intent intent = fileChooserParams.createIntent();
            this.activity.startActivityForResult(intent, CAPTURE_IMG);
            return true;
        } catch (ActivityNotFoundException e) {
            Log2.error(e);
            this.fileCallback = null;
            return false;
        }
    }
}
