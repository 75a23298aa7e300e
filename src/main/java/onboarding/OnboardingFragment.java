package onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evsanor.pressreader.android.core.Service;

/**
 * The first-run introduction. It listens for sign-ins (kept in disposables, cleared when a sign-in
 * arrives); loginState is the service signed in to, and once there is one the introduction closes.
 */
public class OnboardingFragment extends Fragment {
    public final eo.a_2 disposables = new eo.a_2();
    public Service loginState;

    public void updateUi() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.invalidateOptionsMenu();
        if (this.loginState != null && isAdded() && !isStateSaved()) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroy() {
        this.disposables.d();
        super.onDestroy();
    }
}
