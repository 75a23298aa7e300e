package accounts;

import android.content.Intent;

/**
 * An outside system a reader signs in with or manages an account at (its id is the name the
 * client configuration lists under ui.signIn / ui.manageAccount externalSystems).
 */
public abstract class AccountProvider extends social.ExternalAuthProvider implements providers.AuthProvider {
    private boolean primary;

    protected AccountProvider(String id) {
        super(id);
    }

    /** The provider offered first (the configuration marks it isPrimary). */
    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    /** The result of the provider's sign-in or account screen. */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
