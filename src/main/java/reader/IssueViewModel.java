package reader;

import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.settings.AppConfig;
import io.reactivex.Single;

/**
 * The model of an open issue: its reading state (the issue's settings, among them the edition
 * to open by default) and the access check of editions (CallbackDispatcher apply, other kinds).
 */
public class IssueViewModel extends ViewModel {
    public final AppConfig config;
    public final AccessRepository accessRepository;
    public final ReadingState readingState = new ReadingState();

    public IssueViewModel(AppConfig config, AccessRepository accessRepository) {
        this.config = config;
        this.accessRepository = accessRepository;
    }

    public static final class ReadingState {
        public final IssueData issueData = new IssueData();
    }

    public static final class IssueData {
        public final Settings settings = new Settings();
    }

    public static final class Settings {
        /** The edition opened by default, or null for the issue itself. */
        public String defaultEdition;
    }

    /** Asks the service which of the given issues the reader may open. */
    public static class AccessRepository {
        public final Service service;

        public AccessRepository(Service service) {
            this.service = service;
        }

        /** The issue ids the reader may open, of those asked for (v1/issues/access). */
        public Single<List<String>> checkAccess(List<String> issueIds) {
            JsonObject body = new JsonObject();
            JsonArray ids = new JsonArray();
            for (String id : issueIds) {
                ids.add(id);
            }
            body.add("issueIds", ids);
            ApiRequest request = new ApiRequest(service, "v1/issues/access");
            request.setBody(body);
            return request.post().map(json -> {
                List<String> allowed = new ArrayList<>();
                if (json != null && json.isJsonArray()) {
                    for (JsonElement id : json.getAsJsonArray()) {
                        allowed.add(id.getAsString());
                    }
                }
                return allowed;
            });
        }
    }
}
