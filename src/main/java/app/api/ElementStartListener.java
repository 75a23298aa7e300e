package app.api;

import android.sax.StartElementListener;

import app.auth2.BooleanFlag;

import com.evsanor.pressreader.android.iap.IapProduct;

import endpoints.ApiEndpoints;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * The casts depend on mode. Mode 0 expects a BooleanFlag and a name-to-ApiEndpoints map. Any other
 * mode expects a Date and a product List.
 */
public final class ElementStartListener
        implements StartElementListener
{
    public final Object target;
    public final Object sink;
    public final int mode;

    public ElementStartListener(Object target, Object sink, int n)
    {
        this.mode = n;
        this.target = target;
        this.sink = sink;
    }

    @Override
    public final void start(Attributes attrs)
    {
        switch (this.mode) {
            case 0:
                BooleanFlag booleanFlag = (BooleanFlag) this.target;
                Map map = (Map) this.sink;
                String name = attrs.getValue("name");
                String version = attrs.getValue("version");
                // Overwritten for every service element, so an unknown name leaves null rather
                // than the previous endpoint.
                booleanFlag.value = map.get(name);
                if (booleanFlag.value != null) {
                    ((ApiEndpoints) booleanFlag.value).version = (version == null ? "" : version);
                    synchronized (((ApiEndpoints) booleanFlag.value).urls) {
                        ((ApiEndpoints) booleanFlag.value).urls.clear();
                    }
                }
                return;

            default:
                Date date = (Date) this.target;
                List productList = (List) this.sink;

                // Only the attribute value "1" counts as true. A missing flag is false.
                IapProduct product = new IapProduct(
                        attrs.getValue("product-name"),
                        attrs.getValue("sku"),
                        "1".equals(attrs.getValue("is-subscription")),
                        "1".equals(attrs.getValue("non-consumable")),
                        "1".equals(attrs.getValue("is-renewable")),
                        attrs.getValue("back-issues"),
                        attrs.getValue("internal-bundle-id"));

                Date expirationDate = product.expirationDate;
                // Kept when the product does not expire, has no expiration date, or the given date
                // is after that expiration date.
                if (!product.expires
                        || expirationDate == null
                        || date.after(expirationDate)) {

                    productList.add(product);
                }
                return;
        }
    }
}
