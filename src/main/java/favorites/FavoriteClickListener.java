package favorites;

import android.view.View;
import android.widget.Checkable;

/**
 * The favourite toggle of a title: a click asks for the change (toggle) and the observed
 * favourite state is shown on the button (setChecked).
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public static final Companion Companion = new Companion();

    /** The companion of the Kotlin-style callers; it holds nothing. */
    public static final class Companion {
        private Companion() {
        }
    }

    public final Checkable button;
    public final Runnable toggle;

    public FavoriteClickListener(Checkable button, Runnable toggle) {
        this.button = button;
        this.toggle = toggle;
    }

    /** Shows whether the title is a favourite. */
    public void setChecked(boolean checked) {
        button.setChecked(checked);
    }

    @Override
    public void onClick(View view) {
        toggle.run();
    }
}
