package app.linking;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.reader.newspaper.IssueInfo;

/**
 * Kind 1: the issues the user read last (user/getlatestreadissues: an array, or an object with
 * Items) as IssueInfos of the service.
 */
public final class IssueLinker implements fo.i_2<JsonElement, List<IssueInfo>> {
    public final Service service;
    public final int kind;

    public IssueLinker(Service service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public List<IssueInfo> apply(JsonElement json) {
        List<IssueInfo> issues = new ArrayList<>();
        JsonArray items = json != null && json.isJsonArray() ? json.getAsJsonArray() : null;
        if (items == null && json != null && json.isJsonObject()) {
            JsonElement child = json.getAsJsonObject().has("Items") ? json.getAsJsonObject().get("Items") : json.getAsJsonObject().get("items");
            items = child != null && child.isJsonArray() ? child.getAsJsonArray() : null;
        }
        if (items == null) {
            return issues;
        }
        for (JsonElement element : items) {
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject item = element.getAsJsonObject();
            IssueInfo issue = new IssueInfo();
            issue.cid = text(item, "Cid", "cid");
            issue.title = text(item, "Title", "title");
            issue.serviceName = this.service != null ? this.service.getName() : null;
            String date = text(item, "IssueDate", "issueDate");
            if (date != null) {
                try {
                    issue.issueDate = pp.h_2.A(date);
                } catch (RuntimeException e) {
                    ju.a_2.a(e);
                }
            }
            if (issue.cid != null) {
                issues.add(issue);
            }
        }
        return issues;
    }

    private static String text(JsonObject item, String... names) {
        for (String name : names) {
            JsonElement value = item.get(name);
            if (value != null && !value.isJsonNull()) {
                return value.getAsString();
            }
        }
        return null;
    }
}
