// Stand-in for kotlinx.coroutines.channels.ChannelKt under the invented alias channels.Channels: create(...) is
// Channel(...) with defaults.
package channels;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class Channels {
    private Channels() {
    }

    /** Channel(capacity, onBufferOverflow, onUndeliveredElement = null); bits of `mask` mark defaults
     *  (1 capacity, 2 onBufferOverflow, 4 onUndeliveredElement) */
    public static <E> Channel<E> create(int capacity, BufferOverflow onBufferOverflow, int mask) {
        return ChannelKt.Channel((mask & 1) != 0 ? Channel.RENDEZVOUS : capacity,
                (mask & 2) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow, null);
    }
}
