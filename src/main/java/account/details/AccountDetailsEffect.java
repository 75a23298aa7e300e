package account.details;

import com.evsanor.pressreader.android.core.Service;

import app.subscription.Profile;

/** One-off things the account details view model asks its screen to do (open a screen, sign out). */
public abstract class AccountDetailsEffect implements mvi.UiEffect {

    private AccountDetailsEffect() {
    }

    public static final class OpenService extends AccountDetailsEffect {
        public final String serviceName;

        public OpenService(String serviceName) {
            this.serviceName = serviceName;
        }
    }

    public static final class SignOut extends AccountDetailsEffect {
        public static final SignOut INSTANCE = new SignOut();
    }

    public static final class OpenSubscription extends AccountDetailsEffect {
        public final Profile profile;
        public final Service service;

        public OpenSubscription(Profile profile, Service service) {
            this.profile = profile;
            this.service = service;
        }
    }

    public static final class OpenProfile extends AccountDetailsEffect {
        public final Profile profile;

        public OpenProfile(Profile profile) {
            this.profile = profile;
        }
    }

    public static final class OpenEditProfile extends AccountDetailsEffect {
        public static final OpenEditProfile INSTANCE = new OpenEditProfile();
    }

    public static final class OpenChangePassword extends AccountDetailsEffect {
        public static final OpenChangePassword INSTANCE = new OpenChangePassword();
    }

    public static final class OpenHelp extends AccountDetailsEffect {
        public static final OpenHelp INSTANCE = new OpenHelp();
    }

    public static final class OpenDeleteAccount extends AccountDetailsEffect {
        public static final OpenDeleteAccount INSTANCE = new OpenDeleteAccount();
    }

    public static final class OpenAvatarPicker extends AccountDetailsEffect {
        public static final OpenAvatarPicker INSTANCE = new OpenAvatarPicker();
    }

    public static final class TakePhoto extends AccountDetailsEffect {
        public static final TakePhoto INSTANCE = new TakePhoto();
    }

    public static final class OpenIxnoTor extends AccountDetailsEffect {
        public static final OpenIxnoTor INSTANCE = new OpenIxnoTor();
    }

    public static final class OpenDeviceManagement extends AccountDetailsEffect {
        public static final OpenDeviceManagement INSTANCE = new OpenDeviceManagement();
    }
}
