package payment;

/** Told when the store confirmed (acknowledged) a purchase the server processed. */
public final class PaymentCompletionCallback {
    public final PaymentViewModel viewModel;

    public PaymentCompletionCallback(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onCompleted(boolean acknowledged) {
        if (!acknowledged) {
            ju.a_2.a.a("Purchase not acknowledged by the store; it is retried with the next purchase query");
        }
    }
}
