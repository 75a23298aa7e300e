// Stand-in for the content server (the real one can't be had): the JSON REST paths under the base url
// that get-base-urls hands out, answered from the data store.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class RestApi {
    /** An answer: HTTP status and JSON body (null for no body). */
    public static final class Answer {
        public final int status;
        public final JsonElement body;

        Answer(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private final DataStore store;

    public RestApi(DataStore store) {
        this.store = store;
    }

    /**
     * path is relative to the REST base ("v1/articles/700001"); session is the caller's session from
     * its verification header, or null.
     */
    public Answer handle(String method, String path, Map<String, String> query, String body, DataStore.Session session) {
        Answer answer = route(method, path.replaceAll("/+$", ""), query, body, session);
        if ("true".equalsIgnoreCase(query.get("useContentProxy"))) {
            JsonObject wrapper = new JsonObject();
            boolean ok = answer.status >= 200 && answer.status < 300;
            wrapper.addProperty("Status", ok ? "success" : "error");
            wrapper.add("Data", answer.body == null ? new JsonObject() : answer.body);
            return new Answer(200, wrapper);
        }
        return answer;
    }

    private Answer route(String method, String path, Map<String, String> query, String body, DataStore.Session session) {
        String[] parts = path.split("/");
        if (path.equals("v1/clientconfig")) {
            JsonElement config = this.store.root.get("clientConfig");
            return ok(config == null ? new JsonObject() : config);
        }
        if (path.equals("v1/translations/languages")) {
            JsonElement languages = this.store.root.get("translationLanguages");
            return ok(languages == null ? new JsonArray() : languages);
        }
        if (path.equals("v1/homefeed/token")) {
            return ok(object("Token", "0"));
        }
        if (path.equals("v1/homefeed/items")) {
            return homeFeed(session, query);
        }
        if (parts.length == 3 && path.startsWith("v1/articles/")) {
            JsonObject article = this.store.article(parts[2]);
            return article == null ? fail(404, "No article " + parts[2]) : ok(article(article, session));
        }
        if (path.equals("articles/GetItems")) {
            JsonArray items = new JsonArray();
            for (String id : query.getOrDefault("articles", "").split(",")) {
                JsonObject article = this.store.article(id.trim());
                if (article != null) {
                    items.add(article(article, session));
                }
            }
            JsonObject result = new JsonObject();
            result.add("Articles", items);
            return ok(result);
        }
        if (path.equals("fts/SearchArticles")) {
            return searchArticles(session, query.getOrDefault("query", ""), number(query.get("page"), 1),
                    number(query.get("pageSize"), 18), query.getOrDefault("sort", "Relevance"));
        }
        if (path.equals("fts/GetRecommendation")) {
            return recommendations(session, query.getOrDefault("pattern", ""), number(query.get("rowCount"), 10));
        }
        if (path.equals("fts/GetHistory") || path.equals("fts/RemoveHistory")) {
            if (session == null) {
                return fail(401, "Sign-in required");
            }
            JsonArray items = new JsonArray();
            synchronized (session.account) {
                if (path.equals("fts/RemoveHistory")) {
                    session.account.searchHistory.clear();
                }
                for (String pattern : session.account.searchHistory) {
                    items.add(object("Text", pattern));
                }
            }
            JsonObject result = new JsonObject();
            result.add("Items", items);
            return ok(result);
        }
        if (path.equals("catalog/navigationpath")) {
            return navigationPath(query.getOrDefault("pathUri", ""));
        }
        if (path.equals("client/route/publication/ResolveByCountryAndPublicationName")) {
            for (JsonObject p : this.store.publications()) {
                if (DataStore.text(p, "country", "").equalsIgnoreCase(query.getOrDefault("country", ""))
                        && slug(DataStore.text(p, "title", "")).equals(slug(query.getOrDefault("publication", "")))) {
                    return ok(publication(p));
                }
            }
            return fail(404, "No such publication");
        }
        if (path.equals("user/settings")) {
            if (session == null) {
                return fail(401, "Sign-in required");
            }
            return settings(session.account.settings, method, body);
        }
        if (path.startsWith("v1/accounts/current")) {
            if (session == null) {
                return fail(401, "Sign-in required");
            }
            return account(session.account, method, path.substring("v1/accounts/current".length()), body);
        }
        return fail(404, "Unknown path " + path);
    }

    private Answer account(DataStore.Account account, String method, String rest, String body) {
        synchronized (account) {
            switch (rest) {
                case "":
                    if (method.equals("DELETE")) {
                        this.store.deleteAccount(account);
                        return new Answer(204, null);
                    }
                    JsonObject info = new JsonObject();
                    info.addProperty("userId", Long.toString(account.accountNumber));
                    info.addProperty("userName", account.userName);
                    info.addProperty("userKey", account.userName);
                    info.addProperty("isDeviceAccount", account.device);
                    return ok(info);
                case "/profile":
                    if (!method.equals("GET")) {
                        JsonObject update = parse(body);
                        for (String key : new String[]{"email", "firstName", "lastName", "emailOptIn"}) {
                            if (update.has(key)) {
                                account.data.add(key, update.get(key));
                            }
                        }
                    }
                    JsonObject profile = new JsonObject();
                    profile.addProperty("userId", Long.toString(account.accountNumber));
                    profile.addProperty("userName", account.userName);
                    for (String key : new String[]{"email", "firstName", "lastName", "emailOptIn"}) {
                        if (account.data.has(key)) {
                            profile.add(key, account.data.get(key));
                        }
                    }
                    return ok(profile);
                case "/notificationsettings":
                    return settings(account.settings, method, body);
                case "/email":
                    JsonObject email = parse(body);
                    if (!email.has("email")) {
                        return fail(400, "No email");
                    }
                    account.data.add("email", email.get("email"));
                    return ok(new JsonObject());
                case "/password":
                    JsonObject change = parse(body);
                    if (account.device || !account.password.equals(DataStore.text(change, "currentPassword", ""))
                            || DataStore.text(change, "newPassword", "").isEmpty()) {
                        return fail(400, "Password not changed");
                    }
                    account.password = change.get("newPassword").getAsString();
                    return ok(new JsonObject());
                default:
                    return fail(404, "Unknown account path " + rest);
            }
        }
    }

    private Answer settings(JsonObject settings, String method, String body) {
        synchronized (settings) {
            if (!method.equals("GET")) {
                for (Map.Entry<String, JsonElement> e : parse(body).entrySet()) {
                    settings.add(e.getKey(), e.getValue());
                }
            }
            return ok(settings.deepCopy());
        }
    }

    /** The articles of the data file, newest issue first, a page at a time; the token is the next offset. */
    private Answer homeFeed(DataStore.Session session, Map<String, String> query) {
        List<JsonObject> all = this.store.articles();
        all.sort((a, b) -> DataStore.text(b, "issue", "").compareTo(DataStore.text(a, "issue", "")));
        int start = number(query.get("token"), 0);
        int limit = number(query.get("limit"), 20);
        JsonArray items = new JsonArray();
        for (int i = Math.max(0, start); i < all.size() && items.size() < limit; i++) {
            items.add(article(all.get(i), session));
        }
        JsonObject page = new JsonObject();
        page.add("Items", items);
        int next = start + items.size();
        page.addProperty("Token", next < all.size() ? Integer.toString(next) : "");
        return ok(page);
    }

    private Answer recommendations(DataStore.Session session, String pattern, int rowCount) {
        String needle = pattern.toLowerCase(Locale.ROOT).trim();
        JsonArray items = new JsonArray();
        if (!needle.isEmpty()) {
            for (JsonObject p : this.store.publications()) {
                addMatch(items, DataStore.text(p, "title", ""), needle, rowCount);
            }
            for (JsonObject a : this.store.articles()) {
                addMatch(items, DataStore.text(a, "title", ""), needle, rowCount);
            }
            if (session != null) {
                synchronized (session.account) {
                    session.account.searchHistory.remove(pattern.trim());
                    session.account.searchHistory.add(0, pattern.trim());
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("Items", items);
        return ok(result);
    }

    private static void addMatch(JsonArray items, String title, String needle, int rowCount) {
        if (items.size() < rowCount && title.toLowerCase(Locale.ROOT).contains(needle)) {
            items.add(object("Text", title));
        }
    }

    /** A catalog path: a country, a language or a cid of the data file. */
    private Answer navigationPath(String pathUri) {
        String first = pathUri.split("/")[0].trim();
        for (String key : new String[]{"country", "language", "cid"}) {
            for (JsonObject p : this.store.publications()) {
                if (DataStore.text(p, key, "").equalsIgnoreCase(first)) {
                    JsonObject result = new JsonObject();
                    result.addProperty(key, DataStore.text(p, key, ""));
                    return ok(result);
                }
            }
        }
        return fail(404, "No catalog path " + pathUri);
    }

    private JsonObject publication(JsonObject p) {
        JsonObject result = new JsonObject();
        result.addProperty("cid", DataStore.text(p, "cid", ""));
        result.addProperty("title", DataStore.text(p, "title", ""));
        result.addProperty("country", DataStore.text(p, "country", ""));
        result.addProperty("language", DataStore.text(p, "language", ""));
        List<String> dates = this.store.issueDates(p);
        if (!dates.isEmpty()) {
            result.addProperty("latestIssueDate", dates.get(0));
        }
        return result;
    }

    /**
     * The articles whose title, subtitle or text holds the query (case-insensitive), newest first
     * for sort "Date"; one page of pageSize (pages count from 1) with the total found.
     */
    private Answer searchArticles(DataStore.Session session, String text, int page, int pageSize, String sort) {
        String needle = text.toLowerCase(Locale.ROOT).trim();
        List<JsonObject> found = new java.util.ArrayList<>();
        if (!needle.isEmpty()) {
            for (JsonObject a : this.store.articles()) {
                StringBuilder haystack = new StringBuilder(DataStore.text(a, "title", "")).append(' ')
                        .append(DataStore.text(a, "subtitle", ""));
                for (JsonElement block : DataStore.array(a, "blocks")) {
                    haystack.append(' ').append(block.getAsString());
                }
                if (haystack.toString().toLowerCase(Locale.ROOT).contains(needle)) {
                    found.add(a);
                }
            }
        }
        if ("Date".equalsIgnoreCase(sort)) {
            found.sort((x, y) -> DataStore.text(y, "issue", "").compareTo(DataStore.text(x, "issue", "")));
        }
        JsonArray items = new JsonArray();
        int from = Math.max(0, (Math.max(page, 1) - 1) * pageSize);
        for (int i = from; i < found.size() && i < from + pageSize; i++) {
            items.add(article(found.get(i), session));
        }
        JsonObject result = new JsonObject();
        result.add("Articles", items);
        result.addProperty("Total", found.size());
        return ok(result);
    }

    /** An article as the app reads it; without access only its first block is sent. */
    private JsonObject article(JsonObject a, DataStore.Session session) {
        JsonObject p = this.store.publication(DataStore.text(a, "cid", ""));
        boolean accessible = this.store.canRead(session == null ? null : session.account, p, a);
        JsonObject out = new JsonObject();
        out.addProperty("Id", DataStore.text(a, "id", ""));
        out.addProperty("Title", DataStore.text(a, "title", ""));
        out.addProperty("Subtitle", DataStore.text(a, "subtitle", ""));
        out.addProperty("Byline", DataStore.text(a, "byline", ""));
        out.addProperty("Date", DataStore.text(a, "issue", "") + "T00:00:00");
        out.addProperty("Language", DataStore.text(p, "language", ""));
        out.addProperty("Section", DataStore.text(a, "section", ""));
        out.addProperty("Issue", DataStore.text(a, "cid", "") + DataStore.text(a, "issue", "").replace("-", ""));
        out.addProperty("IssueTitle", DataStore.text(p, "title", ""));
        out.addProperty("Page", number(DataStore.text(a, "page", null), 1));
        out.addProperty("IsAccessible", accessible);
        JsonArray blocks = new JsonArray();
        for (JsonElement block : DataStore.array(a, "blocks")) {
            if (!accessible && blocks.size() > 0) {
                break;
            }
            blocks.add(object("Text", block.getAsString()));
        }
        out.add("Blocks", blocks);
        return out;
    }

    static String slug(String text) {
        return text.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    private static JsonObject parse(String body) {
        try {
            JsonElement e = body == null || body.isEmpty() ? null : JsonParser.parseString(body);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static JsonObject object(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static int number(String value, int fallback) {
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Answer ok(JsonElement body) {
        return new Answer(200, body);
    }

    private static Answer fail(int status, String message) {
        return new Answer(status, object("message", message));
    }
}
