package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.HashMap;

import events.LoginEvent;

/**
 * Actions waiting for an event, queued per event class in a. Kind 1 queues for the next
 * LoginEvent; whoever receives that event pops and runs the queue (see DispatchingConsumer).
 */
public final class u_2 {
    public final int kind;
    public final HashMap<Class<?>, ArrayDeque<Runnable>> a = new HashMap<>();

    public u_2(int kind) {
        this.kind = kind;
    }

    public final Class<?> eventClass() {
        switch (this.kind) {
            case 1:
                return LoginEvent.class;
            default:
                throw new IllegalStateException("No event for kind " + this.kind);
        }
    }

    /**
     * Queues the action behind those already waiting for the same event.
     */
    public final void a(Runnable action) {
        Class<?> key = eventClass();
        ArrayDeque<Runnable> queue = a.get(key);
        if (queue == null) {
            queue = new ArrayDeque<>();
            a.put(key, queue);
        }
        queue.add(action);
    }
}
