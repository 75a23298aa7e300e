// Stand-in for the R8 name of firebase-messaging's TopicsSubscriber (package-private there). Topic operations go
// through the public FirebaseMessaging API; topics whose last operation failed are sent again by
// startTopicsSyncIfNecessary().
package ma;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.LinkedHashMap;
import java.util.Map;

public final class d0_2 {
    public final FirebaseMessaging messaging;
    private final Map<String, Boolean> failed = new LinkedHashMap<>();

    public d0_2(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return track(topic, true, messaging.subscribeToTopic(topic));
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return track(topic, false, messaging.unsubscribeFromTopic(topic));
    }

    public void startTopicsSyncIfNecessary() {
        Map<String, Boolean> retry;
        synchronized (failed) {
            retry = new LinkedHashMap<>(failed);
            failed.clear();
        }
        for (Map.Entry<String, Boolean> entry : retry.entrySet()) {
            if (entry.getValue()) {
                subscribeToTopic(entry.getKey());
            } else {
                unsubscribeFromTopic(entry.getKey());
            }
        }
    }

    private Task<Void> track(String topic, boolean subscribe, Task<Void> task) {
        task.addOnFailureListener(e -> {
            synchronized (failed) {
                failed.put(topic, subscribe);
            }
        });
        return task;
    }
}
