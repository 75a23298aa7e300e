package app.navigation;

import android.os.Bundle;

import dialogs.BaseDialog;
import registration.RegistrationFragment;

/** Makes the sign-in screen a purchase asks for, with the given arguments. */
public final class AuthorizationFactory {
    public BaseDialog create(Bundle args) {
        RegistrationFragment fragment = new RegistrationFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
