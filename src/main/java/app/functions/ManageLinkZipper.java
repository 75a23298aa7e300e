package app.functions;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.Map;

/**
 * Joins the manage-subscription answer with the service's auth token: the answer's url member, with
 * the token added as the query parameter "token" so the web page opens signed in. Null when the
 * answer has no url.
 */
public final class ManageLinkZipper implements fo.c_2<JsonObject, Object, String> {
    public static final ManageLinkZipper INSTANCE = new ManageLinkZipper();

    private ManageLinkZipper() {
    }

    @Override
    public String f(JsonObject answer, Object token) throws Exception {
        String url = null;
        for (Map.Entry<String, JsonElement> e : answer.entrySet()) {
            if (e.getKey().toLowerCase().contains("url") && e.getValue().isJsonPrimitive()) {
                url = e.getValue().getAsString();
                break;
            }
        }
        if (url == null || token == null || token.toString().isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "token=" + URLEncoder.encode(token.toString(), "UTF-8");
    }
}
