package cache;

import android.content.Context;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import app.api.CollectionsApi;
import app.auth2.NetworkUtils;
import app.component2.AppContainer;

/**
 * The user's article collections, kept as JSON files in the app's files folder so they can be
 * shown offline: "collections_cache" holds the list of the user's collections, and other keys
 * (e.g. "collections_temporary_cache_<channel>") hold further lists. A file's age decides whether
 * it is fresh.
 */
public class CollectionsCache {
    public static final String COLLECTIONS_FILE = "collections_cache";

    public final Context context;

    public CollectionsCache(Context context) {
        this.context = context;
    }

    static File file(String key) {
        return new File(AppContainer.getInstance().context.getFilesDir(), key);
    }

    /** The file exists and is younger than maxAge ms. */
    public static boolean isFresh(String key, long maxAge) {
        File file = file(key);
        return file.exists() && System.currentTimeMillis() - file.lastModified() < maxAge;
    }

    /** The file exists and is at least maxAge ms old (with 0: the file exists at all). */
    public static boolean isStale(String key, long maxAge) {
        File file = file(key);
        return file.exists() && System.currentTimeMillis() - file.lastModified() >= maxAge;
    }

    /** The JSON stored under the key; an empty array when there is none or it cannot be read. */
    public JsonElement load(String key) {
        File file = new File(context.getFilesDir(), key);
        if (!file.exists()) {
            return new JsonArray();
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException | RuntimeException e) {
            ju.a_2.a.d(e);
            return new JsonArray();
        }
    }

    public synchronized void save(String key, JsonElement json) {
        File file = new File(context.getFilesDir(), key);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(json.toString());
        } catch (IOException e) {
            ju.a_2.a.d(e);
        }
    }

    /** Replaces the user's collection list. */
    public void save(JsonElement json) {
        save(COLLECTIONS_FILE, json);
    }

    public void update(JsonElement json) {
        save(COLLECTIONS_FILE, json);
    }

    /** Replaces the list with the collections array of a server answer. */
    public void updateFrom(com.google.gson.JsonArray collections) {
        save(COLLECTIONS_FILE, collections);
    }

    public void clear() {
        new File(context.getFilesDir(), COLLECTIONS_FILE).delete();
    }

    /**
     * The user's collections: fetched and stored when online, read from the file when offline.
     */
    public co.v_2<JsonElement> getCollectionsCache(Service service) {
        if (NetworkUtils.isNetworkConnected()) {
            return co.v_2.of(CollectionsApi.fetchCollections(service).doOnSuccess(this::save));
        }
        return co.v_2.of(io.reactivex.Single.fromCallable(() -> load(COLLECTIONS_FILE)));
    }

    /** The collections the article is saved in ("v1/articles/<id>/collections/"). */
    public co.v_2<JsonElement> getCollections(Service service, String articleId) {
        ApiRequest request = new ApiRequest(service, String.format("v1/articles/%s/collections/", articleId));
        request.requireAuth = true;
        return request.get();
    }

    public co.v_2<JsonElement> collectionsFor(Service service, String articleId) {
        return getCollections(service, articleId);
    }
}
