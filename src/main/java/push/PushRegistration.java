package push;

import app.analytics.firebase.BrazePushHandler;

/** Hands each new push token of the device to the push handler, which stores and registers it. */
public final class PushRegistration {
    public final BrazePushHandler handler;

    public PushRegistration(BrazePushHandler handler) {
        this.handler = handler;
    }

    public void registerToken(String token) {
        handler.onNewToken(token);
    }
}
