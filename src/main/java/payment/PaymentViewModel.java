package payment;

import androidx.lifecycle.MutableLiveData;

import billing.BillingManager;
import app.component2.AppContainer;
import app.navigation.NavEvent;

/**
 * The payment screen with its store purchase: the state of the purchase and the manager that
 * ends purchases once the server processed them. A processed purchase closes the flow.
 */
public class PaymentViewModel extends app.navigation.PaymentViewModel {
    public final PurchaseManager purchaseManager;
    public final MutableLiveData<PaymentState> mutableState = new MutableLiveData<>(new PaymentState(false, null));
    public final MutableLiveData<PaymentState> state = this.mutableState;

    public PaymentViewModel() {
        this(new PurchaseManager(new BillingManager(AppContainer.getInstance().context)));
    }

    public PaymentViewModel(PurchaseManager purchaseManager) {
        this.purchaseManager = purchaseManager;
    }

    /** The server processed the purchase: the content is available, the flow ends. */
    public void onPurchaseSucceeded() {
        this.mutableState.setValue(new PaymentState(false, new app.auth2.Success<>(null)));
        this.loading.setValue(Boolean.FALSE);
        navigate(NavEvent.Close.INSTANCE);
    }
}
