package app.navigation;

import com.evsanor.pressreader.android.core.Service;

/** Routes the sign-in flow of one service; logins for other services are ignored. */
public final class NavigationRouter {
    public static final class State {
        /** The service being signed in to, or null for any. */
        public Service service;
    }

    private final State state = new State();

    public State getState() {
        return state;
    }
}
