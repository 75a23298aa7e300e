package account.details;

/** An input on the account details form: a toggle, a save, or the form's loading state. */
public abstract class AccountDetailsAction {

    /** Save the form. */
    public static final AccountDetailsAction Save = new SaveClicked();

    public static final class SaveClicked extends AccountDetailsAction {
    }

    public static final class NewsletterToggled extends AccountDetailsAction {
        public final boolean enabled;

        public NewsletterToggled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static final class PromotionsToggled extends AccountDetailsAction {
        public final boolean enabled;

        public PromotionsToggled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static final class Loading extends AccountDetailsAction {
        public final boolean loading;

        public Loading(boolean loading) {
            this.loading = loading;
        }
    }
}
