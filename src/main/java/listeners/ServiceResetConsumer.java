package listeners;

import app.hub.ServiceSubscriptionViewModel;

import io.reactivex.functions.Consumer;

/** Reacts to a service's catalog being reset; kind says who. */
public final class ServiceResetConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ServiceResetConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        switch (kind) {
            case 27:
                // The catalog was reset: no subscription result is shown until it loads again.
                ((ServiceSubscriptionViewModel) target).emitEmpty();
                return;
            default:
                throw new IllegalStateException("ServiceResetConsumer: unknown kind " + kind);
        }
    }
}
