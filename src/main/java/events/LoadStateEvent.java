package events;

import app.auth2.LoadState;

/** Posted on the event bus when a shared load changes state; listeners reload what depends on it. */
public final class LoadStateEvent {
    public final LoadState<?> state;

    public LoadStateEvent(LoadState<?> state) {
        this.state = state;
    }
}
