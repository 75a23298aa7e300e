package payment;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.registration.Subscription;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The subscriptions the service offers (with a promo code, its campaign's prices): v1/subscriptions/offers. */
public class SubscriptionOffersLoader {

    /** The thumbnail of the issue whose offers were loaded last. */
    public String thumbnailUrl;

    public co.v_2<List<Subscription>> load(Service service, String promoCode) {
        ApiRequest request = new ApiRequest(service, "v1/subscriptions/offers");
        if (promoCode != null) {
            request.addQueryParam("promoCode", promoCode);
        }
        return co.v_2.of(request.get().map(SubscriptionOffersLoader::parse));
    }

    static List<Subscription> parse(JsonElement json) {
        List<Subscription> offers = new ArrayList<>();
        if (json == null || !json.isJsonArray()) {
            return offers;
        }
        for (JsonElement item : json.getAsJsonArray()) {
            if (!item.isJsonObject()) {
                continue;
            }
            JsonObject offer = item.getAsJsonObject();
            offers.add(new Subscription(text(offer, "productId"), text(offer, "title"), text(offer, "price"), null));
        }
        return offers;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }
}
