package support;

import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.Service;

/** Signs a user in through the app's own AuthorizationManager (as the sign-in screen does), off the main thread. */
public final class Accounts {
    private Accounts() {
    }

    /** Signs in with the account of the server stand-in's data file; fails the test when the sign-in fails. */
    public static Service signIn(String userName, String password) throws Exception {
        final Service[] service = new Service[1];
        final Throwable[] error = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                service[0] = AppContainer.getInstance().getAuthorizationManager().authorize(userName, password);
            } catch (Throwable e) {
                error[0] = e;
            }
        });
        thread.start();
        if (!TestServer.await(() -> !thread.isAlive())) {
            throw new AssertionError("sign-in did not finish");
        }
        if (error[0] != null) {
            throw new AssertionError("sign-in failed", error[0]);
        }
        return service[0];
    }
}
