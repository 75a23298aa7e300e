package helpers;

import dispatch.ActivityDispatchCallback;

/** The screen's order listener while the screen is resumed; null otherwise. */
public final class ListenerHolder {
    public ActivityDispatchCallback listener;

    public void set(ActivityDispatchCallback listener) {
        this.listener = listener;
    }
}
