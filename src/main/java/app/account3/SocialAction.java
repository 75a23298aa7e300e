/*
 * Defines actions handled by a view model, such as the RecoveryAction that EditorActionListener
 * sends to the onboarding view model. They comprise an activity result, four stateless signals, a
 * recovery request carrying a user name, and a service change carrying a social provider. Payload
 * actions compare and hash by content, so equal payloads count as the same action. The four
 * signals compare by identity and are used through INSTANCE.
 */
package app.account3;

import android.content.Intent;

import androidx.fragment.app.h0_2;

import checks.NullChecks;
import common.ServiceHolder;
import util.StringBuilderFactory;
import mvi.ViewAction;
import social.SocialProvider;

public interface SocialAction extends ViewAction {

    /**
     * Wraps the request code, result code and Intent of an activity result so they reach the view
     * model as one action; the Intent may be null.
     */
    public static final class ActivityResult implements SocialAction {
        public final int requestCode;
        public final int resultCode;
        public final Intent data;

        public ActivityResult(int i, int i2, Intent intent) {
            this.requestCode = i;
            this.resultCode = i2;
            this.data = intent;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActivityResult)) {
                return false;
            }
            ActivityResult activityResult = (ActivityResult) obj;
            // The two codes are compared first as plain ints, and the intent only when both match.
            if (this.requestCode != activityResult.requestCode) {
                return false;
            }
            if (this.resultCode != activityResult.resultCode) {
                return false;
            }
            // Intent does not override equals, so results with equal codes but separate Intent
            // objects are unequal.
            return NullChecks.areEqual(this.data, activityResult.data);
        }

        public final int hashCode() {
            // requestCode's hash times 31 is passed with resultCode and 31 to the helper, and the
            // intent's hash, or 0 for a null intent, is added last.
            int hash = h0_2.a(this.resultCode, Integer.hashCode(this.requestCode) * 31, 31);
            Intent intent = this.data;
            return hash + (intent == null ? 0 : intent.hashCode());
        }

        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("SocialNetworkActivityResult(requestCode=");
            builder.append(this.requestCode);
            builder.append(", resultCode=");
            builder.append(this.resultCode);
            builder.append(", data=");
            builder.append(this.data);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class Cancelled implements SocialAction {
        public static final Cancelled INSTANCE = new Cancelled();
    }

    public static final class Connected implements SocialAction {
        public static final Connected INSTANCE = new Connected();
    }

    public static final class Dismissed implements SocialAction {
        public static final Dismissed INSTANCE = new Dismissed();
    }

    /**
     * Package-private, and the user name is checked non-null on construction; EditorActionListener
     * fills it with trimmed, non-empty text.
     */
    static final class RecoveryAction implements SocialAction {
        public final String userName;

        public RecoveryAction(String str) {
            NullChecks.checkParameter(str, "userName");
            this.userName = str;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RecoveryAction)) {
                return false;
            }
            return NullChecks.areEqual(this.userName, ((RecoveryAction) obj).userName);
        }

        public final int hashCode() {
            return this.userName.hashCode();
        }

        public final String toString() {
            // Prints as RecoveryAction(userName=x) for the user name x.
            return ServiceHolder.build(StringBuilderFactory.create("RecoveryAction(userName="), this.userName, ')');
        }
    }

    /**
     * Carries the social provider for which a service change is required; equality and hash go by
     * that provider.
     */
    public static final class ServiceChangeRequired implements SocialAction {
        public final SocialProvider provider;

        public ServiceChangeRequired(SocialProvider socialProvider) {
            this.provider = socialProvider;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ServiceChangeRequired)) {
                return false;
            }
            return NullChecks.areEqual(this.provider, ((ServiceChangeRequired) obj).provider);
        }

        public final int hashCode() {
            return this.provider.hashCode();
        }

        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("OnServiceChangeRequired(provider=");
            builder.append(this.provider);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class Skipped implements SocialAction {
        public static final Skipped INSTANCE = new Skipped();
    }
}
