/*
 * Wraps the full-text search endpoints of the current service: recommendations for a typed
 * pattern, the stored search history, and removing that history for one search area. Each method
 * builds a GET on ServiceHolder.current() with query parameters and hands the answer to a parser
 * from CustomProfileParsers or JsonFunctions. SearchSuggestion is the text item of a suggestion.
 */
package app.api;

import services.ServiceHolder;
import android.text.TextUtils;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileParsers;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import history.SearchHistoryItem;
import mappers.JsonFunctions;

import java.util.List;

public final class SearchApi {

    public static final class SearchSuggestion {
        public String text;

        public SearchSuggestion(String text) {
            this.text = text;
        }

                @Override
                public final String toString() {
                    // Null or empty text falls back to Object's toString, so a suggestion never
                    // prints as an empty string.
                    return !TextUtils.isEmpty(this.text) ? this.text : super.toString();
                }
    }

    public static co.v_2<List<SearchSuggestion>> fetchRecommendations(String pattern, int rowCount) {
            ApiRequest request = new ApiRequest(ServiceHolder.current(), "fts/GetRecommendation");
            request.addQueryParam("pattern", pattern);
            request.addQueryParam("rowCount", String.valueOf(rowCount));
            CustomProfileParsers mapper = CustomProfileParsers.RECOMMENDATIONS;
            return request.get().t(mapper);
        }


        public static co.v_2<List<SearchHistoryItem>> fetchSearchHistory(String pattern, int searchArea, int rowCount) {
            ApiRequest request = new ApiRequest(ServiceHolder.current(), "fts/GetHistory");
            // useContentProxy is sent as true on every history request.
            request.addQueryParam("useContentProxy", String.valueOf(true));
            // The area goes out as SearchArea with a capital S, while pattern and rowCount are
            // lower-case.
            request.addQueryParam("SearchArea", String.valueOf(searchArea));
            request.addQueryParam("pattern", pattern);
            request.addQueryParam("rowCount", String.valueOf(rowCount));
            JsonFunctions mapper = JsonFunctions.HISTORY_PARSER;
            return request.get().t(mapper);
        }


        public static co.b_2 removeSearchHistory(int searchArea) {
            ApiRequest request = new ApiRequest(ServiceHolder.current(), "fts/RemoveHistory");
            request.addQueryParam("SearchArea", String.valueOf(searchArea));
            // The removal is sent as a GET, and the method returns what ko.k_2 makes of that
            // request.
            final co.v_2 single = request.get();
            return new ko.k_2(single);
        }

}
