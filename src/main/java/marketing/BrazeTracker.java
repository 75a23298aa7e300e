package marketing;

import com.braze.Braze;

/** Writes the user's account and subscription data as attributes of the current Braze user. */
public class BrazeTracker {

    public final Braze braze;

    public BrazeTracker(Braze braze) {
        this.braze = braze;
    }
}
