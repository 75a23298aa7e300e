package ralraro;

import android.view.View;

/**
 * A click listener that only consumes the click: set on an overlay, it makes the overlay
 * clickable so that taps stop there instead of reaching the views below.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    private EmptyClickListener() {
    }

    @Override
    public void onClick(View view) {
        // The tap is consumed by the overlay; nothing else happens.
    }
}
