package app.dispatch4;

import bookservice.BookPurchaseService;

import com.evsanor.pressreader.android.core.catalog.books.model.BookPurchaseProduct;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Maps a service answer for the captured owner; {@link #kind} selects the mapping. */
public final class ResponseMapper implements io.reactivex.functions.Function<Object, Object> {
    public final Object owner;
    public final int kind;

    public ResponseMapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 4: {
                // The purchase products of a book: an array of objects, either the answer itself or
                // its "products"/"Products" member; each gives its product token.
                BookPurchaseService service = (BookPurchaseService) this.owner;
                JsonElement json = (JsonElement) value;
                JsonArray items = null;
                if (json != null && json.isJsonArray()) {
                    items = json.getAsJsonArray();
                } else if (json != null && json.isJsonObject()) {
                    JsonObject obj = json.getAsJsonObject();
                    JsonElement list = obj.has("products") ? obj.get("products") : obj.get("Products");
                    if (list != null && list.isJsonArray()) {
                        items = list.getAsJsonArray();
                    }
                }
                List<BookPurchaseProduct> products = new ArrayList<>();
                if (items != null) {
                    for (JsonElement item : items) {
                        if (item.isJsonPrimitive()) {
                            products.add(new BookPurchaseProduct(item.getAsString()));
                        } else if (item.isJsonObject()) {
                            JsonObject product = item.getAsJsonObject();
                            JsonElement token = product.has("productToken") ? product.get("productToken") : product.get("ProductToken");
                            if (token != null && !token.isJsonNull()) {
                                products.add(new BookPurchaseProduct(token.getAsString()));
                            }
                        }
                    }
                }
                return products;
            }
            default:
                throw new IllegalStateException("Unknown mapping " + this.kind + " for " + service(this.owner));
        }
    }

    private static String service(Object owner) {
        return owner == null ? "null" : owner.getClass().getSimpleName();
    }
}
