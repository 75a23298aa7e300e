// Stand-in for Play services tasks' com.google.android.gms.tasks.SuccessContinuation under a readable alias;
// the app's copy of FirebaseMessaging's topic lambda names its then() subscribeTopic().
package async;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public interface PromiseContinuation extends SuccessContinuation<Object, Object> {
    Task subscribeTopic(Object topic);

    @Override
    @SuppressWarnings("unchecked")
    default Task<Object> then(Object topic) {
        return subscribeTopic(topic);
    }
}
