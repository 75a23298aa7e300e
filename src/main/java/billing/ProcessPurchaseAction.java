package billing;

import com.android.billingclient.api.Purchase;

import io.reactivex.functions.Action;

/** Processes one purchase (see PurchaseProcessor.process); run as a background completable. */
public final class ProcessPurchaseAction implements Action {
    public final PurchaseProcessor processor;
    public final Purchase purchase;
    public final boolean force;

    public ProcessPurchaseAction(PurchaseProcessor processor, Purchase purchase, boolean force) {
        this.processor = processor;
        this.purchase = purchase;
        this.force = force;
    }

    @Override
    public void run() {
        processor.process(purchase, force);
    }
}
