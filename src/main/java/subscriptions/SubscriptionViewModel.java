package subscriptions;

import androidx.lifecycle.ViewModel;

import app.auth2.Outcome;

import payment.PurchaseManager;

/**
 * The subscription offer screen's model: purchaseResult tells the screen how the server's check of
 * a store purchase ended; purchaseManager acknowledges purchases the server processed.
 */
public final class SubscriptionViewModel extends ViewModel {
    public final androidx.lifecycle.v_2<Outcome> purchaseResult = new androidx.lifecycle.v_2<>();
    public final PurchaseManager purchaseManager;

    public SubscriptionViewModel(PurchaseManager purchaseManager) {
        this.purchaseManager = purchaseManager;
    }
}
