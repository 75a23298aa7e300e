package dialogs;

import androidx.fragment.app.DialogFragment;

import articles.Article;

/** An article shown over the current screen. */
public class ArticleDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public ArticleDialog newInstance(Article article) {
            ArticleDialog dialog = new ArticleDialog();
            dialog.article = article;
            return dialog;
        }
    }

    /** The article shown; set before the dialog is shown. */
    public Article article;
}
