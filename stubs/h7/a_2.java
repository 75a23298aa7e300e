// Stand-in for the R8 name of com.google.android.gms.tasks.Continuation (e = then). The real then(..) hands on to e(..).
package h7;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public interface a_2<TResult, TContinuationResult> extends Continuation<TResult, TContinuationResult> {
    TContinuationResult e(Task<TResult> task) throws Exception;

    @Override
    default TContinuationResult then(Task<TResult> task) throws Exception {
        return e(task);
    }
}
