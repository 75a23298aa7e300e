package home;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Asks the home to load its content again; the screen subscribes to reloads. */
public final class HomeController {
    private final PublishSubject<Boolean> reloadRequests = PublishSubject.create();

    public Observable<Boolean> reloads() {
        return reloadRequests;
    }

    public void reload() {
        reloadRequests.onNext(Boolean.TRUE);
    }
}
