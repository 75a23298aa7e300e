package mappers;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.regex.Matcher;

/**
 * Maps the server's answer to ResolveByCountryAndPublicationName onto the deep-link route: the
 * resolved publication opens as "publication" with its values (e.g. cid) as query parameters; a
 * trailing "textview" segment of the link (group 4 of matcher) adds mode=textview. An answer
 * without values keeps the copied query parameters and routes to "publications".
 */
public final class PublicationRouteMapper implements fo.i_2<JsonElement, Uri> {
    public final Uri.Builder builder;
    public final Matcher matcher;
    public final int kind;

    public PublicationRouteMapper(Uri.Builder builder, Matcher matcher, int kind) {
        this.builder = builder;
        this.matcher = matcher;
        this.kind = kind;
    }

    @Override
    public Uri apply(JsonElement element) {
        boolean resolved = false;
        if (element != null && element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonElement value = entry.getValue();
                if (value != null && value.isJsonPrimitive()) {
                    builder.appendQueryParameter(entry.getKey(), value.getAsString());
                    resolved = true;
                }
            }
        }
        builder.path(resolved ? "publication" : "publications");
        if (resolved && matcher.groupCount() >= 4 && matcher.group(4) != null) {
            builder.appendQueryParameter("mode", "textview");
        }
        return builder.build();
    }
}
