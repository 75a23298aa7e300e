package details;

import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock;

import articles.Article;

/** The Listen button of the article tools row: reads the bound article aloud from the button. */
public final class ListenButtonListener implements View.OnClickListener {
    public final Article article;
    public final ArticleToolsBlock block;
    public final ArticleToolsBlock.ToolsListener listener;
    public final int kind;

    public ListenButtonListener(Article article, ArticleToolsBlock block, ArticleToolsBlock.ToolsListener listener, int kind) {
        this.article = article;
        this.block = block;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 6) {
            throw new IllegalStateException("No listen action of kind " + kind);
        }
        // The button is the anchor the listening controls open at.
        listener.onListen(view);
    }
}
