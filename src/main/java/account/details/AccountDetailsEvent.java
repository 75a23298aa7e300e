package account.details;

import app.subscription.Profile;
import app.subscription.Subscription;

/** What the account details screen tells its view model (taps and toggles). */
public abstract class AccountDetailsEvent implements mvi.UiEvent {

    private AccountDetailsEvent() {
    }

    public static final class ServiceClicked extends AccountDetailsEvent {
    }

    public static final class SignOutClicked extends AccountDetailsEvent {
        public static final SignOutClicked INSTANCE = new SignOutClicked();
    }

    public static final class OfflineModeToggled extends AccountDetailsEvent {
        public static final OfflineModeToggled INSTANCE = new OfflineModeToggled();
    }

    public static final class ManageAccountClicked extends AccountDetailsEvent {
        public final String profileId;

        public ManageAccountClicked(String profileId) {
            this.profileId = profileId;
        }
    }

    public static final class SyncClicked extends AccountDetailsEvent {
        public static final SyncClicked INSTANCE = new SyncClicked();
    }

    public static final class SubscriptionClicked extends AccountDetailsEvent {
        public final Profile profile;
        /** Null when the user has no subscription of this profile yet. */
        public final Subscription subscription;

        public SubscriptionClicked(Profile profile, Subscription subscription) {
            this.profile = profile;
            this.subscription = subscription;
        }
    }

    public static final class Refresh extends AccountDetailsEvent {
        public static final Refresh INSTANCE = new Refresh();
    }

    public static final class DisconnectExternalSystem extends AccountDetailsEvent {
        public final String profileId;

        public DisconnectExternalSystem(String profileId) {
            this.profileId = profileId;
        }
    }

    public static final class CancelBundleClicked extends AccountDetailsEvent {
        public final int productId;

        public CancelBundleClicked(int productId) {
            this.productId = productId;
        }
    }

    public static final class PushNotificationsToggled extends AccountDetailsEvent {
        public final boolean enabled;

        public PushNotificationsToggled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static final class EmailNotificationsToggled extends AccountDetailsEvent {
        public final boolean enabled;

        public EmailNotificationsToggled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static final class ImageUpdated extends AccountDetailsEvent {
        public static final ImageUpdated INSTANCE = new ImageUpdated();
    }

    public static final class EditProfileClicked extends AccountDetailsEvent {
        public static final EditProfileClicked INSTANCE = new EditProfileClicked();
    }

    public static final class ChangePasswordClicked extends AccountDetailsEvent {
        public static final ChangePasswordClicked INSTANCE = new ChangePasswordClicked();
    }

    public static final class HelpClicked extends AccountDetailsEvent {
        public static final HelpClicked INSTANCE = new HelpClicked();
    }

    public static final class DeleteAccountClicked extends AccountDetailsEvent {
        public static final DeleteAccountClicked INSTANCE = new DeleteAccountClicked();
    }
}
