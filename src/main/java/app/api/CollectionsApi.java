/*
 * Builds the collection requests of the API: deleting an article's collections, fetching the
 * general list, fetching a user's or profile's collections, and the JSON body that lists
 * collection ids. Each request is an ApiRequest on the given service. The two user paths set
 * requireAuth so the account's credentials go along, and each method returns the request's result
 * with the parsers or handlers chained as shown.
 */
package app.api;

import util.StringBuilderFactory;
import app.reading.ActionRunnable;
import catalog.loaders.JsonMappers;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileParsers;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import mappers.JsonFunctions;

import java.net.URLEncoder;
import java.util.Set;

public final class CollectionsApi {
    public static co.b_2 deleteArticleCollections(Service service, String articleId) {
        // The DELETE result is given to co.b_2.o, and an ActionRunnable for the same article id,
        // mode 2, is chained after it.
        return co.b_2.o(new ApiRequest(service, String.format("v1/articles/%s/collections/", articleId)).delete()).j(new ActionRunnable(articleId, 2));
    }

    public static co.v_2<JsonElement> fetchCollections(Service service) {
        ApiRequest apiRequest = new ApiRequest(service, "collections/");
        // The GET result is passed to ResponseMapper.ITEMS_PARSER, and
        // JsonFunctions.COLLECTIONS_ERROR_HANDLER is given next in the chain.
        return apiRequest.get().t(ResponseMapper.ITEMS_PARSER).w(JsonFunctions.COLLECTIONS_ERROR_HANDLER);
    }

    public static co.v_2 fetchUserCollections(Service service, String userName) {
        // The user name is URL-encoded before it joins the path, so a name with a space, such as a
        // b, becomes user/a+b/collections.
        ApiRequest apiRequest = new ApiRequest(service, StringBuilderFactory.create("user/").append(URLEncoder.encode(userName)).append("/collections").toString());
        apiRequest.requireAuth = true;
        CustomProfileParsers mapper = CustomProfileParsers.USER_COLLECTIONS;
        // Unlike getCollectionsForProfile, the answer is run through
        // CustomProfileParsers.USER_COLLECTIONS, with JsonMappers.EMPTY_JSON_ARRAY given alongside
        // it.
        return new po.t_2(new po.r(apiRequest.get(), mapper), JsonMappers.EMPTY_JSON_ARRAY, null);
    }

    /** The collections of a profile, as the server answers them; the request carries the account's credentials. */
    public static co.v_2<JsonElement> getCollectionsForProfile(Service service, String profileId) {
        ApiRequest apiRequest = new ApiRequest(service, StringBuilderFactory.create("user/").append(URLEncoder.encode(profileId)).append("/collections").toString());
        apiRequest.requireAuth = true;
        return apiRequest.get();
    }

    public static JsonObject buildCollectionsJson(Set<String> set) {
        JsonObject jsonObject = new JsonObject();
        // Both branches add a collections array, so an empty set still yields {"collections":[]},
        // while the set a, b yields [{"id":"a"},{"id":"b"}] in the set's iteration order.
        if (set.size() > 0) {
            JsonArray jsonArray = new JsonArray();
            for (String id : set) {
                JsonObject collection = new JsonObject();
                collection.addProperty("id", id);
                jsonArray.add(collection);
            }
            jsonObject.add("collections", jsonArray);
        } else {
            jsonObject.add("collections", new JsonArray());
        }
        return jsonObject;
    }
}
