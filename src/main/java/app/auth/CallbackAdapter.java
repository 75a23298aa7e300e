/*
 * Bundles several unrelated callbacks into one object that stores three captured values and a kind
 * number; each interface method casts those values to the types its own body expects. accept
 * switches on kind 0 to 2 plus a default branch: an auth error retry, a service load error,
 * reselecting a carousel holder and clearing an account progress state. l switches on kind 3
 * versus default to start an asynchronous billing product query or purchase query. call,
 * subscribeTopic and onLanguageSelected ignore kind, so the constructor arguments must match
 * whichever method the instance is used for.
 */
package app.auth;

import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.flow.base.FlowFragment;
import com.evsanor.pressreader.android.flow.base.FlowRouterFragment;
import com.evsanor.pressreader.android.view.ParallaxScrollView;

import java.util.List;
import java.util.Map;

import app.account2.AccountFragment;
import account.details.CallbackDispatcher;
import app.auth2.ArticleInfo;
import app.auth2.LoadState;
import app.dialogs.TranslateLanguagePicker;
import app.dispatch3.TranslationAction;
import articles.Article;
import com.google.android.gms.tasks.Task;
import async.PromiseContinuation;
import billing.BillingManager;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import app.books.ServiceSubjectCache;
import carousel.CarouselView;
import bus.EventBus;
import flow.FlowTitles.FlowTitle;
import fragments.BaseFragment;
import io.reactivex.functions.Consumer;
import homefeed.FeedViewHolder;
import internal.DateHolder;
import locking.Guard;
import navigation.NavigationListener;
import events.ServiceUpdatedEvent;
import purchases.PurchasesCallback;
import app.articlemenu.FlowViewType;
import app.articlemenu.TranslationTarget;
import scheduling.EventScheduler;
import app.autotranslate.AutoTranslationRepository;
import app.autotranslate.ContentType;
import transport.Destination;
import transport.EventRecord;

// Shared callback holder; kind selects which captured values and body are used.
public final class CallbackAdapter implements Consumer, Guard.Section, PromiseContinuation, TranslateLanguagePicker.LanguageSelectListener, co.y_2, ParallaxScrollView.Listener {
    /**
     * Chooses the branch in accept and l; the same number means different things in each, and
     * call, subscribeTopic and onLanguageSelected never read it.
     */
    public final int kind;
    public final Object third;
    public final Object first;
    public final Object second;

    /**
     * Arguments are stored by position as first, second, third; every body casts them by that
     * position, so passing them in another order fails with ClassCastException when the callback
     * runs.
     */
    public CallbackAdapter(Object f, Object s, Object t, int kind){
        this.kind = kind;
        this.first = f;
        this.second = s;
        this.third = t;
    }

    @Override
    public void accept(Object p) {
        switch(kind){
            case 0:
                DeviceAuthorizer deviceAuth = ((DeviceAuthorizer)first);
                String s0 =(String)second;
                String s1 = (String)third;
                Throwable error =  (Throwable)p;
                // The retry callback captures the same authorizer and both strings, with its own
                // kind 0, so the error handler is given everything needed to repeat the attempt.
                deviceAuth.handleAuthError(error, new AuthRetryCallback(deviceAuth, s0, s1, 0));
                return ;
            case 1:
                ServiceSubjectCache subject = (ServiceSubjectCache)first;
                Service service = (Service)second;
                zo.a_2 sub = (zo.a_2) third;
                ArticleInfo info = (ArticleInfo)p;

                // The error state and the update event go out only while the cache still holds a
                // subject for this service; if the service was removed in the meantime, the result
                // is dropped.
                if (subject.subjects.containsKey(service)) {
                    sub.onNext(new LoadState.LoadStateError<>(info, false));
                    EventBus.instance.post(new ServiceUpdatedEvent());

                }
                return ;

            case 2:
                RecyclerView r = (RecyclerView)first;
                CarouselView.CarouselAdapter adapter = (CarouselView.CarouselAdapter)second;
                CarouselView handler = (CarouselView)third;
                Pair pair = (Pair)p;
                // Looks up the holder bound at the adapter's selected position; it is null when
                // that row is not laid out, and then nothing is selected.
                RecyclerView.ViewHolder holder = r.findViewHolderForAdapterPosition(adapter.selectedPosition);

                if (holder != null) {
                    // The carousel's current adapter is read again here, and selection is skipped
                    // when the carousel has none.
                    CarouselView.CarouselAdapter state = handler.adapter;
                    if (state != null) {
                        state.selectHolder((FeedViewHolder)holder);
                    }
                }
                return ;
            default:
                AccountFragment frag = (AccountFragment)first;
                View b = (View) second;
                View pro = (View) third;
                Service s = (Service) p;
                // false clears the progress state on the two captured views.
                frag.toggleProgress(b, pro, false);
                return ;
        }
    }

    @Override
    public Object call() {
        final EventScheduler m = (EventScheduler)first;
        final Destination x = (Destination)second;
        final EventRecord y = (EventRecord)third;
        m.store.save(x, y);
        m.scheduler.schedule(x, 1);

        return null;
    }

    /**
     * Starts one asynchronous billing query and returns at once; cb is handed to the callback
     * object that receives the results.
     */
    @Override
    public void l(co.w_2 cb) {
        switch(kind){
            case 3:
                BillingManager man = (BillingManager)first;
                final List subsIds = (List)second;
                final Map subsMap = (Map)third;
                // Builds the product list for the given ids with product type "subs"; the details
                // arrive in CallbackDispatcher kind 2, which also holds cb and the map.
                List subsDetails = man.buildProductList(subsIds, "subs");
                QueryProductDetailsParams.Builder subsBuilder = QueryProductDetailsParams.newBuilder();
                subsBuilder.setProductList(subsDetails);
                man.client.queryProductDetailsAsync(subsBuilder.build(), new CallbackDispatcher(cb, subsMap, 2));

                return ;
            default:
                BillingManager manager = (BillingManager)first;
                final QueryPurchasesParams params = (QueryPurchasesParams)second;
                final List products = (List)third;

                // Purchase results are handled asynchronously by PurchasesCallback, which receives
                // the manager, cb and the product list.
                manager.client.queryPurchasesAsync(params, new PurchasesCallback(manager, cb, products));
                return ;
        }
    }

    @Override
    public Task subscribeTopic(Object t) {
        // Returns an already completed Task holding the argument cast to String; a non-String
        // argument throws ClassCastException.
        return com.google.android.gms.tasks.Tasks.forResult((String)t);
    }

    @Override
    public void onLanguageSelected(FlowTitle language) {
        // third holds the current title in its value field, which every offer check below reads.
        FlowRouterFragment contentDescription = (FlowRouterFragment)first;
        Article article = (Article)second;
        DateHolder userName = (DateHolder) third;

        // Picks the fragment that gets the language: the router's own top fragment, or, if it has
        // none, the top fragment of the main activity's router; it ends as null when the activity
        // or its router is missing.
        BaseFragment topFragment = contentDescription.getTopBaseFragment();
        BaseFragment baseFragment = topFragment;
        if (topFragment == null) {
            NavigationListener mainActivity = contentDescription.getActivityAsMain();
            if (mainActivity != null) {
                RouterFragment routerFragment = mainActivity.getRouterFragment();

                BaseFragment routerTopFragment = routerFragment != null ? routerFragment.getTopBaseFragment() : null;
                baseFragment = routerTopFragment;
            } else {
                baseFragment = null;
            }
        }

        // Nothing happens unless that fragment can take a translation.
        if (baseFragment instanceof TranslationTarget) {
            AutoTranslationRepository autoTranslationRepository = contentDescription.getViewModel().translations.repository;

            // With an article and a flow fragment, the offer path is taken only in text view when
            // the repository allows an offer for the title and language as TEXT_VIEW content, and
            // then nothing is shown if the title is null; in all other cases the translated
            // article is opened directly.
            if (article != null && baseFragment instanceof FlowFragment) {
                if (contentDescription.getFlowViewType() == FlowViewType.TextView && autoTranslationRepository.canOfferTranslation((FlowTitle) userName.value, language, ContentType.TEXT_VIEW)) {
                    FlowTitle issue = (FlowTitle) userName.value;
                    if (issue != null) {
                        contentDescription.showTranslationOffer(issue, language, new TranslationAction(contentDescription, article, language, 1));
                    }
                } else {
                    contentDescription.openTranslation(article, language, contentDescription.getFlowViewType());
                }
            } else {
                ((TranslationTarget)baseFragment).setTranslationCallback(language);
                // After the language has been passed to the fragment itself, text view may still
                // show an offer for ARTICLE_DETAILS content, this time with no action attached.
                if (contentDescription.getFlowViewType() == FlowViewType.TextView && autoTranslationRepository.canOfferTranslation((FlowTitle) userName.value, language, ContentType.ARTICLE_DETAILS)) {
                    FlowTitle issue = (FlowTitle) userName.value;
                    if (issue != null) {
                        contentDescription.showTranslationOffer(issue, language, null);
                    }
                }

            }
        }
    }
}
