package app.books;

import push.PushMessageHandler;
import push.PushRegistration;

import app.analytics.firebase.BrazePushHandler;

/**
 * The container's push-messaging helper (AppContainer.pushManager): the handler the messaging service
 * hands each push message to, and the registration each new token of the device goes to.
 */
public final class PushHelper {
    public final PushMessageHandler handler;
    public final PushRegistration registration;

    public PushHelper(BrazePushHandler handler) {
        this.handler = handler;
        this.registration = new PushRegistration(handler);
    }
}
