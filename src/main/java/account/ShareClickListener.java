package account;

import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock;

/** The Share button of the article tools row. */
public final class ShareClickListener implements View.OnClickListener {
    public final ArticleToolsBlock block;
    public final ArticleToolsBlock.ToolsListener listener;
    public final int kind;

    public ShareClickListener(ArticleToolsBlock block, ArticleToolsBlock.ToolsListener listener, int kind) {
        this.block = block;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 13) {
            throw new IllegalStateException("No share action of kind " + kind);
        }
        // Connection and subscription are checked there before the listener shares.
        ArticleToolsBlock.Companion.handleShareClick(block, listener);
    }
}
