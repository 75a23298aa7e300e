/*
 * Runs one of several short callbacks chosen by the integer id given at construction. Each
 * callback acts on the one captured object, cast to the type its branch expects. Ids 0 to 6 pick
 * fixed branches and any other id runs the order branch, so an id paired with an object of another
 * type fails at the cast with a ClassCastException. The branches remove a subscription, reset
 * state, post events or values, or reload order data.
 */
package app.reading;

import app.api.HostResolver;
import app.api.ImageUrls;

import app.ixnotor.SubscriptionRepository;

import bus.EventBus;

import c7.s_2;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import app.component2.AppContainer;

import app.download2.DownloadResultHandler;

import events.CidChangedEvent;

import ee.HotspotManager;

import app.hub.HubViewModel;

import id.Subscription;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import app.reader.newspaper.IssueInfo;
import app.reader.newspaper.FilterFactory;

import app.order.OrderAction;
import order.OrderConsumer;
import app.order.OrderViewModel;

import model.OrderModel;

import po.k_2;

import app.hub.SearchViewModel2;

import hub.PublicationsHubViewModel;

public final /* synthetic */ class ActionRunnable implements fo.a_2 {
    /**
     * Branch selector read by run(); each id from 0 to 6 has its own case and every other value
     * reaches the default order branch.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ActionRunnable(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                Subscription subscription = (Subscription) this.f$0;
                Intrinsics.checkNotNullParameter(subscription, "$subscription");
                // Removes the subscription through the repository with the flags false and true.
                // SubscriptionViewModel.fetchSubscription builds this branch together with
                // DualActionRunnable id 0, which drops the same subscription from the displayed
                // list.
                SubscriptionRepository.removeSubscription(subscription, false, true);
                return;
            case 1:
                HotspotManager hotspotManager = (HotspotManager) this.f$0;
                hotspotManager.refreshing = false;
                return;
            case 2:
                String str = (String) this.f$0;
                EventBus.Companion.post(new CidChangedEvent(str));
                return;
            case 3:
                HostResolver hostResolver = (HostResolver) this.f$0;
                byte[] keyBytes = HostResolver.aesKey;
                // The proxy host is updated only when isDnsHijacked reports true; otherwise the
                // branch does nothing.
                if (hostResolver.isDnsHijacked()) {
                    hostResolver.updateProxyHost();
                    return;
                }
                return;
            case 4:
                PublicationsHubViewModel publicationsHubViewModel = (PublicationsHubViewModel) this.f$0;
                Intrinsics.checkNotNullParameter(publicationsHubViewModel, "this$0");
                // Collapses the hub back to ExpandState.None before calling d() on disposables3.
                publicationsHubViewModel.expandState = PublicationsHubViewModel.ExpandState.None;
                publicationsHubViewModel.disposables3.d();
                return;
            case 5:
                HubViewModel hubViewModel = (HubViewModel) this.f$0;
                Intrinsics.checkNotNullParameter(hubViewModel, "this$0");
                // Uses the current service, unlike branch 6, which reads the selected service;
                // with no current service nothing is posted.
                Service service = AppContainer.get().getServiceManager().getCurrentService();
                if (service != null) {
                    ((HubViewModel) hubViewModel).thumbnailUrlLive.postValue((String) ImageUrls.fetchThumbnailUrl(service).f());
                    return;
                }
                return;
            case 6:
                SearchViewModel2 searchViewModel2 = (SearchViewModel2) this.f$0;
                Intrinsics.checkNotNullParameter(searchViewModel2, "this$0");
                Service selectedService = AppContainer.get().getServiceManager().getSelectedService();
                if (selectedService != null) {
                    Object blockingGet = ImageUrls.fetchThumbnailUrl(selectedService).f();
                    Intrinsics.checkNotNullExpressionValue(blockingGet, "getThumbnailUrl(service).blockingGet()");
                    ((SearchViewModel2) searchViewModel2).articlesQuery = (String) blockingGet;
                    return;
                }
                return;
            default:
                OrderViewModel orderViewModel = (OrderViewModel) this.f$0;
                Intrinsics.checkNotNullParameter(orderViewModel, "this$0");
                OrderModel orderModel = ((OrderViewModel) orderViewModel).orderModel;
                // The matching below reads both the selected newspaper and the service, so both
                // are needed; if either is null the branch does nothing and loading stays as it
                // was.
                if (orderModel.mSelectedNewspaper != null && orderModel.serviceHolder.service != null) {
                    OrderModel orderModel2 = ((OrderViewModel) orderViewModel).orderModel;
                    orderModel2.loading = false;
                    // Switch to the first child newspaper that belongs to the order's service
                    if (!(String.valueOf(orderModel2.serviceHolder.service.id).equals(orderModel2.mSelectedNewspaper.id)) && orderModel2.mSelectedNewspaper.getNewspapers() != null) {
                        Iterator<IssueInfo> it = ((OrderViewModel) orderViewModel).orderModel.mSelectedNewspaper.getNewspapers().iterator();
                        while (it.hasNext()) {
                            IssueInfo next = it.next();
                            OrderModel orderModel3 = ((OrderViewModel) orderViewModel).orderModel;
                            // Compares the numeric service id as text. With service id 42, parent
                            // id "100" and children "7" and "42", the "42" child is chosen; if no
                            // child matches, the parent stays selected.
                            if (String.valueOf(orderModel3.serviceHolder.service.id).equals(next.id)) {
                                orderModel3.mSelectedNewspaper = next;
                                break;
                            }
                        }
                    }
                    OrderModel orderModel4 = ((OrderViewModel) orderViewModel).orderModel;
                    IssueInfo selectedNewspaper = orderModel4.mSelectedNewspaper;
                    Intrinsics.checkNotNullExpressionValue(selectedNewspaper, "orderModel.mSelectedNewspaper");
                    // Publishes the possibly replaced newspaper, clears any error and reloads
                    // issues before returning the screen to Idle.
                    orderViewModel.dispatch(new OrderAction.SelectNewspaper(selectedNewspaper));
                    orderViewModel.setError(null);
                    ((OrderViewModel) orderViewModel).reloadIssues();
                    orderViewModel.dispatch(OrderAction.Idle.INSTANCE);
                    eo.a_2 compositeDisposable = ((OrderViewModel) orderViewModel).subscriptions;
                    // Builds the latest-issues query from the model's filter mode and the model's
                    // service when present, with latest issues only, sorted by rate.
                    NewspaperFilter create = FilterFactory.create();
                    create.mode = ((OrderViewModel) orderViewModel).orderModel.filterMode;
                    Service service2 = ((OrderViewModel) orderViewModel).orderModel.getService();
                    if (service2 != null) {
                        create.setService(service2);
                    }
                    create.latestOnly = true;
                    create.setSortType(NewspaperFilter.SortType.Rate);
                    co.v_2 latestIssues = ((OrderViewModel) orderViewModel).repository.getLatestIssues(create);
                    DownloadResultHandler mapper = DownloadResultHandler.sortList;
                    // The issues request is wrapped with DownloadResultHandler.sortList and its
                    // result goes to OrderConsumer id 1; s_2.Q receives both the subscriptions
                    // container and the chain.
                    s_2.Q(compositeDisposable, new k_2<>(latestIssues, mapper).F(yo.a_2.b).u(do_.a_2.a()).C(new OrderConsumer(orderViewModel, 1)));
                    return;
                }
                return;
        }
    }
}
