package auth;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.component2.AppContainer;

import com.evsanor.pressreader.android.core.Service;
import com.pacificmagazines.newidea.R;

/** A screen with a sign-in button; the button is rebound whenever the account state may have changed. */
public class SignInFragment extends Fragment {

    /** The button offers sign-in only while the current service has no signed-in account. */
    public void bindSignInButton(TextView button) {
        if (button == null) {
            return;
        }
        Service service = AppContainer.getInstance().serviceManager().getCurrentService();
        boolean signedIn = service != null && service.isAuthorized();
        button.setText(R.string.account_hub_sign_in);
        button.setVisibility(signedIn ? View.GONE : View.VISIBLE);
    }
}
