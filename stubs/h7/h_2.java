// Stand-in for the R8 name of com.google.android.gms.tasks.TaskCompletionSource (a = getTask(), c = setException).
package h7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class h_2<TResult> extends TaskCompletionSource<TResult> {
    public final Task<TResult> a = getTask();

    public void c(Exception e) {
        setException(e);
    }
}
