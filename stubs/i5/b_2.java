// Stand-in for an R8 lambda holder of firebase-messaging (FcmBroadcastProcessor): d is the continuation that
// turns the result of the fallback bind to the messaging service into 403 (ERROR_ILLEGAL_STATE_EXCEPTION).
package i5;

import com.google.android.gms.tasks.Continuation;

public final class b_2 {
    public static final Continuation<Void, Integer> d = task -> 403;

    private b_2() {
    }
}
