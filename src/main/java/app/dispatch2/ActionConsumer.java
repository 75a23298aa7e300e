/*
 * Handles the results of two different asynchronous loads in one Consumer, chosen by kind. Kind 0
 * takes a finished page store for a newspaper reader screen: it decides the page layout, applies
 * the page or article from the intent, restores saved state, starts follow-up network and radio
 * loads, and schedules the controls. Any other kind takes payment data for a purchase view model:
 * it publishes the data as a success state, chooses the purchase step, may navigate on according
 * to launchMode, and recomputes whether purchase is available. flag feeds showPages and a redraw
 * in the first branch, and becomes proceedAfterLoad in the second.
 */
package app.dispatch2;

import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import com.evsanor.pressreader.android.pageslider.PageSliderView;

import java.util.Collection;

import app.auth2.LoadState;
import app.auth2.NetworkUtils;
import app.download.Edition;
import app.navigation.IssueLoader;
import app.navigation.NavEvent;
import app.navigation.PaymentData;
import app.navigation.PaymentViewModel;
import app.navigation.PurchaseFlowStep;
import logging.Log2;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Consumer;
import common.CatalogUtils;
import articles.Article;
import app.pagestore.PageStore;
import io.reactivex.android.schedulers.AndroidSchedulers;
import products.ProductInfo;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

/**
 * Consumer shared by the newspaper view (page data loaded) and the payment view model (payment data loaded);
 * {@code kind} selects which one.
 */
public final class ActionConsumer implements Consumer {

    /**
     * 0 selects the newspaper branch and every other value selects the payment branch; target and
     * the accepted object must have the matching types, or the casts in accept fail.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;

    public ActionConsumer(Object obj, boolean z, int kind) {
        this.kind = kind;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final void accept(final Object obj) {
        // Stays false unless the payment branch finds purchase available; only that branch reads
        // it.
        boolean z = false;
        switch (kind) {
            case 0: {
                NewspaperView newspaperView = (NewspaperView) target;
                boolean z2 = flag;
                PageStore pageStore = (PageStore) obj;
                // A screen that is finishing is left untouched.
                if (!newspaperView.isFinishing()) {
                    // More than two pages are required because the spread test measures the pages
                    // at index 2 and 3.
                    if (newspaperView.edition != null && newspaperView.edition.getPageCount() > 2) {
                        // Use a two-page spread when two scaled pages take more than 70% of the longer side
                        int width = newspaperView.pageView.getHeight() > newspaperView.pageView.getWidth() ? newspaperView.pageView.getHeight() : newspaperView.pageView.getWidth();
                        // Example: a 1000x800 view with pages 2 and 3 each 400 wide and 600 high
                        // gives 800/600 × (400+400) = 1066, which is above 0.7 × 1000 = 700, so
                        // the spread layout is chosen.
                        newspaperView.isSpreadLayout = (int) ((newspaperView.pageView.getHeight() < newspaperView.pageView.getWidth() ? newspaperView.pageView.getHeight() : newspaperView.pageView.getWidth()) * 1.0f
                                / newspaperView.edition.pageStore.getPage(2).size.height * (newspaperView.edition.pageStore.getPage(2).size.width + newspaperView.edition.pageStore.getPage(3).size.width)) > width * 0.7;
                    }
                    Edition edition = newspaperView.edition;
                    // An edition with no pages shows the error view and skips all page setup.
                    if (edition == null || edition.getPageCount() <= 0) {
                        newspaperView.showError();
                    } else {
                        newspaperView.initPages();
                        // The pending flag is cleared as soon as it is read, so saved state is
                        // restored at most once per delivery.
                        boolean z3 = newspaperView.restoreStatePending;
                        newspaperView.restoreStatePending = false;
                        newspaperView.progressView.setVisibility(8);
                        // The intent can name a start page and an article; an explicit page_number
                        // is kept even when the article sits on another page.
                        BaseBundle extras = newspaperView.getIntent().getExtras();
                        if (extras != null) {
                            boolean containsKey = extras.containsKey("page_number");
                            if (containsKey) {
                                newspaperView.currentPage = extras.getInt("page_number");
                            }
                            if (extras.containsKey("article_id")) {
                                Article d = newspaperView.edition.pageStore.findArticle(extras.getString("article_id"));
                                if (d != null) {
                                    // For example, with article_id but no page_number, currentPage
                                    // becomes the found article's page number.
                                    if (!containsKey) {
                                        newspaperView.currentPage = d.page.number;
                                    }
                                    newspaperView.openArticle(d, false);
                                }
                            }
                        }
                        if (z3) {
                            newspaperView.restoreState();
                        }
                        PageStore pageStore2 = newspaperView.edition.pageStore;
                        // Only a complete page store triggers the follow-up loads and marks pages
                        // available in the toolbar; an incomplete store still shows pages but with
                        // pagesAvailable false.
                        if (pageStore2 != null && pageStore2.isComplete()) {
                            if (NetworkUtils.isNetworkConnected() && !newspaperView.userSettings.isOfflineMode()) {
                                // Skipped when offline or in offline mode; the callable runs on an
                                // io thread and its result is handled on the main thread.
                                newspaperView.disposables.add(new SingleFromCallable<>(new NewspaperCallable(newspaperView, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NewspaperConsumer(newspaperView, 2)));
                            }
                            if (newspaperView.edition.isRadioSupported() && !newspaperView.radioController.isActive()) {
                                // Radio data is loaded only when the edition supports it and the
                                // radio controller is inactive; onErrorComplete with alwaysTrue
                                // turns any load error into completion, so failures never surface.
                                newspaperView.disposables.add(new CompletableOnErrorComplete(new CompletableFromSingle<>(new SingleDoOnSuccess<>(newspaperView.radioRepository.load(newspaperView.edition.getCid(), newspaperView.edition.getIssueDate(), newspaperView.serviceManager.getService(newspaperView.edition.getServiceName())), new NewspaperResultHandler(newspaperView, 1))), Functions.alwaysTrue()).subscribe());
                            }
                            // Gives the cached edition with the same id the loaded page store, so
                            // the cache holds the pages as well.
                            Edition e = newspaperView.editionCache.find(newspaperView.edition.getId());
                            if (e != null) {
                                e.pageStore = newspaperView.edition.pageStore;
                            }
                            newspaperView.showPages(z2);
                            newspaperView.toolbarController.getState().pagesAvailable = true;
                            newspaperView.toolbarController.refresh();
                        } else {
                            newspaperView.toolbarController.getState().pagesAvailable = false;
                            newspaperView.toolbarController.refresh();
                            newspaperView.showPages(z2);
                        }
                        // Slider and navigator setup needs a page navigator; both end up sharing
                        // one listener instance.
                        if (newspaperView.pageNavigator != null) {
                            PageSliderView pageSliderView = newspaperView.pageSlider;
                            if (pageSliderView != null) {
                                pageSliderView.setEdition(newspaperView.edition);
                                newspaperView.pageSlider.setLoaded(true);
                            }
                            newspaperView.pageNavigator.setEdition(newspaperView.edition);
                            NewspaperListener sliderListener = new NewspaperListener(newspaperView);
                            // A pending article id is highlighted once the navigator has the
                            // edition.
                            if (!TextUtils.isEmpty(newspaperView.pendingArticleId)) {
                                Article d2 = newspaperView.edition.pageStore.findArticle(newspaperView.pendingArticleId);
                                if (d2 != null) {
                                    newspaperView.highlightArticle(d2);
                                }
                            }
                            newspaperView.pageNavigator.listener = sliderListener;
                            PageSliderView pageSliderView2 = newspaperView.pageSlider;
                            if (pageSliderView2 != null) {
                                pageSliderView2.listener = sliderListener;
                            }
                        }
                        if (!newspaperView.isFinishing()) {
                            // The controls timer is scheduled at once and again at 4000 ms; any
                            // posted hide is removed and a show is posted after 2000 ms.
                            newspaperView.controlsTimer.schedule(0L);
                            CatalogUtils.mainHandler().removeCallbacks(newspaperView.hideRunnable);
                            CatalogUtils.mainHandler().postDelayed(newspaperView.showRunnable, 2000L);
                            newspaperView.controlsTimer.schedule(4000L);
                            // The page view is redrawn only when flag is set.
                            if (z2) {
                                newspaperView.pageView.postInvalidate();
                            }
                            newspaperView.updateNavigation();
                            break;
                        }
                    }
                }
                break;
            }
            default: {
                PaymentViewModel viewModel = (PaymentViewModel) target;
                boolean z2 = flag;
                PaymentData data = (PaymentData) obj;
                // Stored first because the launchMode navigation below reads proceedAfterLoad.
                viewModel.proceedAfterLoad = z2;
                viewModel.loading.setValue(Boolean.FALSE);
                MutableLiveData paymentData = viewModel.paymentData;
                // The data is published before the plan checks, so the getValue read further down
                // returns this same data.
                paymentData.setValue(new LoadState.Success<>(data, false));
                boolean hasSelection = viewModel.selectedIssue != null || viewModel.selectedSubscription != null;
                // No plans, no selected issue or subscription, and a required subscription is a
                // dead end: a failure navigation happens only when reportMissingPlan is set;
                // otherwise nothing is navigated.
                if (data.plans.isEmpty() && !hasSelection && viewModel.settings.payment.subscriptionRequired) {
                    if (viewModel.reportMissingPlan) {
                        Log2.Logger logger = Log2.DEFAULT;
                        logger.tag("PaymentViewModel");
                        logger.error("Cannot get subscription plan");
                        viewModel.navigate(new NavEvent.Failure(0));
                    }
                } else {
                    PurchaseFlowStep contentType = viewModel.expectedContentType;
                    // expectedContentType must be set before this load completes, or this throws.
                    if (contentType == null) {
                        throw new IllegalStateException("expectedContentType has not been initialized");
                    }
                    // hasPlans is true only if the current state has data with a non-empty plan
                    // list.
                    LoadState<PaymentData> state = viewModel.paymentData.getValue();
                    PaymentData current;
                    Collection plans;
                    boolean hasPlans;
                    if (state != null && (current = state.getData()) != null && (plans = current.plans) != null) {
                        hasPlans = !plans.isEmpty();
                    } else {
                        hasPlans = false;
                    }
                    // Without plans the flow falls back to a single-issue purchase, whatever step
                    // was expected.
                    if (!hasPlans) {
                        contentType = PurchaseFlowStep.SingleIssue;
                    }
                    viewModel.expectedContentType = contentType;
                    viewModel.contentType.setValue(contentType);
                    // For a single issue with a known cid and no newspaper info yet, a task is run
                    // to load that issue's info.
                    if (viewModel.contentType.getValue() == PurchaseFlowStep.SingleIssue && viewModel.getIssuesResponse().getCid() != null && viewModel.newspaperInfo.getValue() == null) {
                        NewspaperInfo info = NewspaperInfo.create(viewModel.getIssuesResponse().getCid(), viewModel.getIssuesResponse().getIssueDate());
                        IssueLoader loader = new IssueLoader(info, viewModel);
                        viewModel.navigate(new NavEvent.RunTask(loader));
                    }
                    if (viewModel.proceedAfterLoad) {
                        // launchMode picks the follow-up. 2 closes if the product is already
                        // available, and otherwise opens purchase without a response. 3 and 4 open
                        // purchase with the current issues response. 6 and 7 go to checkout. Any
                        // other value does nothing.
                        int mode = viewModel.launchMode;
                        if (mode != 2) {
                            if (mode != 3) {
                                if (mode != 4) {
                                    if (mode == 6 || mode == 7) {
                                        viewModel.proceedToCheckout();
                                    }
                                } else {
                                    Service service = viewModel.getIssuesResponse().service;
                                    GetIssuesResponse response = viewModel.getIssuesResponse();
                                    viewModel.navigate(new NavEvent.OpenPurchase(null, null, null, service, response));
                                }
                            } else {
                                Service service = viewModel.getIssuesResponse().service;
                                GetIssuesResponse response = viewModel.getIssuesResponse();
                                viewModel.navigate(new NavEvent.OpenPurchase(null, null, null, service, response));
                            }
                        } else {
                            ProductInfo productInfo = viewModel.getProductInfo();
                            if (productInfo != null && productInfo.isAvailable()) {
                                viewModel.navigate(NavEvent.Close.INSTANCE);
                            } else {
                                Service service = viewModel.getIssuesResponse().service;
                                viewModel.navigate(new NavEvent.OpenPurchase(null, null, null, service, null));
                            }
                        }
                    }
                }
                // Availability is recomputed on every call, including after the dead-end branch
                // above.
                MutableLiveData<Boolean> purchaseAvailable = viewModel.purchaseAvailable;
                PurchaseFlowStep contentType = viewModel.expectedContentType;
                if (contentType == null) {
                    throw new IllegalStateException("expectedContentType has not been initialized");
                }
                // The PaymentOptions step always reports purchase as unavailable.
                if (contentType != PurchaseFlowStep.PaymentOptions) {
                    boolean available;
                    // With a required subscription, availability depends only on the view model
                    // having subscription plans.
                    if (viewModel.settings.payment.subscriptionRequired) {
                        available = viewModel.hasSubscriptionPlans();
                    } else {
                        GetIssuesResponse response = data.issuesResponse;
                        Collection issues;
                        boolean hasIssues;
                        // Otherwise both an issue and a plan are needed; for example, two issues
                        // and zero plans gives false.
                        if (response != null && (issues = response.issues) != null && !issues.isEmpty()) {
                            hasIssues = true;
                        } else {
                            hasIssues = false;
                        }
                        available = hasIssues && !data.plans.isEmpty();
                    }
                    if (available) {
                        z = true;
                    }
                }
                purchaseAvailable.setValue(z);
                break;
            }
        }
    }
}
