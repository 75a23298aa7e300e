package listeners;

import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView;

/** Click listeners of the comments screen, by kind. */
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
            case 24:
                // The back arrow: from the add-comment page back to the thread, else the thread closes.
                ((CommentsThreadView) target).backRunnable.run();
                break;
            default:
                throw new IllegalStateException("No click action of kind " + kind);
        }
    }
}
