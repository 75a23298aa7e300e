/*
 * A deferred callback that sets a Braze user's push subscription state from a shared boolean
 * reference.
 */
package app.analytics.firebase;

import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class PushOptInUpdate extends Lambda implements Function0 {
    public final BrazeUser user;
    public final BooleanRef settings;

    @Override
    public final Object invoke() {
        BrazeUser brazeUser = this.user;
        NotificationSubscriptionType type;
        // BooleanRef is a mutable holder, so the value used is the one current at invoke time:
        // true gives SUBSCRIBED and false gives UNSUBSCRIBED.
        if (this.settings.element) {
            type = NotificationSubscriptionType.SUBSCRIBED;
        } else {
            type = NotificationSubscriptionType.UNSUBSCRIBED;
        }

        brazeUser.setPushNotificationSubscriptionType(type);
        return Unit.INSTANCE;
    }

    public PushOptInUpdate(BrazeUser user, BooleanRef settings) {
        super(0);
        this.user = user;
        this.settings = settings;
    }
}
