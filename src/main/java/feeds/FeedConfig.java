package feeds;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.pacificmagazines.newidea.R;

import feed.FeedListener;

/**
 * The row a feed shows while it loads: a progress wheel and a button that stops waiting, which
 * tells the listener the feed is no longer loading (com.braze.ui.inappmessage.b_2 kind 24).
 */
public class FeedConfig extends LinearLayout {
    /** The Kotlin-style companion the click handler reads. */
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    public FeedConfig(Context context, FeedListener listener) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        Button stop = new Button(context);
        stop.setText(R.string.btn_cancel);
        stop.setOnClickListener(new com.braze.ui.inappmessage.b_2(listener, 24));
        addView(stop);
    }
}
