package account;

import dialogs.BaseDialog;

/** The account screen in its dialog form; it closes through finish (the sign-in prompt's onFinish). */
public class AccountDialog extends BaseDialog {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
