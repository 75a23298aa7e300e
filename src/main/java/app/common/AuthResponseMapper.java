package app.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Checks the server's answer to an external (publisher) sign-in and hands on its JSON object; an
 * answer that is not an object is an error naming the publisher.
 */
public final class AuthResponseMapper implements fo.i_2<Object, JsonObject> {
    public final String publisher;
    public final int kind;

    public AuthResponseMapper(String publisher, int kind) {
        this.publisher = publisher;
        this.kind = kind;
    }

    @Override
    public JsonObject apply(Object response) {
        JsonElement json = (JsonElement) response;
        if (json == null || !json.isJsonObject()) {
            throw new IllegalStateException("No authorization from " + publisher);
        }
        return json.getAsJsonObject();
    }
}
