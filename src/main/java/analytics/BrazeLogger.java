package analytics;

import android.content.SharedPreferences;

import app.analytics.firebase.BrazeAnalytics;
import app.analytics.firebase.EmailOptInUpdate;
import app.analytics.firebase.EmailUpdate;
import app.analytics.firebase.FirstNameUpdate;
import app.analytics.firebase.LastNameUpdate;
import app.analytics.firebase.PushOptInUpdate;

import com.braze.BrazeUser;
import com.evsanor.pressreader.android.view.model.UserInfo;

import kotlin.jvm.internal.Ref;

/**
 * Copies the account's user info into the Braze user. Each value is remembered in preferences and
 * sent to Braze only when it differs from the one sent last time.
 */
public final class BrazeLogger {
    public final SharedPreferences preferences;

    public BrazeLogger(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static void updateUser(BrazeLogger logger, BrazeUser user, UserInfo info) {
        if (info == null) {
            return;
        }
        BrazeAnalytics.Companion prefs = BrazeAnalytics.Companion;
        prefs.updatePreference(logger.preferences, "braze_email", info.email, new EmailUpdate(user, info));
        prefs.updatePreference(logger.preferences, "braze_first_name", info.firstName, new FirstNameUpdate(user, info));
        prefs.updatePreference(logger.preferences, "braze_last_name", info.lastName, new LastNameUpdate(user, info));
        prefs.updatePreference(logger.preferences, "braze_email_opt_in", String.valueOf(info.emailOptIn),
                new EmailOptInUpdate(user, info));
        Ref.BooleanRef push = new Ref.BooleanRef();
        push.element = info.pushNotificationsEnabled;
        prefs.updatePreference(logger.preferences, "braze_push_opt_in", String.valueOf(push.element),
                new PushOptInUpdate(user, push));
    }
}
