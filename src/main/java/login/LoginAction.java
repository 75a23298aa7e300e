package login;

/** What the sign-in screen tells its model. */
public abstract class LoginAction {

    /** The dialog the screen showed was closed. */
    public static final class DialogDismissed extends LoginAction {
        public static final DialogDismissed INSTANCE = new DialogDismissed();

        private DialogDismissed() {
        }
    }
}
