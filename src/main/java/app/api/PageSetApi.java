package app.api;

import catalog.loaders.JsonMappers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import json.JsonUtils;
import io.reactivex.internal.operators.single.SingleZipIterable;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import io.reactivex.Single;

public final class PageSetApi {


    public static Single<HashMap<String, Set<Collection>>> fetchCollections(Service service, Set<String> pageSets) {
        // No requests are made for an empty set. The result is an empty map.
        if (pageSets.isEmpty())
            return Single.just(new HashMap<>());
        // Insertion order keeps the requests aligned with the iteration order of pageSets.
        Set<Single<JsonElement>> requests = new LinkedHashSet<>(pageSets.size());
        for (String pageSetId : pageSets) {
            // pageSetId is inserted unescaped. For example, "p1" gives
            // v1/pagesets/p1/collections/.
            requests.add(new ApiRequest(service,
                    String.format("v1/pagesets/%s/collections/", pageSetId))
                    .get());
        }
        androidx.fragment.app.u_2 asServiceCollections = new androidx.fragment.app.u_2(pageSets, 2);
        return new SingleZipIterable<>(requests, asServiceCollections);
    }

    public static Single<JsonElement> postCollections(String pageSetId, Service service, JsonObject issuePages) {
        ApiRequest request = new ApiRequest(service,
                String.format("v1/pagesets/%s/collections/", pageSetId));
        // The body is the JSON text of issuePages, and it is sent with PUT.
        request.body = issuePages.toString();
        return request.put();
    }

    /**
     * Creates a page set from an issue id and page numbers, and yields the id of the new page set.
     */
    public static Single<String> postIssuePages(Service service, String newspaperPublicationId, Set<Integer> issuePages) {
        ApiRequest request = new ApiRequest(service,
                "v1/pagesets/");
        JsonUtils.ObjectBuilder body = new JsonUtils.ObjectBuilder();
        body.object.addProperty("issue", newspaperPublicationId);
        body.object.add("pages", JsonUtils.toJsonArray(issuePages));
        request.setBody(body.object);
        return request.post().map(JsonMappers.ID_FROM_JSON);
    }

    public static Single<JsonElement> fetchPageSet(Service service, String pageSetId) {
        return new ApiRequest(service, String.format("v1/pagesets/%s", pageSetId)).get();
    }

    public static Single<JsonElement> fetchDirectLink(String pageSetId, Service service) {
        return new ApiRequest(service, String.format("v1/pagesets/%s/directlink/", pageSetId)).get();
    }
}
