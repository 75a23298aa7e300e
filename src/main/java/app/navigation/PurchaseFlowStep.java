/*
 * Enumerates the three steps of the purchase flow in declaration order.
 */
package app.navigation;

public enum PurchaseFlowStep {
    Landing,
    PaymentOptions,
    SingleIssue
}
