// Stand-in for the R8 name of com.google.android.gms.tasks.SuccessContinuation (g = then).
package h7;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public interface f_2<TResult, TContinuationResult> extends SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> g(TResult result) throws Exception;

    @Override
    default Task<TContinuationResult> then(TResult result) throws Exception {
        return g(result);
    }
}
