package social;

/**
 * The sign-in dialog of a social provider. When the user cancels it, DialogCancelListener kind 2
 * tells the listener set here, if any.
 */
public class AuthDialog {

    /** Told when the user cancels the sign-in dialog. */
    public interface CancelListener {
        void onCancel();
    }

    public CancelListener cancelListener;
}
