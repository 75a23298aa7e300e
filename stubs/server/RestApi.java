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
    /** Page sets made with v1/pagesets, by id: {issue, pages}. */
    private final Map<String, JsonObject> pageSets = new java.util.LinkedHashMap<>();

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
        if (parts.length == 4 && path.startsWith("social/profiles/") && parts[3].equals("feed")) {
            return profileFeed(parts[2], session, query);
        }
        Answer sections = sections(path, parts, query, session);
        if (sections != null) {
            return sections;
        }
        Answer collections = collections(method, path, parts, body, session);
        if (collections != null) {
            return collections;
        }
        if (parts.length == 4 && path.startsWith("v1/articles/") && parts[3].equals("directlink")) {
            return this.store.article(parts[2]) == null ? fail(404, "No article " + parts[2])
                    : ok(object("url", "https://links.example/a/" + parts[2]));
        }
        if (path.equals("preload")) {
            // the popup page's preloaded feed: none is held here
            return ok(new JsonObject());
        }
        if (path.startsWith("articlecomments/")) {
            return comments(path.substring("articlecomments/".length()), query, body, session);
        }
        if (parts.length == 3 && path.startsWith("v1/articles/")) {
            JsonObject article = this.store.article(parts[2]);
            if (article != null && query.containsKey("language")) {
                return translated(article, query.get("language"), session);
            }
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
        if (path.equals("v1/collect/batch") || path.equals("ReadArticles/Add")) {
            // Reading statistics: kept with the account of the access token (a get-auth-ticket ticket).
            DataStore.Account reader = this.store.ticketAccount(query.get("accessToken"));
            if (reader == null) {
                return fail(401, "Unknown access token");
            }
            this.store.collect(reader, JsonParser.parseString(body).getAsJsonObject());
            return new Answer(200, null);
        }
        if (path.equals("v1/profiles/current/issues") && method.equals("POST")) {
            // the reading profile: the issues of what the account opened or ordered, kept in its data ("profileIssues")
            if (session == null) {
                return fail(401, "Sign-in required");
            }
            synchronized (this.store) {
                if (!session.account.data.has("profileIssues")) {
                    session.account.data.add("profileIssues", new JsonArray());
                }
                session.account.data.getAsJsonArray("profileIssues").add(parse(body).get("issueId"));
                return ok(session.account.data.getAsJsonArray("profileIssues").deepCopy());
            }
        }
        if (path.equals("social/vote")) {
            return vote(query.getOrDefault("id", ""), number(query.get("vote"), 0), session);
        }
        if (path.equals("IssueInfo/GetIssueInfo")) {
            // an issue (cid, then yyyyMMdd): its page count (its publication's "pages") and page layout
            String issue = query.getOrDefault("issue", "");
            JsonObject p = this.store.publication(issue.length() > 8 ? issue.substring(0, issue.length() - 8) : issue);
            if (p == null) {
                return fail(404, "No issue " + issue);
            }
            JsonObject info = new JsonObject();
            info.addProperty("Pages", Integer.parseInt(DataStore.text(p, "pages", "1")));
            info.add("Layout", object("LayoutVersion", "1"));
            info.add("Newspaper", object("IsRightToLeft", "false"));
            return ok(info);
        }
        if (path.equals("pagesmetadata")) {
            // the articles on an issue's pages (cid, then yyyyMMdd; the pages' numbers, comma-separated,
            // none for all pages), as articles/GetItems gives them
            JsonArray items = new JsonArray();
            List<String> pages = java.util.Arrays.asList(query.getOrDefault("pagenumbers", "").split(","));
            for (JsonObject a : this.store.articles()) {
                String issue = DataStore.text(a, "cid", "") + DataStore.text(a, "issue", "").replace("-", "");
                if (issue.equals(query.get("issue")) && (query.getOrDefault("pagenumbers", "").isEmpty()
                        || pages.contains(String.valueOf(number(DataStore.text(a, "page", null), 1))))) {
                    items.add(article(a, session));
                }
            }
            JsonObject result = new JsonObject();
            result.add("Articles", items);
            return ok(result);
        }
        if (path.equals("v1/pagesets") && "POST".equals(method)) {
            synchronized (this.pageSets) {
                String id = "ps" + (this.pageSets.size() + 1);
                this.pageSets.put(id, JsonParser.parseString(body).getAsJsonObject());
                return ok(object("id", id));
            }
        }
        if (parts.length == 4 && path.startsWith("v1/pagesets/") && parts[3].equals("directlink")) {
            synchronized (this.pageSets) {
                return this.pageSets.containsKey(parts[2])
                        ? ok(object("url", "http://127.0.0.1/pagesets/" + parts[2])) : fail(404, "No page set " + parts[2]);
            }
        }
        if (path.equals("webcontent")) {
            // the partner web content of an app page: {height, html, admob}
            JsonObject content = new JsonObject();
            content.addProperty("height", 120);
            content.addProperty("html", "<p>" + query.getOrDefault("page", "") + " " + query.getOrDefault("cid", "") + "</p>");
            content.addProperty("admob", 0);
            return ok(content);
        }
        if (path.equals("ExternalAuth/AuthorizeToken")) {
            // Stands in for the identity provider too: a non-empty token names the provider's user;
            // a sign-up makes (once) the account "<provider>-<token>". The answer is a ticket for it.
            if (session == null) {
                return fail(401, "Sign-in required");
            }
            JsonObject request = parse(body);
            String provider = DataStore.text(request, "provider", "");
            String token = DataStore.text(request, "token", "");
            if (provider.isEmpty() || token.isEmpty()) {
                return fail(401, "Invalid external token");
            }
            DataStore.Account external = this.store.externalAccount(provider + "-" + token,
                    "signup".equals(DataStore.text(request, "authType", "")));
            if (external == null) {
                return fail(404, "No account for this external user");
            }
            return ok(object("ticket", this.store.issueTicket(external)));
        }
        if (parts.length <= 3 && path.startsWith("profile/ExternalSystems")) {
            // The external systems linked to the account: its data's externalSystems ids; DELETE .../{id} unlinks one.
            if (session == null) {
                return fail(401, "Sign-in required");
            }
            synchronized (session.account) {
                if (!session.account.data.has("externalSystems")) {
                    session.account.data.add("externalSystems", new JsonArray());
                }
                JsonArray linked = session.account.data.getAsJsonArray("externalSystems");
                if (parts.length == 3) {
                    return method.equals("DELETE") && linked.remove(new com.google.gson.JsonPrimitive(parts[2]))
                            ? ok(new JsonObject()) : fail(404, "Not linked: " + parts[2]);
                }
                JsonArray answer = new JsonArray();
                for (JsonElement id : linked) {
                    answer.add(object("ProfileId", id.getAsString()));
                }
                return ok(answer);
            }
        }
        if (path.equals("social/UploadPhoto") || path.equals("social/profiles/current")) {
            if (session == null) {
                return fail(401, "Sign-in required");
            }
            synchronized (session.account) {
                if (path.equals("social/UploadPhoto")) {
                    // A multipart POST whose part PhotoFile is the picture; the account's avatar becomes it.
                    if (!method.equals("POST") || !body.contains("name=\"PhotoFile\"")) {
                        return fail(400, "No PhotoFile");
                    }
                    int count = session.account.data.has("photoUploads") ? session.account.data.get("photoUploads").getAsInt() + 1 : 1;
                    session.account.data.addProperty("photoUploads", count);
                    session.account.data.addProperty("photoBytes", body.length());
                    session.account.data.addProperty("avatarUrl", "photos/" + session.account.userName + ".jpg?v=" + count);
                    return ok(new JsonObject());
                }
                JsonObject profile = new JsonObject();
                profile.addProperty("UserName", session.account.userName);
                if (session.account.data.has("avatarUrl")) {
                    profile.add("AvatarUrl", session.account.data.get("avatarUrl"));
                }
                return ok(profile);
            }
        }
        if (path.equals("user/settings")) {
            if (session == null) {
                return fail(401, "Sign-in required");
            }
            return settings(session.account.settings, method, body);
        }
        if (parts.length == 4 && path.startsWith("gifts/campaigns/") && parts[3].equals("allocategift") && "POST".equals(method)) {
            // A gift of a campaign goes to a signed-in reader while the campaign has claims left.
            if (session == null) {
                return fail(401, "Not signed in");
            }
            for (JsonElement e : DataStore.array(this.store.root, "giftCampaigns")) {
                JsonObject campaign = e.getAsJsonObject();
                if (DataStore.text(campaign, "id", "").equals(parts[2])) {
                    synchronized (campaign) {
                        int remaining = number(DataStore.text(campaign, "remaining", "0"), 0);
                        if (remaining <= 0) {
                            return fail(410, "No gifts left");
                        }
                        campaign.addProperty("remaining", remaining - 1);
                    }
                    JsonObject gift = new JsonObject();
                    gift.addProperty("campaignId", parts[2]);
                    gift.addProperty("cid", DataStore.text(campaign, "cid", ""));
                    gift.addProperty("claimed", true);
                    return ok(gift);
                }
            }
            return fail(404, "No campaign " + parts[2]);
        }
        if (parts.length == 5 && path.startsWith("subscriptions/behaviourprofiles/") && parts[3].equals("cases")) {
            // The web page where a signed-in reader manages the subscription of a behaviour profile.
            if (session == null) {
                return fail(401, "Not signed in");
            }
            JsonObject link = new JsonObject();
            link.addProperty("url", "https://account.reader.example/" + parts[4].toLowerCase() + "?profile=" + parts[2]);
            return ok(link);
        }
        if (path.equals("subscriptions/trial/eligibility")) {
            // A free trial only for a signed-in account that holds no subscription and hasn't had a trial.
            if (session == null) {
                return fail(401, "Not signed in");
            }
            DataStore.Account reader = session.account;
            JsonObject answer = new JsonObject();
            answer.addProperty("eligible", !reader.device && !reader.isSubscribed() && !DataStore.flag(reader.data, "trialUsed"));
            answer.addProperty("promoCode", "TRIAL7");
            return ok(answer);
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
                case "/settings/onboarding":
                    // {"status": code}: -1 unknown, 0 not completed, 1 completed, 2 cancelled
                    if (!method.equals("GET") && parse(body).has("status")) {
                        account.data.add("onboardingStatus", parse(body).get("status"));
                    }
                    JsonObject onboarding = new JsonObject();
                    onboarding.add("status", account.data.has("onboardingStatus")
                            ? account.data.get("onboardingStatus") : new com.google.gson.JsonPrimitive(-1));
                    return ok(onboarding);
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

    /** A social profile's feed: the articles of the data file's profile, paged by token; 404 for a profile it doesn't hold. */
    private Answer profileFeed(String id, DataStore.Session session, Map<String, String> query) {
        for (JsonElement e : DataStore.array(this.store.root, "profiles")) {
            if (id.equals(DataStore.text(e.getAsJsonObject(), "id", ""))) {
                JsonArray ids = DataStore.array(e.getAsJsonObject(), "articles");
                int start = number(query.get("token"), 0);
                int limit = number(query.get("pageSize"), 20);
                JsonArray items = new JsonArray();
                for (int i = Math.max(0, start); i < ids.size() && items.size() < limit; i++) {
                    items.add(article(this.store.article(ids.get(i).getAsString()), session));
                }
                JsonObject page = new JsonObject();
                page.add("Items", items);
                if (start + items.size() < ids.size()) {
                    // the last page carries no token
                    page.addProperty("Token", Integer.toString(start + items.size()));
                }
                return ok(page);
            }
        }
        return fail(404, "No profile " + id);
    }

    private Answer recommendations(DataStore.Session session, String pattern, int rowCount) {
        String needle = pattern.toLowerCase(Locale.ROOT).trim();
        JsonArray items = new JsonArray();
        if (needle.isEmpty()) {
            // no pattern: the general recommendations, the publications' titles
            for (JsonObject p : this.store.publications()) {
                if (items.size() < rowCount) {
                    items.add(object("Text", DataStore.text(p, "title", "")));
                }
            }
        } else {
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
    /**
     * The article in another language (v1/articles/{id}?language=): its title, subtitle and blocks from
     * the data file's translations of it into that language; 404 for a language it has none in.
     */
    private Answer translated(JsonObject a, String language, DataStore.Session session) {
        String id = DataStore.text(a, "id", "");
        String original = DataStore.text(this.store.publication(DataStore.text(a, "cid", "")), "language", "");
        if (language.equalsIgnoreCase(original)) {
            return ok(article(a, session));
        }
        JsonObject all = this.store.root.getAsJsonObject("translations");
        JsonElement texts = all != null && all.has(id) ? all.getAsJsonObject(id).get(language) : null;
        if (texts == null) {
            return fail(404, "No " + language + " translation of article " + id);
        }
        JsonObject copy = a.deepCopy();
        for (Map.Entry<String, JsonElement> text : texts.getAsJsonObject().entrySet()) {
            copy.add(text.getKey(), text.getValue());
        }
        JsonObject out = article(copy, session);
        out.addProperty("Language", language);
        out.addProperty("OriginalLanguage", original);
        return ok(out);
    }

    private JsonObject article(JsonObject a, DataStore.Session session) {
        JsonObject p = this.store.publication(DataStore.text(a, "cid", ""));
        boolean accessible = this.store.canRead(session == null ? null : session.account, p, a);
        JsonObject out = new JsonObject();
        out.addProperty("Id", DataStore.text(a, "id", ""));
        out.addProperty("Title", DataStore.text(a, "title", ""));
        out.addProperty("Slug", slug(DataStore.text(a, "title", "")));
        out.addProperty("Subtitle", DataStore.text(a, "subtitle", ""));
        out.addProperty("Byline", DataStore.text(a, "byline", ""));
        out.addProperty("Date", DataStore.text(a, "issue", "") + "T00:00:00");
        out.addProperty("Language", DataStore.text(p, "language", ""));
        out.addProperty("Section", DataStore.text(a, "section", ""));
        out.addProperty("Issue", DataStore.text(a, "cid", "") + DataStore.text(a, "issue", "").replace("-", ""));
        out.addProperty("IssueTitle", DataStore.text(p, "title", ""));
        out.addProperty("Page", number(DataStore.text(a, "page", null), 1));
        out.addProperty("IsAccessible", accessible);
        // comments and votes as the comments route and social/vote keep them
        out.addProperty("CanComment", true);
        synchronized (this.store) {
            out.addProperty("CommentsCount", thread(DataStore.text(a, "id", "")).size());
            int[] votes = votes(a);
            out.addProperty("LikeCount", votes[0]);
            out.addProperty("DislikeCount", votes[1]);
        }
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

    /**
     * The home feed's sections: v1/interests (the sections of the articles, those of publications in
     * the locale's language first; one page), v1/categories/{id}[/locales/{l}]/feed/items (the
     * articles of the section whose slug is id, by offset and limit) and
     * v1/publications/feed/latest-news (the newest articles, paged like the home feed). Null for
     * other paths.
     */
    private Answer sections(String path, String[] parts, Map<String, String> query, DataStore.Session session) {
        if (path.equals("v1/interests")) {
            String language = query.getOrDefault("locale", "");
            java.util.LinkedHashMap<String, String> found = new java.util.LinkedHashMap<>();
            for (boolean ownLanguage : new boolean[]{true, false}) {
                for (JsonObject a : this.store.articles()) {
                    JsonObject p = this.store.publication(DataStore.text(a, "cid", ""));
                    String section = DataStore.text(a, "section", "");
                    if (!section.isEmpty() && ownLanguage == DataStore.text(p, "language", "").equalsIgnoreCase(language)) {
                        found.putIfAbsent(slug(section), section);
                    }
                }
            }
            JsonArray items = new JsonArray();
            if (number(query.get("page"), 0) == 0) {
                for (Map.Entry<String, String> e : found.entrySet()) {
                    JsonObject item = object("id", e.getKey());
                    item.addProperty("name", e.getValue());
                    items.add(item);
                }
            }
            JsonObject result = new JsonObject();
            result.add("items", items);
            return ok(result);
        }
        if (parts.length >= 4 && parts[0].equals("v1") && parts[1].equals("categories") && path.endsWith("/feed/items")) {
            int offset = number(query.get("offset"), 0);
            int limit = number(query.get("limit"), 20);
            JsonArray items = new JsonArray();
            int index = 0;
            for (JsonObject a : this.store.articles()) {
                if (slug(DataStore.text(a, "section", "")).equals(parts[2]) && index++ >= offset && items.size() < limit) {
                    items.add(article(a, session));
                }
            }
            JsonObject result = new JsonObject();
            result.add("Items", items);
            return ok(result);
        }
        if (path.equals("v1/publications/feed/latest-news")) {
            return homeFeed(session, query);
        }
        if (path.equals("user/getlatestreadissues")) {
            // the stand-in keeps no reading history per issue: nothing read yet
            JsonObject result = new JsonObject();
            result.add("Items", new JsonArray());
            return ok(result);
        }
        return null;
    }

    /** The collections (those of the data file, then those created), by id; guarded by itself. */
    private final Map<String, JsonObject> collectionsById = new java.util.LinkedHashMap<>();
    /** The ids of the collections each article is saved in. */
    private final Map<String, java.util.Set<String>> articleCollections = new java.util.HashMap<>();
    /** The ids of the collections each page set (v1/pagesets) is saved in. */
    private final Map<String, java.util.Set<String>> pageSetCollections = new java.util.HashMap<>();

    /**
     * Collections: GET collections/ lists them, GET v1/collections/{id}/items pages a collection's
     * articles; creating (POST collections/), deleting (DELETE collections/{id}) and saving an
     * article or a page set into collections (PUT / DELETE v1/articles|pagesets/{id}/collections) need a signed-in
     * reader. Null for other paths.
     */
    private Answer collections(String method, String path, String[] parts, String body, DataStore.Session session) {
        boolean list = path.equals("collections");
        boolean one = parts.length == 2 && parts[0].equals("collections");
        boolean items = parts.length == 4 && path.startsWith("v1/collections/") && parts[3].equals("items");
        boolean saved = parts.length == 4 && path.startsWith("v1/articles/") && parts[3].equals("collections");
        boolean savedPages = parts.length == 4 && path.startsWith("v1/pagesets/") && parts[3].equals("collections");
        if (!list && !one && !items && !saved && !savedPages) {
            return null;
        }
        synchronized (this.collectionsById) {
            if (this.collectionsById.isEmpty()) {
                for (JsonElement e : DataStore.array(this.store.root, "collections")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    this.collectionsById.put(DataStore.text(c, "Id", ""), c);
                    for (JsonElement id : DataStore.array(c, "articles")) {
                        this.articleCollections.computeIfAbsent(id.getAsString(), k -> new java.util.LinkedHashSet<>()).add(DataStore.text(c, "Id", ""));
                    }
                    c.remove("articles");
                }
            }
            // a device account (no sign-in) can't keep collections
            if (!method.equals("GET") && (session == null || session.account.device)) {
                return fail(401, "Sign-in required");
            }
            if (list && method.equals("GET")) {
                JsonArray all = new JsonArray();
                for (JsonObject c : this.collectionsById.values()) {
                    JsonObject copy = c.deepCopy();
                    copy.addProperty("Count", countIn(DataStore.text(c, "Id", "")));
                    all.add(copy);
                }
                JsonObject result = new JsonObject();
                result.add("items", all);
                return ok(result);
            }
            if (list && method.equals("POST")) {
                JsonObject request = parse(body);
                String name = DataStore.text(request, "name", "").trim();
                if (name.isEmpty()) {
                    return fail(400, "No name");
                }
                String id = "u" + (this.collectionsById.size() + 1);
                JsonObject c = object("Id", id);
                c.addProperty("Name", name);
                c.addProperty("Type", 0);
                c.addProperty("IsPublic", DataStore.flag(request, "isPublic"));
                this.collectionsById.put(id, c);
                return ok(c.deepCopy());
            }
            if (one && method.equals("DELETE")) {
                if (this.collectionsById.remove(parts[1]) == null) {
                    return fail(404, "No collection " + parts[1]);
                }
                for (java.util.Set<String> ids : this.articleCollections.values()) {
                    ids.remove(parts[1]);
                }
                for (java.util.Set<String> ids : this.pageSetCollections.values()) {
                    ids.remove(parts[1]);
                }
                return new Answer(204, null);
            }
            if (items) {
                JsonArray found = new JsonArray();
                for (JsonObject a : this.store.articles()) {
                    if (this.articleCollections.getOrDefault(DataStore.text(a, "id", ""), java.util.Set.of()).contains(parts[2])) {
                        found.add(article(a, session));
                    }
                }
                JsonObject result = new JsonObject();
                result.add("Items", found);
                return ok(result);
            }
            if (saved || savedPages) {
                if (saved ? this.store.article(parts[2]) == null : !hasPageSet(parts[2])) {
                    return fail(404, "No " + parts[1] + " " + parts[2]);
                }
                java.util.Set<String> ids = (saved ? this.articleCollections : this.pageSetCollections)
                        .computeIfAbsent(parts[2], k -> new java.util.LinkedHashSet<>());
                if (method.equals("DELETE")) {
                    ids.clear();
                } else if (!method.equals("GET")) {
                    ids.clear();
                    for (JsonElement e : DataStore.array(parse(body), "collections")) {
                        String id = DataStore.text(e.getAsJsonObject(), "id", "");
                        if (!this.collectionsById.containsKey(id)) {
                            return fail(404, "No collection " + id);
                        }
                        ids.add(id);
                    }
                }
                JsonArray result = new JsonArray();
                for (String id : ids) {
                    result.add(this.collectionsById.get(id).deepCopy());
                }
                return ok(result);
            }
            return fail(405, method + " not allowed on " + path);
        }
    }

    private int countIn(String collectionId) {
        int count = 0;
        for (java.util.Set<String> ids : this.articleCollections.values()) {
            count += ids.contains(collectionId) ? 1 : 0;
        }
        for (java.util.Set<String> ids : this.pageSetCollections.values()) {
            count += ids.contains(collectionId) ? 1 : 0;
        }
        return count;
    }

    private boolean hasPageSet(String id) {
        synchronized (this.pageSets) {
            return this.pageSets.containsKey(id);
        }
    }

    /** The comment thread of an article, kept in the data's "comments" (the data file's, then what readers post). */
    private JsonArray thread(String articleId) {
        if (!this.store.root.has("comments")) {
            this.store.root.add("comments", new JsonObject());
        }
        JsonObject threads = this.store.root.getAsJsonObject("comments");
        if (!threads.has(articleId)) {
            threads.add(articleId, new JsonArray());
        }
        return threads.getAsJsonArray(articleId);
    }

    private Answer comments(String action, Map<String, String> query, String body, DataStore.Session session) {
        synchronized (this.store) {
            if (action.equals("VoteForPost") || action.equals("ReportPost") || action.equals("DeletePost")) {
                return post(action, query, session);
            }
            String articleId = action.equals("AddPost") ? DataStore.text(parse(body), "articleId", "") : query.getOrDefault("articleId", "");
            JsonArray posts = thread(articleId);
            switch (action) {
                case "GetPosts":
                    break;
                case "AddPost":
                    if (session == null || session.account.device) {
                        return fail(401, "Sign-in required");
                    }
                    JsonObject post = new JsonObject();
                    post.addProperty("Id", articleId + "-" + (posts.size() + 1));
                    post.addProperty("Text", DataStore.text(parse(body), "text", ""));
                    post.addProperty("Author", session.account.userName);
                    post.addProperty("IsMine", "true");
                    posts.add(post);
                    break;
                default:
                    return fail(404, "Unknown comments path " + action);
            }
            JsonObject thread = new JsonObject();
            thread.addProperty("Count", posts.size());
            thread.add("Posts", posts.deepCopy());
            return ok(thread);
        }
    }

    /** A vote for (adds the vote to its VoteCount), a report of or the deletion (its author only) of a post of a thread read before. */
    private Answer post(String action, Map<String, String> query, DataStore.Session session) {
        if (!action.equals("VoteForPost") && (session == null || session.account.device)) {
            return fail(401, "Sign-in required");
        }
        for (Map.Entry<String, JsonElement> kept : this.store.root.getAsJsonObject("comments").entrySet()) {
            JsonArray posts = kept.getValue().getAsJsonArray();
            for (int i = 0; i < posts.size(); i++) {
                JsonObject post = posts.get(i).getAsJsonObject();
                if (!DataStore.text(post, "Id", "").equals(query.getOrDefault("postId", ""))) {
                    continue;
                }
                if (action.equals("VoteForPost")) {
                    post.addProperty("VoteCount", number(DataStore.text(post, "VoteCount", null), 0) + number(query.get("vote"), 0));
                    return ok(post.deepCopy());
                }
                if (action.equals("DeletePost")) {
                    if (!session.account.userName.equals(DataStore.text(post, "Author", ""))) {
                        return fail(403, "Not the author of " + DataStore.text(post, "Id", ""));
                    }
                    posts.remove(i);
                }
                return ok(new JsonObject());
            }
        }
        return fail(404, "No post " + query.get("postId"));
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

    /**
     * A vote on an article (1 like, other dislike) replaces the one its reader gave before and is kept
     * with the article ("votes", by reader); answers the vote and the counts.
     */
    private Answer vote(String id, int vote, DataStore.Session session) {
        JsonObject article = this.store.article(id);
        if (article == null) {
            return fail(404, "No article " + id);
        }
        JsonObject result = new JsonObject();
        synchronized (this.store) {
            if (!article.has("votes")) {
                article.add("votes", new JsonObject());
            }
            article.getAsJsonObject("votes").addProperty(session == null ? "" : session.account.userName, vote == 1 ? 1 : -1);
            int[] votes = votes(article);
            result.addProperty("Vote", vote == 1 ? 1 : -1);
            result.addProperty("LikeItVotes", votes[0]);
            result.addProperty("HateItVotes", votes[1]);
        }
        return ok(result);
    }

    /** An article's likes and dislikes: the data file's and those of its kept votes. */
    private static int[] votes(JsonObject article) {
        int[] counts = {number(DataStore.text(article, "likes", null), 0), number(DataStore.text(article, "dislikes", null), 0)};
        if (article.has("votes")) {
            for (Map.Entry<String, JsonElement> vote : article.getAsJsonObject("votes").entrySet()) {
                counts[vote.getValue().getAsInt() == 1 ? 0 : 1]++;
            }
        }
        return counts;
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
