// Stand-in for com.google.android.gms.tasks.SuccessContinuation under the readable alias app.firebase.TopicSubscriber
// (subscribeToTopic = then). The real then(..) hands on to subscribeToTopic(..).
package app.firebase;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public interface TopicSubscriber<TResult, TContinuationResult> extends SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> subscribeToTopic(TResult result) throws Exception;

    @Override
    default Task<TContinuationResult> then(TResult result) throws Exception {
        return subscribeToTopic(result);
    }
}
