package app.order

/**
 * The payment choices of the order screen. Adding a payment method goes through the order flow:
 * [AddPaymentAction] asks the order screen for its payment options.
 */
class OrderPaymentsFragment : fragments.BaseFragment() {
    object AddPaymentAction : OrderAction()
}
