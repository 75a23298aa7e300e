package payment;

/** The container's binding for the payment data source (AppContainer.paymentProvider). */
public final class PaymentSource {
}
