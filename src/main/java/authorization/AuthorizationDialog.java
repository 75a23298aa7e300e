package authorization;

/** A flow that authorizes the device (or asks the user to sign in), showing its own dialogs. */
public interface AuthorizationDialog {
    void authorize();
}
