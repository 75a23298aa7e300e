package app.api;

import com.evsanor.pressreader.android.core.Service;

import app.auth2.ArticleInfo;
import io.reactivex.Single;

/** Loads the account status of a service (get-subscription-status) when subscribed to. */
public final class AccountLoader {
    private AccountLoader() {
    }

    /** Fails when the status can't be read (no service, no answer). */
    public static Single<ArticleInfo> load(Service service) {
        return Single.fromCallable(() -> {
            ArticleInfo info = service == null ? null : SubscriptionApi.fetchSubscriptionStatus(service);
            if (info == null) {
                throw new IllegalStateException("No account status for " + service);
            }
            return info;
        });
    }
}
