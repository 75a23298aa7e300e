/*
 * Supplies the base URLs for images and thumbnails, the client config and the list of translation
 * languages, and builds Glide URLs that carry size parameters. Each URL lookup pairs a callable on
 * the service with a built-in default and a ResponseCache entry. The cache key is the service name
 * plus the request name. parseLanguages turns the language answer into FlowTitles.
 */
package app.api;

import services.ServiceHolder;
import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileFunctions;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import events.ResponseCache;
import util.ListUtils;
import ee.MirovikLoadTask;

import java.util.List;

public final class ImageUrls {
    public static final ImageUrls INSTANCE = null;

    public static final zo.a_2<String> currentImagesUrl;
    public static final List<String> thumbnailUrlPrefixes;


    static {
        String s = "";
        currentImagesUrl = zo.a_2.u(s);

        // A list with one element, passed as the default value in fetchThumbnailUrl.
        thumbnailUrlPrefixes = ListUtils.listOf("https://cdn-img.news.example/media/docserver/getimage.aspx");
    }

    public static final co.v_2<String> fetchImagesUrl(Service service) {
        // ServiceCallable2 in mode 0 performs the get-images-url request; the constant given to x
        // is the same URL that ServiceCallable2 starts from.
        co.v_2<String> callable = co.v_2.r(new ServiceCallable2(service, 0)).F(yo.a_2.c).x("https://cdn-res.news.example/res/en-us/g3/t259784075/images/");
        StringBuilder keyBuilder = new StringBuilder();
        // A service named de gives the key de/getImagesUrls, while a null service gives
        // null/getImagesUrls, so all null services share one entry.
        String name = service != null ? service.getName() : null;
        keyBuilder.append(name);
        keyBuilder.append("/getImagesUrls");
        return callable.g(ResponseCache.forKey(keyBuilder.toString()));
    }

    /** The images base url of the service (the same single as fetchImagesUrl). */
    public static final co.v_2<String> baseUrl(Service service) {
        return fetchImagesUrl(service);
    }

    public static final co.v_2<String> loadBaseUrl(Service service) {
        return fetchImagesUrl(service);
    }

    public static final co.v_2<String> fetchThumbnailUrl(Service service) {
        // The thumbnail lookup runs a MirovikLoadTask in mode 2 and is cached under
        // name/getThumbnailUrls, apart from the images URL.
        MirovikLoadTask mirovikLoadTask = new MirovikLoadTask(service, 2);
        co.v_2 single = co.v_2.r(mirovikLoadTask).F(
                yo.a_2.c);
        List<String> list = thumbnailUrlPrefixes;
        co.v_2 callable = single.x(list);
        StringBuilder keyBuilder = new StringBuilder();
        String name = service != null ? service.getName() : null;
        keyBuilder.append(name);
        keyBuilder.append("/getThumbnailUrls");

        co.v_2 cached = callable.g(ResponseCache.forKey(keyBuilder.toString()));
        CustomProfileFunctions mapper = CustomProfileFunctions.FIRST_URL;
        // FIRST_URL is chained after the cache step and takes the list form down to the String
        // that the method returns.
        return cached.t(mapper);
    }

    public static final co.v_2<JsonElement> fetchClientConfig() {
        ApiRequest request = new ApiRequest(ServiceHolder.current(), "v1/clientconfig");
        // The cache key is the bare path with no service name, so one entry is used whichever
        // service is current.
        return request.get().g(ResponseCache.forKey("v1/clientconfig"));
    }

    /**
     * The languages articles can be translated between (v1/translations/languages), cached under
     * that key: an array of {"Code", "Name", "Translations": [codes]}.
     */
    public static final co.v_2<flow.FlowTitles> get() {
        ApiRequest request = new ApiRequest(ServiceHolder.current(), "v1/translations/languages");
        return request.get().g(ResponseCache.forKey("v1/translations/languages")).t(ImageUrls::parseLanguages);
    }

    private static flow.FlowTitles parseLanguages(JsonElement json) {
        java.util.List<flow.FlowTitles.FlowTitle> titles = new java.util.ArrayList<>();
        // Input that is not an array gives an empty FlowTitles rather than null; entries that are
        // not objects or have no code are skipped.
        if (json != null && json.isJsonArray()) {
            for (JsonElement item : json.getAsJsonArray()) {
                if (!item.isJsonObject()) {
                    continue;
                }
                com.google.gson.JsonObject object = item.getAsJsonObject();
                String code = text(object, "Code", "code");
                if (code == null) {
                    continue;
                }
                String name = text(object, "Name", "name");
                // The capitalized key is read if it is present, otherwise the lower-case one; a
                // missing or non-array value leaves the code list empty.
                JsonElement targets = object.has("Translations") ? object.get("Translations") : object.get("translations");
                java.util.List<String> codes = new java.util.ArrayList<>();
                if (targets != null && targets.isJsonArray()) {
                    for (JsonElement target : targets.getAsJsonArray()) {
                        // getAsString throws on an object or array entry, and that ends the whole
                        // parse.
                        codes.add(target.getAsString());
                    }
                }
                // A missing name falls back to the code, so {"Code":"fr"} gives a title fr named
                // fr with no targets.
                titles.add(new flow.FlowTitles.FlowTitle(code, name != null ? name : code, codes.toArray(new String[0])));
            }
        }
        return new flow.FlowTitles(titles);
    }

    private static String text(com.google.gson.JsonObject object, String name, String altName) {
        // The first key wins whenever it is present, even with a JSON null value; the result is
        // then null and the alternative key is not consulted.
        JsonElement value = object.has(name) ? object.get(name) : object.get(altName);
        return value != null && !value.isJsonNull() ? value.getAsString() : null;
    }

    /** The image url with the size parameters of a thumbnail request appended. */
    public static com.bumptech.glide.load.model.GlideUrl build(String url, String params) {
        // Null or empty params leave the URL unchanged.
        if (params == null || params.isEmpty()) {
            return new com.bumptech.glide.load.model.GlideUrl(url);
        }
        // The separator depends on whether a query is already there: a.jpg with w=100 gives
        // a.jpg?w=100, while a.jpg?x=1 gives a.jpg?x=1&w=100.
        return new com.bumptech.glide.load.model.GlideUrl(url + (url.indexOf('?') >= 0 ? "&" : "?") + params);
    }
}
