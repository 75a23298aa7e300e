// Stand-in for com.google.android.gms.tasks.Continuation under the readable alias app.firebase.TaskContinuation
// (onTaskComplete = then). The real then(..) hands on to onTaskComplete(..).
package app.firebase;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public interface TaskContinuation<TResult, TContinuationResult> extends Continuation<TResult, TContinuationResult> {
    TContinuationResult onTaskComplete(Task<TResult> task) throws Exception;

    @Override
    default TContinuationResult then(Task<TResult> task) throws Exception {
        return onTaskComplete(task);
    }
}
