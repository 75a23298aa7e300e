package profiles;

import io.reactivex.functions.Consumer;

/** Forwards each value it receives into a subject (kind 1: a list of issues). */
public final class ForwardingCallbacks implements Consumer<Object> {
    public final zo.a_2 subject;
    public final int kind;

    public ForwardingCallbacks(zo.a_2 subject, int kind) {
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        subject.c(value);
    }
}
