// Stand-in for the R8 name of Play Billing's com.android.billingclient.api.ProductDetails (final there), wrapping
// the real one: c = productId, i = subscription offers (d_2), a() = one-time offer (a_2). Nested: a_2 =
// OneTimePurchaseOfferDetails (a = formattedPrice), b_2 = PricingPhase (a = formattedPrice), c_2 = PricingPhases
// (a = phase list), d_2 = SubscriptionOfferDetails (b = pricing phases).
package o3;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final ProductDetails details;
    public final String c;
    public final ArrayList<d_2> i;

    public h_2(ProductDetails details) {
        this.details = details;
        this.c = details.getProductId();
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null) {
            this.i = null;
        } else {
            this.i = new ArrayList<>();
            for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                this.i.add(new d_2(offer));
            }
        }
    }

    public a_2 a() {
        ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
        return offer == null ? null : new a_2(offer);
    }

    /** Wraps each real ProductDetails of a billing callback. */
    public static ArrayList<h_2> wrap(List<ProductDetails> list) {
        ArrayList<h_2> wrapped = new ArrayList<>();
        if (list != null) {
            for (ProductDetails details : list) {
                wrapped.add(new h_2(details));
            }
        }
        return wrapped;
    }

    public static final class a_2 {
        public final ProductDetails.OneTimePurchaseOfferDetails offer;
        public final String a;

        public a_2(ProductDetails.OneTimePurchaseOfferDetails offer) {
            this.offer = offer;
            this.a = offer.getFormattedPrice();
        }
    }

    public static final class b_2 {
        public final ProductDetails.PricingPhase phase;
        public final String a;

        public b_2(ProductDetails.PricingPhase phase) {
            this.phase = phase;
            this.a = phase.getFormattedPrice();
        }
    }

    public static final class c_2 {
        public final ProductDetails.PricingPhases phases;
        public final ArrayList<b_2> a;

        public c_2(ProductDetails.PricingPhases phases) {
            this.phases = phases;
            List<ProductDetails.PricingPhase> list = phases.getPricingPhaseList();
            if (list == null) {
                this.a = null;
            } else {
                this.a = new ArrayList<>();
                for (ProductDetails.PricingPhase phase : list) {
                    this.a.add(new b_2(phase));
                }
            }
        }
    }

    public static final class d_2 {
        public final ProductDetails.SubscriptionOfferDetails offer;
        public final c_2 b;

        public d_2(ProductDetails.SubscriptionOfferDetails offer) {
            this.offer = offer;
            ProductDetails.PricingPhases phases = offer.getPricingPhases();
            this.b = phases == null ? null : new c_2(phases);
        }
    }
}
