package collectionsave;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.articlemenu.DispatchingConsumer;

/**
 * Adds an article to one collection. collectionId is the collection a save is pending for; the
 * answer clears it (DispatchingConsumer kind 5), so one save runs at a time.
 */
public final class CollectionsSaver {
    public final Service service;
    public String collectionId;

    public CollectionsSaver(Service service) {
        this.service = service;
    }

    /** Sends the article to the collection; false while another save is still pending. */
    public boolean save(String collectionId, String articleId, eo.a_2 disposables) {
        if (this.collectionId != null) {
            return false;
        }
        this.collectionId = collectionId;
        JsonObject body = new JsonObject();
        JsonArray articles = new JsonArray();
        articles.add(articleId);
        body.add("articles", articles);
        ApiRequest request = new ApiRequest(service, String.format("collections/%s/articles/", collectionId));
        request.setBody(body);
        request.requireAuth = true;
        disposables.c(request.post().subscribe(new DispatchingConsumer(this, 5), error -> this.collectionId = null));
        return true;
    }
}
