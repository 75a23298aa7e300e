package consumers;

import io.reactivex.functions.Consumer;
import logging.Log2;

/**
 * A Consumer that hands its value on to a captured target; kind selects the target's method.
 * Kind 9: the error of a background task goes to the captured Log2.Logger.
 */
public final class ConsumerAdapter implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ConsumerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 9:
                ((Log2.Logger) target).error((Throwable) value);
                return;
            default:
                throw new IllegalStateException("ConsumerAdapter kind " + kind);
        }
    }
}
