/*
 * Handles push messages and token refreshes for Braze. handleMessage hands only messages
 * recognized as Braze pushes to Braze's handler. onNewToken stores the new token through
 * BrazeAnalytics.updatePreference under the key "pushToken", passing a callback that registers the
 * token with the Braze instance for the stored context.
 */
package app.analytics.firebase;

import android.content.Context;
import android.content.SharedPreferences;

import com.braze.Braze;
import com.braze.push.BrazeFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import push.PushMessageHandler;

public final class BrazePushHandler implements PushMessageHandler {
    public final Context context;
    public final SharedPreferences preferences;

    @Override
    public boolean handleMessage(RemoteMessage message) {
        BrazeFirebaseMessagingService.Companion companion = BrazeFirebaseMessagingService.Companion;
        // A message that is not a Braze push returns false without being handled; a Braze push
        // returns whatever Braze's handler returns.
        return companion.isBrazePushNotification(message) ? companion.handleBrazeRemoteMessage(this.context, message) : false;
    }

    @Override
    public void onNewToken(String token) {
        // Registers the token with Braze once the stored preference has been handled
        final class PushTokenRegistration extends Lambda implements Function0 {
            final String token;
            final BrazePushHandler handler;

            PushTokenRegistration(String token, BrazePushHandler handler) {
                super(0);
                this.token = token;
                this.handler = handler;
            }

            @Override
            public final Object invoke() {
                Braze.Companion braze = Braze.Companion;
                Context handlerContext = this.handler.context;
                String registeredToken = this.token;
                braze.getInstance(handlerContext).setRegisteredPushToken(registeredToken);
                return Unit.INSTANCE;
            }
        }

        BrazeAnalytics.Companion.updatePreference(this.preferences, "pushToken", token, new PushTokenRegistration(token, this));
    }

    public BrazePushHandler(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
