package fragments;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import settings.SettingsFragment;

import home.HomeScreenFragment;
import hub.HubFragment;
import registration.RegistrationFragment;

/** Makes the screens the router opens, with their arguments. */
public class FragmentFactory {

    public HomeScreenFragment createHomeScreenFragment(Bundle args) {
        HomeScreenFragment fragment = new HomeScreenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The hub (library) screen; "IS_HOME" in the arguments makes it the home screen. */
    public Fragment createHubFragment(Bundle args) {
        HubFragment fragment = new HubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The sign-in / registration screen; "requestForResult" in the arguments asks for a result. */
    public DialogFragment createRegistrationFragment(Bundle args) {
        RegistrationFragment fragment = new RegistrationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The settings screen (all sections) that the account hub pushes into its child router. */
    public BaseFragment create() {
        return SettingsFragment.Companion.newInstance(SettingsFragment.SettingsMode.All);
    }
}
