// Stand-in for kotlinx.coroutines.channels.ChannelKt under its R8 name (hs.i_2): a(...) is Channel(...) with
// defaults.
package hs;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class i_2 {
    private i_2() {
    }

    /** Channel(capacity, onBufferOverflow, onUndeliveredElement = null); bits of `mask` mark defaults
     *  (1 capacity, 2 onBufferOverflow, 4 onUndeliveredElement) */
    public static <E> Channel<E> a(int capacity, BufferOverflow onBufferOverflow, int mask) {
        return ChannelKt.Channel((mask & 1) != 0 ? Channel.RENDEZVOUS : capacity,
                (mask & 2) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow, null);
    }
}
