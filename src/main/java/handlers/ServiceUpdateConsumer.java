package handlers;

import app.hub.ServiceSubscriptionViewModel;

import io.reactivex.functions.Consumer;

/** Reacts to a changed service; kind says who. */
public final class ServiceUpdateConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ServiceUpdateConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        switch (kind) {
            case 28:
                // The services changed: the subscription of the current service loads again.
                ((ServiceSubscriptionViewModel) target).refresh();
                return;
            default:
                throw new IllegalStateException("ServiceUpdateConsumer: unknown kind " + kind);
        }
    }
}
