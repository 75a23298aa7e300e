package registration;

import android.widget.Toast;

import com.evsanor.pressreader.android.accounts.registration.view.BaseUserInfoView;
import com.evsanor.pressreader.android.core.net.exception.JsonException;
import com.evsanor.pressreader.android.view.model.UserInfo;
import com.pacificmagazines.newidea.R;

/** Sends the user details form of its view; the view shows the progress and the outcome. */
public class UserInfoPresenter {
    public final BaseUserInfoView view;
    /** The details last received from the server. */
    public UserInfo userInfo;

    public UserInfoPresenter(BaseUserInfoView view) {
        this.view = view;
    }

    /** A failed send: the server's own text for a JsonException, else the network error text. */
    public void handleError(Throwable error) {
        String text = error instanceof JsonException && error.getMessage() != null
                ? error.getMessage()
                : view.getContext().getString(R.string.error_network_error);
        Toast.makeText(view.getContext(), text, Toast.LENGTH_LONG).show();
    }
}
