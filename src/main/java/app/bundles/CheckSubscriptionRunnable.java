/*
 * Retries a failed subscription check: it captures the model, cid, service and refresh flag and,
 * when run, calls checkSubscription again with them.
 */
package app.bundles;

import com.evsanor.pressreader.android.core.Service;

import kotlin.jvm.internal.Intrinsics;

public final class CheckSubscriptionRunnable
        implements Runnable {
    public final String cid;
    public final Service service;
    public final BundlePurchaseViewModel owner;
    public final boolean refresh;

    public CheckSubscriptionRunnable(BundlePurchaseViewModel owner, String cid, Service service, boolean refresh) {
        this.owner = owner;
        this.cid = cid;
        this.service = service;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        BundlePurchaseViewModel bundlePurchaseViewModel = this.owner;
        String cid = this.cid;
        Service service = this.service;
        boolean refresh = this.refresh;
        // The model, cid and service must be non-null; a null one throws here before any request
        // starts. refresh is a primitive, so it needs no check.
        Intrinsics.checkNotNullParameter(bundlePurchaseViewModel, "this$0");
        Intrinsics.checkNotNullParameter(cid, "$cid");
        Intrinsics.checkNotNullParameter(service, "$service");
        bundlePurchaseViewModel.checkSubscription(cid, service, refresh);
    }
}
