package posting;

import java.util.Map;

import org.json.JSONObject;

import popup.PopupDialog;
import presenter.ArticlePresenter;

/**
 * Runnables the popup posts to the main thread, chosen by kind. 5: the page was still loading, so
 * the advanced search for the word is asked for again. 6: the page reported a new comment count
 * ("articleCommentsCountUpdate"); it goes to the reader's callbacks as a result of that name,
 * with the page's parameters as JSON.
 */
public final class PostedRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public PostedRunnable(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5: {
                PopupDialog popup = (PopupDialog) this.target;
                popup.retryAdvancedSearch((String) this.argument);
                return;
            }
            default: {
                PopupDialog popup = ((PopupDialog.JsBridge) this.target).getPopup();
                Map<String, String> params = (Map<String, String>) this.argument;
                ArticlePresenter callbacks = popup.getCallbacks();
                // The callbacks may have been cleared since the command came in.
                if (callbacks != null) {
                    callbacks.onResults("articleCommentsCountUpdate", new JSONObject(params).toString());
                }
                return;
            }
        }
    }
}
