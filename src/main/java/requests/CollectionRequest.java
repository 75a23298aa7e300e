package requests;

import com.google.gson.JsonObject;

/** The JSON of a bookmark collection as the server takes it (built with Builder). */
public final class CollectionRequest {
    public final JsonObject json;

    private CollectionRequest(JsonObject json) {
        this.json = json;
    }

    public static final class Builder {
        public final JsonObject json = new JsonObject();

        public Builder collectionId(String id) {
            json.addProperty("collectionId", id);
            return this;
        }

        public Builder numericId(long id) {
            json.addProperty("id", id);
            return this;
        }

        public CollectionRequest build() {
            return new CollectionRequest(json);
        }
    }
}
