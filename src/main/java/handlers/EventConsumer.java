package handlers;

import app.bundles.BundlePurchaseViewModel;

/**
 * Event callbacks by kind. Kind 2: a sign-out (LogoutEvent) ends the bundle purchase screen's
 * service; everything bound to it is dropped.
 */
public final class EventConsumer implements fo.e_2<Object> {
    public final Object target;
    public final int kind;

    public EventConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        switch (kind) {
            case 2:
            default:
                ((BundlePurchaseViewModel) target).resetState();
                return;
        }
    }
}
