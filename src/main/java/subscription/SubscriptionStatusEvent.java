package subscription;

import app.auth2.ArticleInfo;
import com.evsanor.pressreader.android.core.Service;

/** Posted when a service's subscription status was fetched anew. */
public final class SubscriptionStatusEvent {
    public final Service service;
    public final ArticleInfo status;

    public SubscriptionStatusEvent(Service service, ArticleInfo status) {
        this.service = service;
        this.status = status;
    }
}
