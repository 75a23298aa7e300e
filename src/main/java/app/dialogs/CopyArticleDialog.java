/*
 * A titleless dialog showing a CopyArticleView for one article. The view's text is filled only
 * after its first layout, by ArticleTextLayoutListener, because the divider spans need the text
 * view's measured width.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;

import com.evsanor.pressreader.android.reading.nativeflow.dialog.CopyArticleView;

import articles.Article;
import callbacks.ActionCallback;

public final class CopyArticleDialog extends BaseDialog {
    public final Article article;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(1);
        CopyArticleView view = new CopyArticleView(this.getContext(), new ActionCallback(this, 16));
        Article article = this.article;
        // Registered before setContentView, so the listener is in place for the layout pass that
        // follows.
        view.text.getViewTreeObserver().addOnGlobalLayoutListener(new ArticleTextLayoutListener(view, article));
        this.setContentView(view);
    }

    public CopyArticleDialog(Context context, Article article) {
        super(context);

        this.article = article;
    }
}
