// Stand-in for the content server (the real one can't be had): the XML "delivery queue" commands
// (<nd><request command="..."> in, <nd><response>...</response></nd> or <nd><error code="..."> out),
// answered from the data store.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public final class XmlCommands {
    private final DataStore store;

    public XmlCommands(DataStore store) {
        this.store = store;
    }

    /**
     * Answers one request document; restBase is the REST base url handed out by get-base-urls and
     * serviceUrl the delivery-queue url the request came to (the service-url of a registration).
     */
    public String handle(byte[] body, String restBase, String serviceUrl) {
        Element request;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setExpandEntityReferences(false);
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body));
            NodeList list = doc.getElementsByTagName("request");
            if (list.getLength() == 0) {
                return error(400, "No request element");
            }
            request = (Element) list.item(0);
        } catch (Exception e) {
            return error(400, "Unreadable request: " + e.getMessage());
        }
        String command = request.getAttribute("command");
        // The credentials of a registration are in its authentication element.
        NodeList authentication = request.getElementsByTagName("authentication");
        Element credentials = authentication.getLength() > 0 ? (Element) authentication.item(0) : request;
        DataStore.Session session = this.store.session(text(request, "activation-number"), text(request, "user-name"));
        try {
            StringBuilder out = new StringBuilder();
            switch (command) {
                case "register-device":
                    registered(out, serviceUrl, this.store.registerDevice(text(credentials, "user-name"), text(credentials, "user-password"),
                            number(text(credentials, "client-number")), deviceId(credentials)), this.store.service(text(request, "service-name")));
                    break;
                case "register-by-key":
                    registered(out, serviceUrl, this.store.registerByTicket(text(credentials, "ticket-key"),
                            number(text(credentials, "client-number")), text(credentials, "device-username")), this.store.service());
                    break;
                case "universal-register":
                    // the services the account may sign in to: its data's services, else the one service
                    DataStore.Account user = this.store.checkCredentials(text(credentials, "user-name"), text(credentials, "user-password"));
                    JsonArray names = user.data.has("services") ? user.data.getAsJsonArray("services") : new JsonArray();
                    if (names.isEmpty()) {
                        names.add(DataStore.text(this.store.service(), "name", ""));
                    }
                    for (JsonElement name : names) {
                        out.append("<service-name display-name=\"").append(esc(DataStore.text(this.store.service(name.getAsString()), "displayName", "")))
                                .append("\">").append(esc(name.getAsString())).append("</service-name>");
                    }
                    break;
                case "register-account":
                case "sign-up":
                    // A new registered account from the form's fields (user-name or email, password, names).
                    String newUser = text(credentials, "user-name") != null ? text(credentials, "user-name") : text(credentials, "email");
                    String refusal = this.store.createAccount(newUser, text(credentials, "password"), text(credentials, "email"),
                            text(credentials, "first-name"), text(credentials, "last-name"));
                    out.append("<status>").append(refusal == null ? "ok" : esc(refusal)).append("</status>");
                    break;
                case "get-auth-ticket":
                    out.append("<ticket>").append(esc(this.store.issueTicket(need(session)))).append("</ticket>");
                    break;
                case "unregister":
                    if (!this.store.signOut(need(session))) {
                        return error(401, "Not signed in");
                    }
                    break;
                case "get-base-urls":
                    for (JsonElement name : DataStore.array(this.store.root, "endpoints")) {
                        out.append("<service name=\"").append(esc(name.getAsString())).append("\" version=\"1\"><url>")
                                .append(esc(restBase)).append("</url></service>");
                    }
                    break;
                case "get-config":
                    JsonElement config = this.store.root.get("config");
                    if (config != null && config.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : config.getAsJsonObject().entrySet()) {
                            out.append("<string name=\"").append(esc(e.getKey())).append("\">")
                                    .append(esc(e.getValue().getAsString())).append("</string>");
                        }
                    }
                    break;
                case "get-service-info":
                    out.append("<servicename>").append(esc(DataStore.text(this.store.service(), "name", ""))).append("</servicename>");
                    out.append("<authorizedRequire>").append(DataStore.flag(this.store.service(), "authorizedRequire"))
                            .append("</authorizedRequire>");
                    break;
                case "get-subscription-status":
                    subscriptionStatus(out, need(session).account);
                    break;
                case "get-catalog":
                    for (JsonObject p : this.store.publications()) {
                        out.append("<newspaper").append(attr("cid", DataStore.text(p, "cid", "")))
                                .append(attr("title", DataStore.text(p, "title", "")))
                                .append(attr("country", DataStore.text(p, "country", "")))
                                .append(attr("language", DataStore.text(p, "language", "")))
                                .append(attr("type", DataStore.text(p, "type", "newspaper")))
                                .append(attr("is-free", DataStore.flag(p, "free") ? "1" : "0"));
                        latestAttributes(out, p);
                        out.append("/>");
                    }
                    break;
                case "get-latest-issue-info":
                    for (String cid : texts(request, "cid")) {
                        JsonObject p = this.store.publication(cid);
                        if (p != null && !this.store.issueDates(p).isEmpty()) {
                            out.append("<issue").append(attr("cid", DataStore.text(p, "cid", "")));
                            latestAttributes(out, p);
                            out.append("/>");
                        }
                    }
                    break;
                case "get-issue-dates":
                    issueDates(out, texts(request, "CID"), text(request, "end-date"), number(text(request, "limit")), 0);
                    break;
                case "get-multiple-issue-dates":
                    String cids = text(request, "CIDs");
                    issueDates(out, cids == null ? new ArrayList<>() : Arrays.asList(cids.split(",")), text(request, "end-date"),
                            number(text(request, "page-size")), number(text(request, "skip")));
                    break;
                case "get-issues":
                    issues(out, need(session).account, text(request, "CID"), text(request, "issueDate"), text(request, "sku"), text(request, "token"));
                    break;
                case "get-subscriptions":
                    deliveries(out, need(session).account);
                    break;
                case "create-order2":
                    out.append("<status>").append(createDelivery(need(session).account, text(request, "CID"))).append("</status>");
                    break;
                case "delete-order":
                    deleteDelivery(need(session).account, text(request, "item-id"));
                    break;
                case "cancel-bundle":
                    // The account's one bundle (user bundle id = its account number) ends now.
                    DataStore.Account holder = need(session).account;
                    if (!holder.isSubscribed() || !Long.toString(holder.accountNumber).equals(String.valueOf(text(request, "user-product-id")).trim())) {
                        return error(404, "No such bundle");
                    }
                    holder.data.addProperty("subscribed", false);
                    break;
                case "get-active-user-bundles":
                    // The paid account's one bundle (as its subscription status names it), holding every title.
                    DataStore.Account owner = need(session).account;
                    out.append("<user-bundles>");
                    if (owner.isSubscribed()) {
                        out.append("<user-bundle").append(attr("user-bundle-id", Long.toString(owner.accountNumber)))
                                .append(attr("bundle-id", "all-titles")).append(attr("name", "All titles"))
                                .append(attr("finish-date", DataStore.text(owner.data, "subscriptionEnd", "2099-12-31T00:00:00"))).append("><bundle-items>");
                        for (JsonObject p : this.store.publications()) {
                            out.append("<item").append(attr("cid", DataStore.text(p, "cid", ""))).append("/>");
                        }
                        out.append("</bundle-items></user-bundle>");
                    }
                    out.append("</user-bundles>");
                    break;
                case "get-bundles":
                    // the service's one bundle for sale (the one get-active-user-bundles names), holding every title; no groups
                    out.append("<bundles><bundle").append(attr("id", "all-titles")).append(attr("name", "All titles"))
                            .append(attr("product-id", "all-titles")).append(attr("is-recurring", "1")).append("><cids>");
                    for (JsonObject p : this.store.publications()) {
                        out.append("<item").append(attr("cid", DataStore.text(p, "cid", ""))).append(attr("title", DataStore.text(p, "title", ""))).append("/>");
                    }
                    out.append("</cids></bundle></bundles><bundle-groups/>");
                    break;
                case "get-hotspot-status":
                    hotspotStatus(out, text(request, "CurrentMACAddress"));
                    break;
                case "get-ad-plastic-bag":
                    plasticBags(out, request);
                    break;
                case "get-ad-config":
                    // the ad configuration: an ad-unit element for each unit of the data's ads, its values as attributes
                    for (JsonElement unit : DataStore.array(this.store.root, "ads")) {
                        out.append("<ad-unit");
                        for (Map.Entry<String, JsonElement> e : unit.getAsJsonObject().entrySet()) {
                            out.append(attr(e.getKey(), e.getValue().getAsString()));
                        }
                        out.append("/>");
                    }
                    break;
                case "ping":
                    out.append("<pong>").append(session != null ? 1 : 0).append("</pong>");
                    break;
                default:
                    return error(404, "Unknown command " + command);
            }
            return "<?xml version=\"1.0\" encoding=\"utf-8\"?><nd><response>" + out + "</response></nd>";
        } catch (DataStore.Refusal r) {
            return error(r.code, r.getMessage());
        }
    }

    /** The plastic-bag ad of each asked issue (cid, date MM/dd/yyyy) of a title whose data names one ({url, clickUrl}). */
    private void plasticBags(StringBuilder out, Element request) {
        NodeList items = request.getElementsByTagName("item");
        for (int i = 0; i < items.getLength(); i++) {
            Element item = (Element) items.item(i);
            String cid = item.getAttribute("cid");
            String date = item.getAttribute("date");
            JsonObject publication = this.store.publication(cid);
            JsonObject bag = publication != null && publication.has("plasticBag") ? publication.getAsJsonObject("plasticBag") : null;
            String day = date.length() == 10 ? date.substring(6) + "-" + date.substring(0, 2) + "-" + date.substring(3, 5) : "";
            if (bag != null && DataStore.array(publication, "issues").contains(new com.google.gson.JsonPrimitive(day))) {
                out.append("<item").append(attr("cid", cid)).append(attr("date", date)).append(attr("url", DataStore.text(bag, "url", "")))
                        .append(attr("click-url", DataStore.text(bag, "clickUrl", ""))).append("/>");
            }
        }
    }

    private static DataStore.Session need(DataStore.Session session) throws DataStore.Refusal {
        if (session == null) {
            throw new DataStore.Refusal(401, "Unknown activation number");
        }
        return session;
    }

    private void registered(StringBuilder out, String serviceUrl, DataStore.Session session, JsonObject service) {
        DataStore.Account a = session.account;
        out.append(tag("activation-number", session.activationNumber));
        out.append(tag("activation-id", Integer.toString(session.clientNumber)));
        out.append(tag("service-url", serviceUrl));
        out.append(tag("service-name", DataStore.text(service, "name", "")));
        out.append(tag("display-service-name", DataStore.text(service, "displayName", "")));
        out.append(tag("user-name", a.userName));
        out.append("<user-profile>");
        out.append(tag("first-name", a.get("firstName"))).append(tag("last-name", a.get("lastName")));
        out.append(tag("user-name", a.userName)).append(tag("logon-name", a.device ? null : a.userName));
        out.append(tag("account-number", Long.toString(a.accountNumber)));
        out.append("</user-profile>");
    }

    private void subscriptionStatus(StringBuilder out, DataStore.Account account) {
        boolean active = account.isSubscribed();
        // a trial account ("trial" in its data) has its subscription end as the trial's end
        boolean trial = DataStore.flag(account.data, "trial");
        long daysLeft = trial && active && account.data.has("subscriptionEnd") ? java.time.temporal.ChronoUnit.DAYS.between(
                java.time.LocalDate.now(), java.time.LocalDate.parse(DataStore.text(account.data, "subscriptionEnd", "").substring(0, 10))) : 0;
        out.append("<account-status").append(attr("is-active", active ? "1" : "0"))
                .append(attr("is-available", active ? "1" : "0")).append(attr("is-pending", "0"))
                .append(attr("is-trial", trial ? "1" : "0")).append(attr("trial-days", Long.toString(daysLeft))).append(attr("level", active ? "1" : "0"))
                .append(attr("description", active ? "Subscribed" : "NoSubscription")).append("/>");
        out.append("<bundles>");
        if (active) {
            out.append("<bundle").append(attr("bundle-id", "all-titles")).append(attr("user-bundle-id", Long.toString(account.accountNumber)))
                    .append(attr("product-id", "all-titles")).append(attr("is-trial", "0"))
                    .append(attr("finish-date", DataStore.text(account.data, "subscriptionEnd", "2099-12-31T00:00:00"))).append("/>");
        }
        out.append("</bundles>");
    }

    private void latestAttributes(StringBuilder out, JsonObject publication) {
        List<String> dates = this.store.issueDates(publication);
        if (!dates.isEmpty()) {
            out.append(attr("latest-date", dates.get(0) + "T00:00:00")).append(attr("activated-date", dates.get(0) + "T00:00:00"));
        }
        out.append(attr("issue-version", "1")).append(attr("layout-version", "1")).append(attr("expunge-version", "1"));
    }

    private void issueDates(StringBuilder out, List<String> cids, String endDate, int limit, int skip) {
        List<String[]> rows = new ArrayList<>();
        for (String cid : cids) {
            JsonObject p = this.store.publication(cid);
            if (p == null) {
                continue;
            }
            for (String date : this.store.issueDates(p)) {
                if (endDate == null || date.compareTo(endDate.trim()) <= 0) {
                    rows.add(new String[]{DataStore.text(p, "cid", ""), date});
                }
            }
        }
        rows.sort((x, y) -> y[1].compareTo(x[1]));
        int end = limit > 0 ? Math.min(rows.size(), skip + limit) : rows.size();
        for (int i = Math.max(0, skip); i < end; i++) {
            out.append("<date").append(attr("cid", rows.get(i)[0])).append(attr("issue-version", "1"))
                    .append(attr("expunge-version", "1")).append(">").append(rows.get(i)[1]).append("</date>");
        }
    }

    /**
     * get-issues: result 0 when the account may read the issue, otherwise 6 with SubscriptionNotValid and the
     * issue's store product (sku cid.date) when it has a price. A store purchase of that sku sent with its token
     * (the store's answer; the stand-in can't ask the store) buys the issue for the account.
     */
    private void issues(StringBuilder out, DataStore.Account account, String cid, String issueDate, String sku, String token) throws DataStore.Refusal {
        JsonObject p = this.store.publication(cid);
        String date = issueDate == null ? null : issueDate.trim();
        if (p == null || date == null || !this.store.issueDates(p).contains(date)) {
            throw new DataStore.Refusal(404, "No issue " + cid + " " + issueDate);
        }
        out.append("<issue").append(attr("cid", DataStore.text(p, "cid", ""))).append(attr("issue-date", date))
                .append(attr("title", DataStore.text(p, "title", "")));
        String product = DataStore.text(p, "cid", "") + "." + date;
        String price = DataStore.text(p, "price", null);
        if (!account.data.has("issues")) {
            account.data.add("issues", new com.google.gson.JsonArray());
        }
        com.google.gson.JsonArray issues = account.data.getAsJsonArray("issues");
        boolean bought = issues.contains(new com.google.gson.JsonPrimitive(product));
        if (!bought && price != null && product.equals(sku) && token != null && !token.trim().isEmpty()) {
            issues.add(product);
            bought = true;
        }
        if (bought || this.store.canRead(account, p, null)) {
            out.append(attr("result", "0")).append("/>");
        } else {
            out.append(attr("result", "6")).append(attr("result-description", "SubscriptionNotValid"));
            if (price != null) {
                out.append(attr("price", price)).append("/><products><product-id").append(attr("product-name", DataStore.text(p, "title", "") + " " + date))
                        .append(attr("sku", product)).append("/></products>");
            } else {
                out.append("/>");
            }
        }
    }

    /** The account's auto-deliveries ("deliveries" in its data, made by create-order2). */
    private static com.google.gson.JsonArray deliveryList(DataStore.Account account) {
        if (!account.data.has("deliveries")) {
            account.data.add("deliveries", new com.google.gson.JsonArray());
        }
        return account.data.getAsJsonArray("deliveries");
    }

    private void deliveries(StringBuilder out, DataStore.Account account) {
        synchronized (account) {
            for (JsonElement e : deliveryList(account)) {
                JsonObject d = e.getAsJsonObject();
                JsonObject p = this.store.publication(DataStore.text(d, "cid", ""));
                out.append("<subscription").append(attr("item-id", DataStore.text(d, "itemId", "0")))
                        .append(attr("cid", DataStore.text(d, "cid", ""))).append(attr("title", DataStore.text(p, "title", "")))
                        .append(attr("country", DataStore.text(p, "country", ""))).append(attr("language", DataStore.text(p, "language", "")))
                        .append("/>");
            }
        }
    }

    /** create-order2: a title the account may read is delivered from now on; others are refused. */
    private String createDelivery(DataStore.Account account, String cid) throws DataStore.Refusal {
        JsonObject p = cid == null ? null : this.store.publication(cid.trim());
        if (p == null) {
            throw new DataStore.Refusal(404, "No title " + cid);
        }
        if (!this.store.canRead(account, p, null)) {
            return "AddOrder Failed: SubscriptionNotValid";
        }
        synchronized (account) {
            com.google.gson.JsonArray list = deliveryList(account);
            for (JsonElement e : list) {
                if (DataStore.text(e.getAsJsonObject(), "cid", "").equals(cid.trim())) {
                    return "AddOrder OK";
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("itemId", Long.toString(account.accountNumber * 1000 + list.size() + 1));
            d.addProperty("cid", cid.trim());
            list.add(d);
        }
        return "AddOrder OK";
    }

    private void deleteDelivery(DataStore.Account account, String itemId) throws DataStore.Refusal {
        synchronized (account) {
            java.util.Iterator<JsonElement> it = deliveryList(account).iterator();
            while (it.hasNext()) {
                if (DataStore.text(it.next().getAsJsonObject(), "itemId", "").equals(itemId == null ? "" : itemId.trim())) {
                    it.remove();
                    return;
                }
            }
        }
        throw new DataStore.Refusal(404, "No order " + itemId);
    }

    /**
     * get-hotspot-status: the sponsorship of the hotspot whose access point (its "mac", as the
     * decimal number the app sends) the device is connected to; sponsorship 0 elsewhere.
     */
    private void hotspotStatus(StringBuilder out, String currentMac) {
        JsonObject found = null;
        for (JsonElement e : DataStore.array(this.store.root, "hotspots")) {
            String mac = DataStore.text(e.getAsJsonObject(), "mac", "").replace(":", "");
            if (currentMac != null && !mac.isEmpty() && new java.math.BigInteger(mac, 16).toString().equals(currentMac.trim())) {
                found = e.getAsJsonObject();
            }
        }
        out.append("<account-status").append(attr("sponsorship", found != null ? "1" : "0"));
        if (found != null) {
            out.append(attr("mirovik-id", DataStore.text(found, "id", ""))).append(attr("mirovik-name", DataStore.text(found, "name", "")))
                    .append(attr("mirovik-message", DataStore.text(found, "message", ""))).append(attr("mirovik-enabled", "1"))
                    .append(attr("radiant-expiration", DataStore.text(found, "expiration", "0")));
        }
        out.append("/>");
        out.append("<call-interval>").append(DataStore.text(this.store.root, "hotspotCallInterval", "600")).append("</call-interval>");
    }

    static String error(int code, String message) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><nd><error code=\"" + code + "\">" + esc(message) + "</error></nd>";
    }

    /** The device id of a registration; a sign-in with a password sends its device user name instead. */
    private static String deviceId(Element credentials) {
        String id = text(credentials, "device-id");
        return id != null ? id : text(credentials, "device-username");
    }

    private static String text(Element request, String name) {
        List<String> all = texts(request, name);
        return all.isEmpty() ? null : all.get(0);
    }

    private static List<String> texts(Element request, String name) {
        List<String> values = new ArrayList<>();
        NodeList list = request.getElementsByTagName(name);
        for (int i = 0; i < list.getLength(); i++) {
            values.add(list.item(i).getTextContent());
        }
        return values;
    }

    private static int number(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String tag(String name, String value) {
        return value == null ? "" : "<" + name + ">" + esc(value) + "</" + name + ">";
    }

    private static String attr(String name, String value) {
        return " " + name + "=\"" + esc(value) + "\"";
    }

    static String esc(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
