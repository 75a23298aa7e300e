/*
 * Handles load results for a BundleRepository, with behaviour chosen by kind. In kind 0 the
 * incoming state's data pairs an ArticleInfo with a list of Bundle objects. The callback keeps the
 * bundles the info lists, but only when the load succeeded and the info is active, and hands the
 * state with that filtered list to filteredBundles.c. Any other kind passes the incoming state to
 * detailsState.c unchanged. Both kinds write only while the captured service passes pp.i_2.a
 * against the repository's current one.
 */
package catalog.loaders;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import dp.s_2;

import java.util.ArrayList;
import java.util.List;

import app.auth2.ArticleInfo;
import app.auth2.LoadState;
import common.CatalogUtils;

public final class BundleFilterCallback implements fo.e_2 {
    public final Service service;

    public final BundleRepository owner;

    public final int kind;

    public BundleFilterCallback(final BundleRepository owner, final Service service, final int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.service = service;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            case 0: {
                final BundleRepository this$0 = this.owner;
                final Service $service = this.service;
                final LoadState a = (LoadState)o;
                pp.i_2.f(this$0, "this$0");
                pp.i_2.f($service, "$service");
                // s_2.b is the data sent on when the load did not succeed, the info is missing or
                // inactive, or the bundle list is null; the pair itself is never passed on.
                Object emptyList = s_2.b;

                final kotlin.Pair catalogKey = (kotlin.Pair) a.getData();
                final ArticleInfo first = (catalogKey != null) ? ((ArticleInfo) catalogKey.getFirst()) : null;

                final kotlin.Pair catalogKey2 = (kotlin.Pair) a.getData();
                final List list2 = catalogKey2 != null ? (List) catalogKey2.getSecond() : null;
                // A bundle is kept when some SubscriptionBundle in first.bundles has a bundleId
                // passing pp.i_2.a against the bundle's id. An empty first.bundles keeps nothing,
                // and kept bundles stay in list order.
                if (CatalogUtils.isSuccess(a) && first != null && first.isActive() && list2 != null) {
                    // keep only the bundles listed in the info
                    final ArrayList current = new ArrayList();
                    emptyList = current;
                    for (final Object next : list2) {
                        final Bundle bundle = (Bundle)next;
                        final ArrayList entries = first.bundles;
                        boolean matches = false;
                        if (!entries.isEmpty()) {
                            for (final Object entry : entries) {
                                if (pp.i_2.a(((SubscriptionBundle) entry).bundleId, bundle.id)) {
                                    matches = true;
                                    break;
                                }
                            }
                        }
                        if (matches) {
                            current.add(next);
                        }
                    }
                }
                // The filtering above runs even when this check fails; its result is then
                // discarded.
                if (pp.i_2.a(this$0.service, (Object)$service)) {
                    this$0.filteredBundles.c(a.withData(emptyList));
                }
                return;
            }
            default: {
                final BundleRepository this$2 = this.owner;
                final Service $service2 = this.service;
                final LoadState $it = (LoadState) o;
                pp.i_2.f(this$2, "this$0");
                pp.i_2.f($service2, "$service");
                if (pp.i_2.a(this$2.service, (Object)$service2)) {
                    this$2.detailsState.c($it);
                }
                return;
            }
        }
    }
}
