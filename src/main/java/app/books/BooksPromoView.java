package app.books;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.analytics.Analytics;

/** The banner that invites the user into the books section; its button goes on to the books. */
public class BooksPromoView extends FrameLayout {
    public interface Listener {
        void onProceed();
    }

    public Analytics analytics;
    public Listener listener;

    public BooksPromoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
