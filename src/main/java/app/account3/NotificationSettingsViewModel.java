/*
 * Keeps a user's news and promotion email consent in sync with the server. updateOption sends both
 * flags in one request, using the new value for the changed option and the stored value for the
 * other. On success, SettingsUpdateTask records and tracks the new value; on failure,
 * SettingsErrorConsumer logs and reports it. Each request subscription joins a disposable group
 * that is disposed when the view model is cleared.
 */
package app.account3;

import androidx.lifecycle.ViewModel;

import app.analytics.firebase.AnalyticsTracker;
import app.api.AccountRequests;
import app.auth2.ServiceManager;
import kotlinx.coroutines.channels.Channel;
import channels.Channels;
import kotlinx.coroutines.channels.Channel;
import checks.NullChecks;

import com.evsanor.pressreader.android.core.Service;

import disposal.DisposableGroup;
import kotlinx.coroutines.flow.Flow;

import kotlin.NoWhenBranchMatchedException;

import app.rx.RxUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class NotificationSettingsViewModel extends ViewModel {
    public final AnalyticsTracker analyticsTracker;
    public final DisposableGroup disposables;
    public final Service service;
    /**
     * Both flags start false and change only after a successful request, so a failed toggle leaves
     * them as they were.
     */
    public boolean newsEnabled;
    public boolean promoEnabled;
    public final Channel eventChannel;
    public final Flow<kotlin.Pair<ConsentType, Boolean>> eventFlow;

    public NotificationSettingsViewModel(ServiceManager serviceManager, AnalyticsTracker analyticsTracker) {
        NullChecks.checkParameter(serviceManager, "serviceManager");
        NullChecks.checkParameter(analyticsTracker, "analyticsTracker");
        this.analyticsTracker = analyticsTracker;
        this.disposables = new DisposableGroup();
        // The service is read once here, so every request uses it even if the current service
        // changes later.
        this.service = serviceManager.getCurrentService();
        Channel channel = Channels.create(-1, null, 6);
        this.eventChannel = (Channel) channel;
        this.eventFlow = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(channel);
    }

    public final void updateOption(ConsentType option, boolean z) {
        NullChecks.checkParameter(option, "option");
        String analyticsName;
        switch (option) {
            case NEWS:
                analyticsName = "newsdigest";
                break;
            case PROMO:
                analyticsName = "promo";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The changed option takes the new value, the other keeps its current one
        boolean promo = option == ConsentType.PROMO ? z : promoEnabled;
        boolean news = option == ConsentType.NEWS ? z : newsEnabled;
        // For example, with newsEnabled false and promoEnabled true, updateOption(NEWS, true)
        // sends promo true and news true, and the outcome is handled on the Android main thread.
        RxUtils.addTo(disposables, AccountRequests.updateNotificationSettings(service, promo, news).observeOn(AndroidSchedulers.mainThread()).subscribe(new SettingsUpdateTask(this, analyticsName, z, option), new SettingsErrorConsumer(this, option, z)));
    }

    @Override
    public final void onCleared() {
        this.disposables.disposeAll();
    }

    public enum ConsentType {
        NEWS,
        PROMO
    }
}
