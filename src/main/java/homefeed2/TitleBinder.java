package homefeed2;

import android.widget.TextView;

/**
 * Puts a title that was loaded later into its text view. A recycled view that shows another
 * newspaper by now (its tag) is left alone.
 */
public final class TitleBinder {
    public static final TitleBinder INSTANCE = new TitleBinder();

    private TitleBinder() {
    }

    public void bind(String newspaperId, String title, TextView view) {
        Object shown = view.getTag();
        if (shown == null || shown.equals(newspaperId)) {
            view.setTag(newspaperId);
            view.setText(title);
        }
    }
}
