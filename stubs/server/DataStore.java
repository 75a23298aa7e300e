// Stand-in for the content server (the real one can't be had): the data store of the local test server.
// It reads services, accounts, publications, issues and articles from a JSON data file and keeps the
// accounts and sessions that registration creates in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class DataStore {
    /** The data file used when none is given: stubs/server/data/content.json under the working directory. */
    public static final Path DEFAULT_DATA = Path.of("stubs", "server", "data", "content.json");

    /** An account: from the data file (registered) or made by register-device (device account). */
    public static final class Account {
        public final String userName;
        public String password;
        public final boolean device;
        public final long accountNumber;
        public final JsonObject data;
        /** Client number -> device id of the clients signed in to this account. */
        public final Map<Integer, String> clients = new HashMap<>();
        public final JsonObject settings = new JsonObject();
        public final List<String> searchHistory = new ArrayList<>();

        Account(String userName, String password, boolean device, long accountNumber, JsonObject data) {
            this.userName = userName;
            this.password = password;
            this.device = device;
            this.accountNumber = accountNumber;
            this.data = data;
            this.settings.addProperty("pushNotificationsEnabled", true);
            this.settings.addProperty("emailNotificationsEnabled", false);
        }

        public String get(String key) {
            JsonElement e = this.data.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /**
         * A paid subscription only when the data file's account says so, and not after its
         * subscriptionEnd (yyyy-MM-dd...) when one is given.
         */
        public boolean isSubscribed() {
            JsonElement e = this.data.get("subscribed");
            if (e == null || !e.isJsonPrimitive() || !e.getAsBoolean()) {
                return false;
            }
            String end = get("subscriptionEnd");
            return end == null || end.length() < 10 || !LocalDate.parse(end.substring(0, 10)).isBefore(LocalDate.now());
        }
    }

    /** One signed-in client: the activation number the server gave it. */
    public static final class Session {
        public final String activationNumber;
        public final Account account;
        public final int clientNumber;

        Session(String activationNumber, Account account, int clientNumber) {
            this.activationNumber = activationNumber;
            this.account = account;
            this.clientNumber = clientNumber;
        }
    }

    /** A refusal the XML and REST layers turn into an error answer. */
    public static final class Refusal extends Exception {
        public final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final JsonObject root;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Device user name sent by the app -> the device account made for it. */
    private final Map<String, Account> deviceAccounts = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Account> tickets = new HashMap<>();
    private long nextAccountNumber = 50000;

    public DataStore(JsonObject root) {
        this.root = root;
        for (JsonElement e : array(root, "accounts")) {
            JsonObject a = e.getAsJsonObject();
            long number = a.has("accountNumber") ? a.get("accountNumber").getAsLong() : nextAccountNumber++;
            Account account = new Account(a.get("userName").getAsString(), a.get("password").getAsString(), false, number, a);
            this.accounts.put(account.userName, account);
        }
    }

    public static DataStore load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new DataStore(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public static JsonArray array(JsonObject json, String key) {
        JsonElement e = json == null ? null : json.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public static String text(JsonObject json, String key, String fallback) {
        JsonElement e = json == null ? null : json.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    public static boolean flag(JsonObject json, String key) {
        JsonElement e = json == null ? null : json.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    public JsonObject service() {
        JsonElement e = this.root.get("service");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The service of that name: one of otherServices, else the service. */
    public JsonObject service(String name) {
        for (JsonElement e : array(this.root, "otherServices")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        return service();
    }

    public List<JsonObject> publications() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(this.root, "publications")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    public JsonObject publication(String cid) {
        for (JsonObject p : publications()) {
            if (p.get("cid").getAsString().equalsIgnoreCase(cid == null ? "" : cid.trim())) {
                return p;
            }
        }
        return null;
    }

    /** The issue dates (yyyy-MM-dd) of a publication, newest first. */
    public List<String> issueDates(JsonObject publication) {
        List<String> dates = new ArrayList<>();
        for (JsonElement e : array(publication, "issues")) {
            dates.add(e.getAsString());
        }
        Collections.sort(dates, Collections.reverseOrder());
        return dates;
    }

    public List<JsonObject> articles() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(this.root, "articles")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    public JsonObject article(String id) {
        for (JsonObject a : articles()) {
            if (a.get("id").getAsString().equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** Free publications and articles are open to all; the rest needs a paid subscription. */
    public boolean canRead(Account account, JsonObject publication, JsonObject article) {
        if (article != null && flag(article, "free")) {
            return true;
        }
        if (publication != null && flag(publication, "free")) {
            return true;
        }
        return account != null && account.isSubscribed();
    }

    /**
     * register-device: a user name of a registered account signs that account in (its password must
     * match); any other user name is the app's own device user name, which names a device account (a
     * new one gets a new server user name). A client number already held by another device is
     * refused with 206, so the app tries its next client number.
     */
    public synchronized Session registerDevice(String deviceUser, String password, int clientNumber, String deviceId) throws Refusal {
        if (deviceUser == null || deviceUser.isEmpty() || password == null || password.isEmpty()) {
            throw new Refusal(400, "Missing device credentials");
        }
        Account registered = this.accounts.get(deviceUser.trim());
        if (registered != null && !registered.device) {
            return registerByKey(deviceUser, password, clientNumber, deviceId);
        }
        Account account = this.deviceAccounts.get(deviceUser);
        if (account == null) {
            long number = this.nextAccountNumber++;
            account = new Account("device-" + number, password, true, number, new JsonObject());
            this.deviceAccounts.put(deviceUser, account);
            this.accounts.put(account.userName, account);
        } else if (!account.password.equals(password)) {
            throw new Refusal(401, "Invalid device credentials");
        }
        return signIn(account, clientNumber, deviceId);
    }

    /** A registered account of the data file signs in, by user name and password. */
    public synchronized Session registerByKey(String userName, String password, int clientNumber, String deviceId) throws Refusal {
        return signIn(checkCredentials(userName, password), clientNumber, deviceId);
    }

    /** get-auth-ticket: a one-time key that register-by-key takes for the session's account. */
    public synchronized String issueTicket(Session session) {
        String ticket = UUID.randomUUID().toString();
        this.tickets.put(ticket, session.account);
        return ticket;
    }

    /** The account a get-auth-ticket ticket was issued to (the ticket stays valid), or null. */
    public synchronized Account ticketAccount(String ticket) {
        return ticket == null ? null : this.tickets.get(ticket.trim());
    }

    /** Reading statistics the app sent (v1/collect/batch, ReadArticles/Add), by account user name, oldest first. */
    public final List<Map.Entry<String, JsonObject>> readingStatistics = Collections.synchronizedList(new ArrayList<>());

    public void collect(Account account, JsonObject batch) {
        this.readingStatistics.add(new java.util.AbstractMap.SimpleImmutableEntry<>(account.userName, batch));
    }

    /** A ticket of get-auth-ticket for an account (ExternalAuth/AuthorizeToken hands one out). */
    public synchronized String issueTicket(Account account) {
        String ticket = UUID.randomUUID().toString();
        this.tickets.put(ticket, account);
        return ticket;
    }

    /** The account of an external sign-in user; create makes it when it doesn't exist yet. */
    public synchronized Account externalAccount(String userName, boolean create) {
        Account account = this.accounts.get(userName);
        if (account == null && create) {
            JsonObject data = new JsonObject();
            data.addProperty("userName", userName);
            account = new Account(userName, UUID.randomUUID().toString(), false, this.nextAccountNumber++, data);
            this.accounts.put(userName, account);
        }
        return account;
    }

    /** register-by-key with a ticket key from get-auth-ticket; the ticket is used up. */
    public synchronized Session registerByTicket(String ticket, int clientNumber, String deviceId) throws Refusal {
        Account account = ticket == null ? null : this.tickets.remove(ticket.trim());
        if (account == null) {
            throw new Refusal(401, "Unknown ticket");
        }
        return signIn(account, clientNumber, deviceId);
    }

    /** universal-register: the registered account of a user name and password, or a refusal. */
    public synchronized Account checkCredentials(String userName, String password) throws Refusal {
        Account account = userName == null ? null : this.accounts.get(userName.trim());
        if (account == null || account.device || !account.password.equals(password)) {
            throw new Refusal(401, "Invalid user name or password");
        }
        return account;
    }

    private Session signIn(Account account, int clientNumber, String deviceId) throws Refusal {
        String holder = account.clients.get(clientNumber);
        if (holder != null && !holder.equals(deviceId)) {
            throw new Refusal(206, "Client number " + clientNumber + " is in use");
        }
        account.clients.put(clientNumber, deviceId);
        this.sessions.values().removeIf(s -> s.account == account && s.clientNumber == clientNumber);
        Session session = new Session(UUID.randomUUID().toString(), account, clientNumber);
        this.sessions.put(session.activationNumber, session);
        return session;
    }

    /** unregister: ends the session and frees its client number. */
    public synchronized boolean signOut(Session session) {
        if (session == null || this.sessions.remove(session.activationNumber) == null) {
            return false;
        }
        session.account.clients.remove(session.clientNumber);
        return true;
    }

    /** The session of an activation number, checked against the user name when one is given. */
    public synchronized Session session(String activationNumber, String userName) {
        Session session = activationNumber == null ? null : this.sessions.get(activationNumber.trim());
        if (session == null && activationNumber != null && this.tickets.containsKey(activationNumber.trim())) {
            // A REST call may carry a ticket of get-auth-ticket as its accessToken (the avatar upload).
            session = new Session(activationNumber.trim(), this.tickets.get(activationNumber.trim()), -1);
        }
        if (session == null) {
            return null;
        }
        if (userName != null && !userName.isEmpty() && !userName.trim().equals(session.account.userName)) {
            return null;
        }
        return session;
    }

    /** DELETE v1/accounts/current: removes the account and all its sessions. */
    /**
     * register-account / sign-up: a new registered account; returns null when made, otherwise the
     * status text of the refusal (a missing user name or password, a name already taken).
     */
    public synchronized String createAccount(String userName, String password, String email, String firstName, String lastName) {
        if (userName == null || userName.trim().isEmpty() || password == null || password.isEmpty()) {
            return "MissingFields";
        }
        if (this.accounts.containsKey(userName.trim())) {
            return "UserNameAlreadyExists";
        }
        JsonObject data = new JsonObject();
        data.addProperty("userName", userName.trim());
        if (email != null) {
            data.addProperty("email", email);
        }
        if (firstName != null) {
            data.addProperty("firstName", firstName);
        }
        if (lastName != null) {
            data.addProperty("lastName", lastName);
        }
        Account account = new Account(userName.trim(), password, false, this.nextAccountNumber++, data);
        this.accounts.put(account.userName, account);
        return null;
    }

    public synchronized void deleteAccount(Account account) {
        this.accounts.remove(account.userName);
        this.deviceAccounts.values().remove(account);
        this.sessions.values().removeIf(s -> s.account == account);
    }
}
