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
                // The More button opens the article menu at the button.
                ((ArticleToolsBlock.ToolsListener) target).onMenuClick(view);
                break;
            default:
                throw new IllegalStateException("No click action of kind " + kind);
        }
    }
}
