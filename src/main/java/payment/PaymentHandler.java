package payment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v_2;

import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.iap.IapProduct;
import com.evsanor.pressreader.android.registration.Subscription;

import app.dispatch.IssueRepository;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Drives one payment flow for an issue or subscription. Screens watch loadingLiveData for the
 * progress indicator and finishedLiveData for the end of the flow.
 */
public class PaymentHandler extends ViewModel {
    public final v_2<Boolean> loadingLiveData = new v_2<>();
    /** Set when the flow ends: true when it ended with access to the content, false when it was given up. */
    public final v_2<Boolean> finishedLiveData = new v_2<>();

    /** What the flow asks the screen to do (start the store purchase, report a failure). */
    public final v_2<PaymentEvent> eventLiveData = new v_2<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** Loads the issue of the order answer when there is no subscription to buy. */
    public IssueRepository issueRepository;
    /** An active subscription starts the purchase without asking. */
    public boolean autoPurchase;
    /** The service the purchase is made for. */
    public Service preferredService;
    private GetIssuesResponse issuesResponse;

    /** Starts the flow for the server's order answer. */
    public void start(GetIssuesResponse response, IssueRepository issueRepository, boolean autoPurchase) {
        this.issuesResponse = response;
        this.issueRepository = issueRepository;
        this.autoPurchase = autoPurchase;
        this.loadingLiveData.setValue(Boolean.TRUE);
    }

    public GetIssuesResponse currentIssuesResponse() {
        if (this.issuesResponse == null) {
            this.issuesResponse = new GetIssuesResponse();
        }
        return this.issuesResponse;
    }

    public void setPreferredService(Service service) {
        this.preferredService = service;
        if (this.issuesResponse != null && service != null) {
            this.issuesResponse.service = service;
        }
    }

    /** A purchase can start: there is an order answer with a product to buy. */
    public boolean isReady() {
        return this.issuesResponse != null && this.issuesResponse.issues != null && !this.issuesResponse.issues.isEmpty();
    }

    /** Asks the screen to start the store purchase (the first product of the answer when none is given). */
    public void startPurchase(IapProduct product, Subscription subscription, boolean auto) {
        IapProduct chosen = product;
        if (chosen == null && subscription == null && isReady()) {
            chosen = this.issuesResponse.issues.get(0);
        }
        dispatchEvent(new PaymentEvent.StartPurchase(chosen, subscription, auto));
    }

    public void dispatchEvent(PaymentEvent event) {
        this.eventLiveData.setValue(event);
    }

    @Override
    protected void onCleared() {
        this.disposables.clear();
    }

    /** Ends the flow: loading stops and finishedLiveData reports the outcome. */
    public void finish(boolean success) {
        this.loadingLiveData.setValue(Boolean.FALSE);
        this.finishedLiveData.setValue(success);
    }
}
