package dispatch;

import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock;

/** Click listeners of the article screen's tools row, by kind. */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 27:
                // The More button: the tools listener has no entry of its own for it, so it opens
                // the reading options (text size and the article menu), as the font entry does.
                ((ArticleToolsBlock.ToolsListener) target).onFont();
                break;
            default:
                throw new IllegalStateException("No click action of kind " + kind);
        }
    }
}
