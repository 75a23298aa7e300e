/*
 * A deferred callback that sets a Braze user's email subscription state from the emailOptIn flag
 * of a UserInfo.
 */
package app.analytics.firebase;

import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;
import com.evsanor.pressreader.android.view.model.UserInfo;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmailOptInUpdate extends Lambda implements Function0 {
    public final BrazeUser user;
    public final UserInfo settings;

    @Override
    public final Object invoke() {
        NotificationSubscriptionType type;
        BrazeUser brazeUser = this.user;
        // The flag is read when invoke runs, not when the object is built, so a change to the same
        // UserInfo before then is honoured.
        boolean optIn = this.settings.emailOptIn;
        if (optIn) {
            type = NotificationSubscriptionType.OPTED_IN;
        } else {
            if (optIn) {
                throw new NoWhenBranchMatchedException();
            }

            // An opt-out maps to UNSUBSCRIBED, while an opt-in maps to OPTED_IN rather than
            // SUBSCRIBED.
            type = NotificationSubscriptionType.UNSUBSCRIBED;
        }

        brazeUser.setEmailNotificationSubscriptionType(type);
        return Unit.INSTANCE;
    }

    public EmailOptInUpdate(BrazeUser user, final UserInfo settings) {
        super(0);
        this.user = user;
        this.settings = settings;
    }
}
