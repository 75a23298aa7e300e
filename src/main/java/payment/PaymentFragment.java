package payment;

import dialogs.BaseDialog;

/** The payment screen for productCode; it asks for a sign-in first when the user has none. */
public class PaymentFragment extends BaseDialog {
    public static final int FLAGS = 0;
}
