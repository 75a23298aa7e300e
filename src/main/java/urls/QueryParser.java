package urls;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the commands that the popup page sends as query strings ("cmd=share&tokens=12"): each
 * name=value pair, URL-decoded, in the order given. A name without a value maps to "".
 */
public final class QueryParser {
    private QueryParser() {
    }

    public static Map<String, String> parse(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        // A leading "?" is not part of the first name.
        String text = query.startsWith("?") ? query.substring(1) : query;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = equals >= 0 ? pair.substring(0, equals) : pair;
            String value = equals >= 0 ? pair.substring(equals + 1) : "";
            params.put(Uri.decode(name), Uri.decode(value));
        }
        return params;
    }
}
