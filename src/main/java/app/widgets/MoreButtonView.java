package app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

/** A "more" button; the listener opens the menu anchored to the view tapped. */
public class MoreButtonView extends ImageButton {
    public interface OnMoreClickListener {
        void onMoreClick(View anchor);
    }

    public OnMoreClickListener moreClickListener;

    public MoreButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
