package push;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Takes the push messages and token changes that the messaging service receives.
 */
public interface PushMessageHandler {
    /** Returns true when the message was handled. */
    boolean handleMessage(RemoteMessage message);

    void onNewToken(String token);
}
