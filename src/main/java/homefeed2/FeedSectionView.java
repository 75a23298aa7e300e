package homefeed2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A section of the home feed under its header; a tap on the header opens the whole section. */
public class FeedSectionView extends LinearLayout {
    public interface Listener {
        void onOpenSection(FeedSectionView view);
    }

    public Listener listener;

    public FeedSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onHeaderClick() {
        if (listener != null) {
            listener.onOpenSection(this);
        }
    }
}
