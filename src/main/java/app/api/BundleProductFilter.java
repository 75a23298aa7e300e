/*
 * Applies one of two checks tied to a product id, picked by mode. Mode 0 yields the stored product
 * id. Any other mode takes an ArticleInfo and answers whether the bundle of that product is named
 * as superior by some bundle that has not finished yet. The check first finds the product's
 * bundle, then keeps only the bundles still running, and then looks for the bundle's id among
 * their superiorBundles.
 */
package app.api;

import app.auth2.ArticleInfo;
import catalog.loaders.SubscriptionBundle;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

public final class BundleProductFilter implements fo.i_2 {
    public final int mode;
    public final String productId;

    public BundleProductFilter(String productId, int mode) {
        this.mode = mode;
        this.productId = productId;
    }

    @Override
    public final Object apply(Object arg) {
        switch (this.mode) {
            case 0:
                JsonElement response = (JsonElement) arg;
                return this.productId;
            default:
                String productId = this.productId;
                ArticleInfo articleInfo = (ArticleInfo) arg;
                Objects.requireNonNull(articleInfo);
                pp.i_2.f(productId, "productId");
                // Only the first bundle whose productId equals the given one is used; later
                // matches are not looked at.
                Iterator it = articleInfo.bundles.iterator();
                Object first = null;
                while (it.hasNext()) {
                    Object next = it.next();
                    if (pp.i_2.a(((SubscriptionBundle) next).productId, productId)) {
                        first = next;
                        break;
                    }
                }
                SubscriptionBundle bundle = (SubscriptionBundle) first;
                boolean found = false;
                // With no bundle for the product, the answer stays false.
                if (bundle != null) {
                    String bundleId = bundle.bundleId;
                    pp.i_2.f(bundleId, "bundleId");
                    // The current time is taken once, in epoch milliseconds; a bundle counts as
                    // active only if its finishDate is strictly later, so a bundle ending at this
                    // exact millisecond is left out.
                    long time = new Date().getTime();
                    // bundles that have not finished yet
                    ArrayList active = new ArrayList();
                    for (Object item : articleInfo.bundles) {
                        if (((SubscriptionBundle) item).finishDate > time) {
                            active.add(item);
                        }
                    }
                    ArrayList superior = new ArrayList();
                    for (Object item : active) {
                        dp.o_2.d1(superior, ((SubscriptionBundle) item).superiorBundles);
                    }
                    // True when the list built from the active bundles' superiorBundles holds the
                    // matched bundle's id, for example when a running bundle B lists A and A
                    // belongs to the product.
                    found = superior.contains(bundleId);
                }
                return found;
        }
    }
}
