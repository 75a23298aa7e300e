package network;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.books.UnsupportedBookDataSource;
import app.component2.AppContainer;
import app.dispatch.IssueRepository;
import app.reader.newspaper.IssueInfo;
import io.reactivex.Single;
import issues.IssueStateController;
import services.ServiceHolder;

/**
 * The requests of the account-settings migration; kind selects them (5: the issues of a profile). fetch gives the
 * keys of the issues in an account's profile, load the issue of a key; as an IssueStateController it then keeps the
 * migrated issue in the target's library (NewspaperConsumer).
 */
public final class NetworkTask extends IssueStateController {

    public final int kind;

    public NetworkTask(int kind) {
        super(new IssueRepository(new UnsupportedBookDataSource(), AppContainer.getInstance().getServiceManager()),
                AppContainer.getInstance().crashReporter);
        if (kind != 5) {
            throw new IllegalArgumentException("NetworkTask kind " + kind + " is not known");
        }
        this.kind = kind;
    }

    /** The keys of the issues in the profile of the account on the service (its current account when accountId is null). */
    public Single<List<String>> fetch(Service service, String accountId) {
        ApiRequest request = new ApiRequest(service, "v1/profiles/" + (accountId != null ? accountId : "current") + "/issues");
        return request.get().map(NetworkTask::issueKeys);
    }

    /** The issue of the key on the current service; waits for the answer. */
    public IssueInfo load(String issueKey) {
        Service service = ServiceHolder.getCurrent();
        JsonObject item = app.api.IssueRequests.getIssueInfo(service, issueKey).blockingGet().getAsJsonObject();
        IssueInfo issue = new IssueInfo();
        issue.cid = text(item, "cid");
        issue.title = text(item, "title");
        String id = text(item, "issueId");
        issue.issueId = id != null ? Long.parseLong(id) : 0L;
        issue.serviceName = service != null ? service.getName() : null;
        return issue;
    }

    private static List<String> issueKeys(JsonElement json) {
        List<String> keys = new ArrayList<>();
        if (json != null && json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) {
                String key = element.isJsonObject() ? text(element.getAsJsonObject(), "issueId") : element.getAsString();
                if (key != null) {
                    keys.add(key);
                }
            }
        }
        return keys;
    }

    private static String text(JsonObject item, String name) {
        JsonElement value = item.get(name);
        return value != null && !value.isJsonNull() ? value.getAsString() : null;
    }
}
