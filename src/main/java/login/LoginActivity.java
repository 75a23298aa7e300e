package login;

import android.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.pacificmagazines.newidea.R;

import app.account3.DialogClickListener;
import io.reactivex.subjects.PublishSubject;

/**
 * The sign-in screen as an activity. What the user does reaches its model as {@link #actions};
 * its messages close through DialogClickListener kind 1, which reports DialogDismissed.
 */
public class LoginActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    public final PublishSubject<LoginAction> actions = PublishSubject.create();

    public void sendAction(LoginAction action) {
        actions.onNext(action);
    }

    /** Shows a message of the sign-in; closing it is reported as DialogDismissed. */
    public void showMessage(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.btn_ok, new DialogClickListener(this, 1))
                .show();
    }
}
