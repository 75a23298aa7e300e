package flows;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.SendChannel;

/** Sends values on a channel that a screen collects as a flow. */
public final class FlowEmitter {
    private FlowEmitter() {
    }

    /**
     * Launches a coroutine in scope that sends value on channel, suspending until the channel takes
     * it; the send is cancelled with the scope.
     */
    public static <T> Job emit(SendChannel<? super T> channel, CoroutineScope scope, T value) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> channel.send(value, continuation));
    }
}
