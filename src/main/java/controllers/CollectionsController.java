package controllers;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import accounts.AccountUtils;
import app.api.CollectionsApi;
import articles.Article;
import cache.CollectionsCache;
import collections.CollectionsModel;

/**
 * What the collection dialogs do with the user's collections: load them (from the cache or the
 * service), tell which are ticked, create new ones and save an article into the ticked ones.
 */
public abstract class CollectionsController {
    public final Service service;
    public final CollectionsCache collectionsCache;
    /** The article being saved; null when the dialog only manages collections. */
    public final Article article;
    /** The ids ticked when the dialog opened. */
    public final Set<String> selectedIds;
    /** The collection list the caller already had, used instead of loading it. */
    public JsonElement collectionsJson;

    public CollectionsController(Service service, CollectionsCache collectionsCache, Article article,
                                 JsonElement collectionsJson, Set<String> selectedIds) {
        this.service = service;
        this.collectionsCache = collectionsCache;
        this.article = article;
        this.collectionsJson = collectionsJson;
        this.selectedIds = selectedIds != null ? new HashSet<>(selectedIds) : new HashSet<>();
    }

    /** The collections JSON; force goes to the service (or the cache when offline). */
    public co.v_2<JsonElement> fetchCollections(boolean force) {
        if (!force && collectionsJson != null) {
            return co.v_2.s(collectionsJson);
        }
        return co.v_2.of(collectionsCache.getCollectionsCache(service).doOnSuccess(json -> collectionsJson = json));
    }

    public static List<Collection> parse(JsonElement json) {
        List<Collection> result = new ArrayList<>();
        if (json != null && json.isJsonArray()) {
            for (JsonElement item : json.getAsJsonArray()) {
                if (item.isJsonObject()) {
                    result.add(Collection.fromJson(item));
                }
            }
        }
        return result;
    }

    public CollectionsModel toModel(JsonElement json) {
        List<Collection> all = parse(json);
        Set<Collection> selected = new LinkedHashSet<>();
        for (Collection collection : all) {
            if (selectedIds.contains(collection.id)) {
                selected.add(collection);
            }
        }
        return new CollectionsModel(all, selected);
    }

    /** Publisher collections are kept by the publisher; the user cannot change them. */
    public boolean isSelectionLocked(Set<Collection> selection) {
        for (Collection collection : selection) {
            if (collection.type == Collection.TYPE_CHANNEL) {
                return true;
            }
        }
        return false;
    }

    public boolean canEdit() {
        return AccountUtils.isLoggedIn(service);
    }

    /** Saves the article into exactly the given collections (none removes it from all). */
    public co.b_2 buildCollections(Set<Collection> collections) {
        if (article == null) {
            return co.b_2.m(() -> { });
        }
        Set<String> ids = new LinkedHashSet<>();
        for (Collection collection : collections) {
            ids.add(collection.id);
        }
        if (ids.isEmpty()) {
            return CollectionsApi.deleteArticleCollections(service, article.getArticleId()).j(() -> {
                article.collectionIds.clear();
                article.collections.clear();
            });
        }
        ApiRequest request = new ApiRequest(service, String.format("v1/articles/%s/collections/", article.getArticleId()));
        request.setBody(CollectionsApi.buildCollectionsJson(ids));
        request.requireAuth = true;
        return co.b_2.o(request.put().doOnSuccess(json -> {
            article.collectionIds.clear();
            article.collectionIds.addAll(ids);
            article.collections.clear();
            article.collections.addAll(ids);
        }));
    }

    /** Creates a collection ("collections/") and gives it as the service answered. */
    public co.v_2<Collection> createCollection(String name, boolean isPublic) {
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        body.addProperty("isPublic", isPublic);
        body.addProperty("type", Collection.TYPE_USER);
        ApiRequest request = new ApiRequest(service, "collections/");
        request.setBody(body);
        request.requireAuth = true;
        return co.v_2.of(request.post().map(json -> {
            Collection collection = json != null && json.isJsonObject() ? Collection.fromJson(json) : new Collection(null, name);
            if (collection.name == null) {
                collection.name = name;
            }
            collection.isPublic = isPublic;
            collectionsJson = null;
            return collection;
        }));
    }
}
