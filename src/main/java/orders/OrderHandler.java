package orders;

import app.auth2.OrderHelper;
import app.presenters.CallbackConsumer;
import bus.EventBus;
import events.IssueEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Waits for an ordered issue: once an IssueEvent reports that issue available (CallbackConsumer
 * kind 13), the dismiss listener is told and the handler is reset.
 */
public final class OrderHandler {
    public OrderHelper.OrderState orderState;
    public OrderHelper.DismissListener dismissListener;
    public Disposable disposable;

    public synchronized void watch(OrderHelper.OrderState orderState, OrderHelper.DismissListener dismissListener) {
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        this.orderState = orderState;
        this.dismissListener = dismissListener;
        this.disposable = EventBus.INSTANCE.listen(IssueEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackConsumer(this, 13));
    }

    /** Forgets the order; the subscription is left to the caller (kind 13 disposes it). */
    public synchronized void reset() {
        this.orderState = null;
        this.dismissListener = null;
    }
}
