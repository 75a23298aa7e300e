package session;

import io.reactivex.disposables.CompositeDisposable;

/** The app-wide subscriptions to sign-in and sign-out events (LoginHandler, LogoutHandler). */
public final class SessionEvents {

    public static final CompositeDisposable disposables = new CompositeDisposable();

    private SessionEvents() {
    }
}
