package links;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** A direct link of the server (v1/.../directlink/): its url and the service it was asked of. */
public final class DirectLinkResult {

    public Service service;
    /** Null when the answer holds no url. */
    public String url;

    public void parse(Service service, JsonObject json) {
        this.service = service;
        JsonElement value = json.get("url");
        this.url = value != null && !value.isJsonNull() ? value.getAsString() : null;
    }
}
