package subscription;

import com.evsanor.pressreader.android.core.Service;

import app.auth2.ArticleInfo;
import bus.EventBus;

/** Passes a fetched subscription status on as a SubscriptionStatusEvent on the event bus. */
public final class StatusListener {
    public static final StatusListener INSTANCE = new StatusListener();

    private StatusListener() {
    }

    public void onStatus(Service service, ArticleInfo status) {
        EventBus.bus.post(new SubscriptionStatusEvent(service, status));
    }
}
