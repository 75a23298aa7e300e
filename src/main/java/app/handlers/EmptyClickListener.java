package app.handlers;

import fragments.SubscriptionFragment;

/**
 * The issue details screen with its subscribe switch and cover; while a subscription change runs
 * (loading) further switch changes are ignored.
 */
public class EmptyClickListener extends SubscriptionFragment {
    public static final Companion Companion = new Companion();

    public boolean loading;

    public EmptyClickListener(android.os.Bundle args) {
        super(args);
    }

    /** The screen's static part, as its callers name it. */
    public static final class Companion {
        private Companion() {
        }
    }
}
