package reading;

import android.view.View;

/**
 * Turns the reader's toolbar toggles into the toolbar's visibility and publishes it: publisher
 * holds the last visibility (View.VISIBLE or View.GONE) for the toolbar views.
 */
public final class ToolbarPresenter {
    public final zo.a_2<Integer> publisher = zo.a_2.u(View.VISIBLE);

    /** The visibility that a toggle to shown (true) or hidden (false) gives. */
    public Integer convert(boolean shown) {
        return shown ? View.VISIBLE : View.GONE;
    }
}
