// Stand-in for the R8 name of com.google.android.gms.tasks.OnCompleteListener (n = onComplete).
package h7;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface c_2<TResult> extends OnCompleteListener<TResult> {
    void n(Task<TResult> task);

    @Override
    default void onComplete(Task<TResult> task) {
        n(task);
    }
}
