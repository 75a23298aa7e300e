package settings;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks the settings screen to load its items again; force (true) also drops what was cached. The
 * screen subscribes to reloads.
 */
public final class SettingsController {
    private final PublishSubject<Boolean> reloadRequests = PublishSubject.create();

    public Observable<Boolean> reloads() {
        return reloadRequests;
    }

    public void reload(boolean force) {
        reloadRequests.onNext(force);
    }
}
