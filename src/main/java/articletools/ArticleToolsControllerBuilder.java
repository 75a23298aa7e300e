package articletools;

import android.app.Activity;

import com.evsanor.pressreader.android.core.Service;

/** Sets up an {@link ArticleToolsController} for a screen of the activity. */
public class ArticleToolsControllerBuilder {
    public final Activity activity;
    /** Whether the user may close what the controller shows (back key, outside touch). */
    public boolean closeable = true;
    /** The service the shown content belongs to (its name titles the messages). */
    public Service service;

    /** Told which tool of the controller's menu was chosen. */
    public ArticleToolsController.Callback callback;

    public ArticleToolsControllerBuilder(Activity activity) {
        this.activity = activity;
    }

    public ArticleToolsController build() {
        ArticleToolsController controller = new ArticleToolsController(activity, closeable, service);
        controller.callback = callback;
        return controller;
    }
}
