package navigation;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;

import app.auth2.ArticleInfo;
import app.auth2.LoadState;
import app.component2.AppContainer;
import app.presenters.CallbackConsumer;
import bus.EventBus;
import events.LoginEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Opens the subscription offer of a screen once the user is signed in: after each sign-in
 * (LoginEvent, CallbackConsumer kind 26) it tells whether a subscription is still needed and opens
 * the payment options for the signed-in service. The server's order answer decides what is sold.
 */
public final class SubscriptionNavigator {
    public final RouterFragment router;
    /** True while the signed-in account has no active subscription. */
    public final MutableLiveData<Boolean> subscriptionRequiredState = new MutableLiveData<>();
    private Disposable logins;

    public SubscriptionNavigator(RouterFragment router) {
        this.router = router;
    }

    /** Waits for the next sign-ins; call stop() when the screen goes away. */
    public void start() {
        stop();
        this.logins = EventBus.INSTANCE.listen(LoginEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackConsumer(this, 26));
    }

    public void stop() {
        if (this.logins != null) {
            this.logins.dispose();
            this.logins = null;
        }
    }

    /** The current service's account has an active subscription. */
    public boolean isSubscribed() {
        Service service = AppContainer.getInstance().serviceManager().getCurrentService();
        LoadState<ArticleInfo> status = AppContainer.getInstance().getServiceSubjectCache().getCurrentStatus(service);
        ArticleInfo info = status != null ? status.getData() : null;
        return info != null && info.isActive();
    }

    public void openSubscription(Service service) {
        GetIssuesResponse response = new GetIssuesResponse();
        response.service = service;
        Bundle args = new Bundle();
        args.putParcelable("get_issues_result", response);
        AppContainer.getInstance().getNavigator().openPaymentOptions(this.router, args);
    }
}
