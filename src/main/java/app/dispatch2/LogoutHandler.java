package app.dispatch2;

import android.webkit.CookieManager;

import app.auth2.ServiceManager;
import events.LogoutEvent;
import io.reactivex.functions.Consumer;

/**
 * After a sign-out (on a background thread): the signed-out service is no longer the current one
 * and the web sessions (cookies) of the account are dropped.
 */
public final class LogoutHandler implements Consumer<LogoutEvent> {

    public static final LogoutHandler INSTANCE = new LogoutHandler();

    private LogoutHandler() {
    }

    @Override
    public void accept(LogoutEvent event) {
        ServiceManager manager = ServiceManager.instance;
        if (manager != null && event.service != null && event.service == manager.getCurrentService()) {
            manager.setCurrentService(manager.getFallback());
        }
        CookieManager.getInstance().removeAllCookies(null);
    }
}
