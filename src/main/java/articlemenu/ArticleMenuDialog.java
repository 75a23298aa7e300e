package articlemenu;

import android.app.Dialog;
import android.content.Context;

import articles.Article;

/** The menu of actions on one article; a chosen item goes to the listener with the place the menu was opened from. */
public class ArticleMenuDialog extends Dialog {

    /** How many menus were made in this process. */
    public static int instanceCount;

    public final Listener listener;
    public final String source;

    public ArticleMenuDialog(Context context, Listener listener, String source) {
        super(context);
        this.listener = listener;
        this.source = source;
        instanceCount++;
    }

    public interface Listener {
        void onArticleAction(Article article, String source);
    }
}
