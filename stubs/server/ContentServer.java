// Stand-in for the content server (the real one can't be had): a small HTTP server on 127.0.0.1 that
// routes the XML delivery-queue commands (POST .../DeliveryQueue.ashx), issue activations (GET
// .../DeliveryQueue.ashx?issue=) and their files (/files/...), and the JSON REST paths (/rest/...) to
// answers computed from the data file in stubs/server/data/.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ContentServer {
    /** The port main uses when none is given; the bundled get-base-urls asset names it. */
    public static final int DEFAULT_PORT = 8765;
    /** Where the REST paths live; get-base-urls hands out http://host:port/rest/. */
    public static final String REST_PREFIX = "/rest/";

    public final DataStore store;
    private final XmlCommands xml;
    private final RestApi rest;
    private HttpServer server;
    private ExecutorService executor;

    public ContentServer(DataStore store) {
        this.store = store;
        this.xml = new XmlCommands(store);
        this.rest = new RestApi(store);
    }

    /** A server over the default data file (stubs/server/data/content.json). */
    public ContentServer() throws IOException {
        this(DataStore.load(DataStore.DEFAULT_DATA));
    }

    /** Listens on 127.0.0.1:port (0 = any free port) and returns the port in use. */
    public synchronized int start(int port) throws IOException {
        if (this.server != null) {
            return getPort();
        }
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", this::serve);
        this.executor = Executors.newFixedThreadPool(4);
        this.server.setExecutor(this.executor);
        this.server.start();
        return getPort();
    }

    public synchronized void stop() {
        if (this.server != null) {
            this.server.stop(0);
            this.executor.shutdownNow();
            this.server = null;
            this.executor = null;
        }
    }

    public synchronized int getPort() {
        return this.server == null ? -1 : this.server.getAddress().getPort();
    }

    /** http://127.0.0.1:port, the address the app's host setting should name. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            String host = exchange.getRequestHeaders().getFirst("Host");
            String origin = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + getPort() : host);
            String issue = query(exchange.getRequestURI().getRawQuery()).get("issue");
            if (path.endsWith("/DeliveryQueue.ashx") && "GET".equals(exchange.getRequestMethod()) && issue != null && issue.length() > 8) {
                // an issue's activation at its service's server: ?issue=cid followed by yyyyMMdd
                String date = issue.substring(issue.length() - 8);
                String answer = activation(issue.substring(0, issue.length() - 8) + "/" + date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6), origin);
                send(exchange, answer == null ? 404 : 200, "text/xml; charset=utf-8", XmlCommands.utf8(answer == null ? "No such issue" : answer));
                return;
            }
            if (path.endsWith("/DeliveryQueue.ashx")) {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    send(exchange, 405, "text/plain", XmlCommands.utf8("POST only"));
                    return;
                }
                String answer = this.xml.handle(body, origin + REST_PREFIX, origin + path);
                send(exchange, 200, "text/xml; charset=utf-8", XmlCommands.utf8(answer));
                return;
            }
            if (path.startsWith(FILES_PREFIX) && path.endsWith("/zoom.zip")) {
                byte[] zip = zoom(path.substring(FILES_PREFIX.length(), path.length() - "/zoom.zip".length()));
                send(exchange, zip == null ? 404 : 200, "application/zip", zip == null ? XmlCommands.utf8("No such issue") : zip);
                return;
            }
            if (path.startsWith(PAGES_PREFIX)) {
                // a web page of the data's "pages" (the settings' privacy policy and terms of use), as HTML
                JsonObject pages = this.store.root.getAsJsonObject("pages");
                String name = path.substring(PAGES_PREFIX.length());
                JsonObject page = pages != null && pages.has(name) ? pages.getAsJsonObject(name) : null;
                send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8", XmlCommands.utf8(page == null ? "No such page"
                        : "<html><head><title>" + DataStore.text(page, "title", "") + "</title></head><body><h1>" + DataStore.text(page, "title", "")
                        + "</h1><p>" + DataStore.text(page, "text", "") + "</p></body></html>"));
                return;
            }
            if (path.startsWith(REST_PREFIX)) {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                RestApi.Answer answer = this.rest.handle(exchange.getRequestMethod(), path.substring(REST_PREFIX.length()), query,
                        new String(body, StandardCharsets.UTF_8), session(exchange, query));
                byte[] json = answer.body == null ? null : XmlCommands.utf8(answer.body.toString());
                send(exchange, answer.status, "application/json; charset=utf-8", json);
                return;
            }
            send(exchange, 404, "text/plain", XmlCommands.utf8("Not found: " + path));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", XmlCommands.utf8(String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    /** Where the data's web pages are served: /pages/{name}. */
    public static final String PAGES_PREFIX = "/pages/";

    /** Where an issue's files are fetched: /files/{cid}/{yyyy-MM-dd}/{file}. */
    public static final String FILES_PREFIX = "/files/";

    /** The issue's publication in the data file, for "cid/yyyy-MM-dd"; null when it has no such issue. */
    private JsonObject issuePublication(String issue) {
        String[] parts = issue.split("/");
        JsonObject p = parts.length == 2 ? this.store.publication(parts[0]) : null;
        return p != null && this.store.issueDates(p).contains(parts[1]) ? p : null;
    }

    /** The issue's zoomed page images: one (empty) entry per page of its publication's "pages". */
    private byte[] zoom(String issue) throws IOException {
        JsonObject p = issuePublication(issue);
        if (p == null) {
            return null;
        }
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            for (int page = 1; page <= Integer.parseInt(DataStore.text(p, "pages", "1")); page++) {
                zip.putNextEntry(new java.util.zip.ZipEntry(page + ".jpg"));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /**
     * The ActivationResponse of an issue of the data file: a licence that ends 30 days after the
     * issue date at 23:59, screenshots barred (level 2, none allowed), listening allowed, its
     * publication's "pages" (portrait pages 1000x1400), and one zoom url per page set.
     */
    private String activation(String issue, String origin) {
        String[] parts = issue.split("/");
        JsonObject p = issuePublication(issue);
        if (p == null) {
            return null;
        }
        StringBuilder pages = new StringBuilder();
        for (int page = 1; page <= Integer.parseInt(DataStore.text(p, "pages", "1")); page++) {
            pages.append("<Page Number=\"").append(page).append("\" Width=\"1000\" Height=\"1400\"/>");
        }
        String ns = "http://tempuri.org/";
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><ActivationResponse xmlns=\"" + ns + "\">"
                + "<Certificate>cert-" + parts[0] + "</Certificate><EncryptionType>0</EncryptionType>"
                + "<ExpirationDate>" + java.time.LocalDate.parse(parts[1]).plusDays(30) + "</ExpirationDate>"
                + "<ExpirationTime>23:59:00</ExpirationTime>"
                + "<DocumentOptions><ScreenshotProtectionLevel>2</ScreenshotProtectionLevel>"
                + "<MaxNumberOfScreenshot>0</MaxNumberOfScreenshot><EnableTTS>1</EnableTTS></DocumentOptions>"
                + "<DocumentInfo><Pages>" + pages + "</Pages></DocumentInfo>"
                + "<ZoomUrls><Url>" + origin + FILES_PREFIX + parts[0] + "/" + parts[1] + "/zoom.zip</Url></ZoomUrls>"
                + "<StatusCode>0</StatusCode></ActivationResponse>";
    }

    /**
     * The caller's session from the verification header the app sends (Authorization: Bearer
     * activation number, X-User-Name) or from an accessToken query parameter.
     */
    private DataStore.Session session(HttpExchange exchange, Map<String, String> query) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : query.get("accessToken");
        return this.store.session(token, exchange.getRequestHeaders().getFirst("X-User-Name"));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs alone: [port] [data file]; port 0 picks a free one. Stops on Ctrl-C. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        DataStore store = DataStore.load(args.length > 1 ? Path.of(args[1]) : DataStore.DEFAULT_DATA);
        ContentServer server = new ContentServer(store);
        int actual = server.start(port);
        System.out.println("content server stand-in on http://127.0.0.1:" + actual
                + " (delivery queue: /<service path>/DeliveryQueue.ashx, REST: " + REST_PREFIX + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
