package push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.books.PushHelper;
import app.component2.AppContainer;

/**
 * The app's Firebase messaging service: each push message goes to the container's push handler
 * (Braze), each new token of the device to the push registration.
 */
public final class MessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        PushHelper push = AppContainer.getInstance().pushManager;
        push.handler.handleMessage(message);
    }

    @Override
    public void onNewToken(String token) {
        PushHelper push = AppContainer.getInstance().pushManager;
        push.registration.registerToken(token);
    }
}
