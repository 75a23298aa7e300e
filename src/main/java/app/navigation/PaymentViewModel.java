package app.navigation;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.iap.IapProduct;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import com.evsanor.pressreader.android.registration.Subscription;

import app.auth2.LoadState;
import app.component2.AppContainer;
import app.settings.AppConfig;
import products.ProductInfo;

/**
 * The payment screens: what is offered for the order the server answered (plans, the single
 * issue), what the user picked, and where the flow goes next ({@link #navigation}). Whether an
 * issue may be had is the server's answer (the order response); purchases go through the store.
 */
public class PaymentViewModel extends ViewModel {
    /** Launch modes (how the flow was started; see the payment data handling). */
    public static final int MODE_CLOSE_IF_AVAILABLE = 2;
    public static final int MODE_PURCHASE = 3;
    public static final int MODE_PURCHASE_LONG = 4;
    public static final int MODE_CHECKOUT = 6;
    public static final int MODE_CHECKOUT_TRIAL = 7;

    /** The payment rules of the build. */
    public static final class Settings {
        public static final class Payment {
            /** Content is only sold as a subscription (no single issues). */
            public final boolean subscriptionRequired;

            public Payment(boolean subscriptionRequired) {
                this.subscriptionRequired = subscriptionRequired;
            }
        }

        public final Payment payment;

        public Settings(AppConfig appConfig) {
            this.payment = new Payment(appConfig.oemBuildParams.subscriptionRequired);
        }
    }

    public final Settings settings;
    /** Where the flow goes next; the screen performs each event once. */
    public final MutableLiveData<NavEvent> navigation = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> purchaseAvailable = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<LoadState<PaymentData>> paymentData = new MutableLiveData<>(new LoadState.LoadStateIdle<>());
    public final MutableLiveData<PurchaseFlowStep> contentType = new MutableLiveData<>();
    public final MutableLiveData<NewspaperInfo> newspaperInfo = new MutableLiveData<>();

    /** What the flow is expected to sell once the data is there; set when the flow starts. */
    public PurchaseFlowStep expectedContentType;
    public IapProduct selectedIssue;
    public Subscription selectedSubscription;
    public int launchMode;
    /** After the data loads, the launch mode's action runs at once. */
    public boolean proceedAfterLoad;
    /** A flow that needs a plan but gets none ends with NavEvent.Failure(0). */
    public boolean reportMissingPlan = true;
    /** Premium content needs a confirmation before the purchase (no subscription, promo or trial). */
    public boolean premiumConfirmation;
    public boolean notAllowBuyingSingleIssue;

    private GetIssuesResponse issuesResponse;

    public PaymentViewModel() {
        this(AppContainer.getInstance().appConfig());
    }

    public PaymentViewModel(AppConfig appConfig) {
        this.settings = new Settings(appConfig);
    }

    /** Takes the screen's arguments as the order flow writes them (OrderHelper.openResultScreen). */
    public void init(Bundle args, int launchMode, PurchaseFlowStep expected) {
        this.issuesResponse = args.getParcelable("get_issues_result");
        NewspaperInfo info = args.getParcelable("newspaper_info");
        if (info != null) {
            this.newspaperInfo.setValue(info);
        }
        this.premiumConfirmation = args.getBoolean("PaymentViewModelPremiumConfirmationKey", false);
        this.notAllowBuyingSingleIssue = args.getBoolean("not_allow_buying_single_issue", false);
        this.launchMode = launchMode;
        this.expectedContentType = expected;
    }

    public void navigate(NavEvent event) {
        this.navigation.setValue(event);
    }

    /** The server's answer to the order being paid for (an empty answer before init). */
    public GetIssuesResponse getIssuesResponse() {
        if (this.issuesResponse == null) {
            this.issuesResponse = new GetIssuesResponse();
        }
        return this.issuesResponse;
    }

    /** The single issue of the order answer; available when the server lets it open. */
    public ProductInfo getProductInfo() {
        GetIssuesResponse response = getIssuesResponse();
        if (response.issues == null || response.issues.isEmpty()) {
            return null;
        }
        IapProduct product = this.selectedIssue != null ? this.selectedIssue : response.issues.get(0);
        return new ProductInfo(product, response.shouldOpen);
    }

    public boolean hasSubscriptionPlans() {
        LoadState<PaymentData> state = this.paymentData.getValue();
        PaymentData data = state != null ? state.getData() : null;
        return data != null && data.plans != null && !data.plans.isEmpty();
    }

    /** Goes on to the checkout of what was picked (the subscription, else the issue). */
    public void proceedToCheckout() {
        Bundle args = new Bundle();
        args.putParcelable("get_issues_result", getIssuesResponse());
        if (this.selectedIssue != null) {
            args.putString("product_id", this.selectedIssue.productId);
        }
        args.putBoolean("subscription", this.selectedSubscription != null);
        args.putInt("launch_mode", this.launchMode);
        navigate(new NavEvent.Navigate(NavEvent.Destination.Checkout, args, 2001));
    }
}
