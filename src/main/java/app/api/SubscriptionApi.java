package app.api;

import app.auth2.ArticleInfo;
import app.callbacks.CallbackRouter;
import operators.CreateSource;
import com.google.gson.annotations.Expose;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileFunctions;
import bus.EventBus;
import parsing.StatusStartListener;
import subscription.SubscriptionStatusEvent;

import java.util.Objects;

public final class SubscriptionApi {
    public static final class ProviderAccount {
        @Expose

        public String externalId;
        @Expose

        public String provider;
    }

    /**
     * Fills a fresh ArticleInfo from account-status and every bundles/bundle element. Any
     * Throwable, including one from a null service, returns null and stores nothing.
     */
    public static ArticleInfo fetchSubscriptionStatus(Service service) {
        ArticleInfo articleInfo = new ArticleInfo();
        ApiRequest apiRequest = new ApiRequest("get-subscription-status", false);
        try {
            apiRequest.root.getChild("account-status").setStartElementListener(new StatusStartListener(articleInfo, 2));
            apiRequest.root.getChild("bundles").getChild("bundle").setStartElementListener(new XmlElementListener(articleInfo, 1));
            // Sends 3000 and 30000 as the two timeouts.
            apiRequest.executeWithTimeouts(service, null, 3000, 30000);
            // The status is stored and the event posted only after the request completes without
            // throwing.
            service.subscriptionStatus = articleInfo;
            EventBus.INSTANCE.post(new SubscriptionStatusEvent(service, articleInfo));
            return articleInfo;
        } catch (Throwable e) {
            ju.a_2.a(e);
            return null;
        }
    }

    public static co.m_2 observeSubscriptionStatus(Service service) {
        CallbackRouter router = new CallbackRouter(service, 7);
        CreateSource source = new CreateSource<>(router);
        co.u_2 scheduler = yo.a_2.c;
        Objects.requireNonNull(scheduler, "scheduler is null");
        mo.g_2 subscribed = new mo.g_2(source, scheduler);
        return subscribed;

    }

    /**
     * ServiceCallable2 with mode 1 resolves to fetchSubscriptionStatus(service).
     */
    public static co.v_2<ArticleInfo> fetchSubscriptionStatusAsync(Service service) {
        return co.v_2.r(new ServiceCallable2(service, 1)).F(yo.a_2.c);
    }

    /** The subscription status of the service's account, fetched off the main thread (as ServiceSubjectCache loads it). */
    public static co.v_2<ArticleInfo> load(Service service) {
        return fetchSubscriptionStatusAsync(service);
    }

    /** Whether the service's account may read (has an active subscription). */
    public static co.v_2<Boolean> hasAccess(Service service) {
        return hasActiveSubscription(service);
    }

    public static co.v_2<Boolean> hasActiveSubscription(Service service) {
        // The status stream is combined with an empty ArticleInfo, and the result is mapped
        // through CustomProfileFunctions.IS_SUBSCRIBED.
        return new po.r(new mo.i_2(new mo.h_2(observeSubscriptionStatus(service), new mo.d_2(new ArticleInfo()))), CustomProfileFunctions.IS_SUBSCRIBED);
    }

    /**
     * The subscription status to judge a service by when it holds none of its own: the status it
     * fetched last, else an empty one (no active subscription, no trial).
     */
    public static ArticleInfo getDefaultSubscription(Service service) {
        ArticleInfo last = service != null ? service.subscriptionStatus : null;
        return last != null ? last : new ArticleInfo();
    }

    /** The subscription status of the service's account (see observeSubscriptionStatus). */
    public static co.m_2 loadSubscription(Service service) {
        return observeSubscriptionStatus(service);
    }
}
