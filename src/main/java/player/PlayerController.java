package player;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Drives the radio player's views from the playback events; holds the subscriptions it makes so
 * the screen can drop them all when it goes away.
 */
public class PlayerController {
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public void addSubscription(Disposable disposable) {
        subscriptions.add(disposable);
    }

    /** Disposes every subscription made so far; the controller can take new ones afterwards. */
    public void clearSubscriptions() {
        subscriptions.clear();
    }
}
