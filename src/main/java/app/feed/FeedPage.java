package app.feed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One page of a feed answer: {"Token": "...", "Items": [...]} (keys in either case). A bare array
 * is a page without a token.
 */
public final class FeedPage {
    public final String token;
    public final JsonArray items;

    public FeedPage(String token, JsonArray items) {
        this.token = token;
        this.items = items;
    }

    public static FeedPage parse(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return new FeedPage(null, new JsonArray());
        }
        if (element.isJsonArray()) {
            return new FeedPage(null, element.getAsJsonArray());
        }
        JsonObject page = element.getAsJsonObject();
        JsonElement token = page.has("Token") ? page.get("Token") : page.get("token");
        JsonElement items = page.has("Items") ? page.get("Items") : page.get("items");
        if (items == null) {
            items = page.has("Articles") ? page.get("Articles") : page.get("articles");
        }
        return new FeedPage(token != null && !token.isJsonNull() ? token.getAsString() : null,
                items != null && items.isJsonArray() ? items.getAsJsonArray() : new JsonArray());
    }

    /** True when there is a further page to ask for. */
    public boolean hasMore() {
        return token != null && !token.isEmpty() && items.size() > 0;
    }
}
