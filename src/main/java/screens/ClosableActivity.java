package screens;

import android.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.pacificmagazines.newidea.R;

import app.account3.DialogClickListener;

/**
 * An activity that can end with an error the user must acknowledge: the dialog's button cancels
 * it and finishes the activity (DialogClickListener kind 2).
 */
public class ClosableActivity extends AppCompatActivity {
    /** The request code other screens start a closable activity with. */
    public static final int requestCode = 22002;

    /** Shows the message; its OK button closes the activity. */
    public void showClosingError(String message) {
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.btn_ok, new DialogClickListener(this, 2))
                .show();
    }
}
