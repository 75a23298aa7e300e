package app.auth;

import android.sax.StartElementListener;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.purchase.BundleProduct;

import org.xml.sax.Attributes;

import java.util.List;

/**
 * Collects the bundles of a get-issues answer ("internal-bundle-products/bundle", kind 2): each
 * element's bundle-id, name and product-id. An element without a numeric bundle id is skipped.
 */
public final class BundleStartListener implements StartElementListener {
    public final List<BundleProduct> bundles;
    public final int kind;

    public BundleStartListener(List<BundleProduct> bundles, int kind) {
        this.bundles = bundles;
        this.kind = kind;
    }

    @Override
    public void start(Attributes attributes) {
        String id = attributes.getValue("bundle-id");
        if (TextUtils.isEmpty(id)) {
            return;
        }
        int bundleId;
        try {
            bundleId = Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            ju.a_2.a(e);
            return;
        }
        bundles.add(new BundleProduct(bundleId, attributes.getValue("name"), attributes.getValue("product-id")));
    }
}
