// Stand-in for Marfeel Compass's coroutine that records a sent ping (not served; pingstorage.PingSendJob in
// the app's copy): run in the storage's scope, it stores the time the ping was started.
package pingstorage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PingSendJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final PingStorage storage;
    private final long time;

    public PingSendJob(PingStorage storage, long time, Continuation<? super Unit> completion) {
        this.storage = storage;
        this.time = time;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        storage.setLastPingTime(time);
        return Unit.INSTANCE;
    }
}
