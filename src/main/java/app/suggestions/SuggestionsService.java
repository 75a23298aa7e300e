package app.suggestions;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileParsers;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import app.api.SearchApi;
import app.search.Suggestion;
import services.ServiceHolder;

/**
 * Search suggestions of the service: the texts the server recommends for what the user typed
 * (fts/GetRecommendation), as publication suggestions.
 */
public final class SuggestionsService {
    private SuggestionsService() {
    }

    /** A suggested article search text. */
    public static final class SearchSuggestion {
        public final String value;

        public SearchSuggestion(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /** Up to count suggestions for pattern ("" for the service's general recommendations). */
    public static co.v_2<List<Suggestion>> load(String pattern, Service source, int count) {
        ApiRequest request = new ApiRequest(source != null ? source : ServiceHolder.current(), "fts/GetRecommendation");
        request.addQueryParam("pattern", pattern);
        request.addQueryParam("rowCount", String.valueOf(count));
        return request.get().t(CustomProfileParsers.RECOMMENDATIONS).t(SuggestionsService::toSuggestions);
    }

    private static List<Suggestion> toSuggestions(Object recommendations) {
        List<Suggestion> suggestions = new ArrayList<>();
        for (Object item : (List<?>) recommendations) {
            String text = ((SearchApi.SearchSuggestion) item).text;
            if (text != null && !text.isEmpty()) {
                suggestions.add(new Suggestion(text));
            }
        }
        return suggestions;
    }
}
