/*
 * Holds one selected service's subscription list as LiveData, along with a loading flag, and
 * removes entries from it. loadIxnoTor needs selectedId set first; it marks the list as loading,
 * then ResultConsumer id 0 replaces it with that service's subscriptions. fetchSubscription sets
 * loading to true and runs the repository removal in ActionRunnable id 0. That removal is paired
 * with DualActionRunnable id 0, which drops the entry from the list and clears loading.
 */
package app.reading;

import account.details.CallbackDispatcher;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ixnotor.SubscriptionRepository;

import com.evsanor.pressreader.android.core.Service;

import app.auth2.ErrorEvent;
import app.auth2.LoadState;
import app.auth2.ResourceManager;

import app.component2.AppContainer;

import id.Subscription;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.presenters.CallbackConsumer;

public final class SubscriptionViewModel extends ViewModel {
    /**
     * loadIxnoTor looks the service up by this id. If no service is found, it returns and
     * leaves subscriptions unchanged.
     */
    public Long selectedId;
    public final MutableLiveData<LoadState<List<Subscription>>> subscriptions = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<ErrorEvent> state = new MutableLiveData<>();
    public final eo.a_2 disposables = new eo.a_2();
    public final ResourceManager resources;

    public SubscriptionViewModel(ResourceManager resources) {
        Intrinsics.checkNotNullParameter(resources, "resourcesManager");
        this.resources = resources;
    }

    public final void fetchSubscription(Subscription subscription) {
        this.loading.setValue(Boolean.TRUE);
        co.b_2 completable = new ko.g_2(new ActionRunnable(subscription, 0)).w(yo.a_2.c).p(do_.a_2.a());
        jo.f_2 observer = new jo.f_2(new CallbackDispatcher(this, subscription, 3), new DualActionRunnable(this, subscription, 0));
        completable.a(observer);
        this.disposables.c(observer);
    }

    public final void loadIxnoTor() {
        Service serviceById = AppContainer.get().getServiceManager().getServiceById(this.selectedId);
        if (serviceById == null) {
            return;
        }
        // Observers see a loading state before the repository request starts.
        this.subscriptions.setValue(new LoadState.LoadStateLoading(null, 3));
        co.v_2 single = SubscriptionRepository.observeSubscriptions().u(do_.a_2.a());
        // ResultConsumer id 0 gets the service found above, so only that service's subscriptions
        // reach the list; CallbackConsumer id 7 is the observer's other handler.
        jo.g_2 observer = new jo.g_2<>(new ResultConsumer(serviceById, this, 0), new CallbackConsumer(this, 7));
        single.d(observer);
        this.disposables.c(observer);
    }
}
