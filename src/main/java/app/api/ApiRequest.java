package app.api;

import android.sax.Element;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.devicemanagement.model.AccountDevice;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;

import apihost.ApiHost;
import app.format.DateFormatter;

/**
 * One command of the XML API (the "delivery queue"). Built as {@code new ApiRequest(command,
 * cacheable)}; callers set {@link #body} to XML fragments and bind android.sax listeners under
 * {@link #root} (the {@code <response>} element of the answer) before {@link #execute}.
 *
 * <p>The request is POSTed to {@code <scheme>://<host>/<servicePath>/DeliveryQueue.ashx} as
 * <pre>
 * &lt;nd&gt;&lt;request command="get-config"&gt;
 *   &lt;activation-number&gt;…&lt;/activation-number&gt;&lt;user-name&gt;…&lt;/user-name&gt;   (when authenticated)
 *   …body…
 * &lt;/request&gt;&lt;/nd&gt;
 * </pre>
 * and the answer is {@code <nd><response>…</response><messages><message type="Alert">text
 * </message></messages><error code="…">text</error></nd>}. An error element fails the call.
 */
public class ApiRequest {
    /** The host of the XML API; set at start-up. */
    public static ApiHost host;
    /** Server mode → service path, e.g. "Productive" → R.string.server_path. */
    public static final HashMap<String, String> servers = new HashMap<>();
    /** The same map as {@link #servers}, under the name the discovery call reads. */
    public static final HashMap<String, String> servicePaths = servers;
    public static String serverMode = "Productive";
    public static String servicePathKey = "Productive";
    public static final DateFormatter Companion = new DateFormatter();
    /** Checkpoints the server named in its answers, oldest first. */
    public static final LinkedList<Checkpoint> queue = new LinkedList<>();
    /** Messages (alerts, notes) the server attached to its answers, until shown. */
    public static final List<Message> messages = new ArrayList<>();
    /** Answers of cacheable commands, by url and request text. */
    public static final Map<String, byte[]> responseCache = new LinkedHashMap<String, byte[]>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, byte[]> eldest) {
            return size() > 32;
        }
    };

    public final String command;
    public boolean cacheable;
    /** False skips the cached answer of a cacheable command. */
    public boolean useCache = true;
    /** False sends the command without the service's credentials. */
    public boolean authenticated = true;
    public boolean authenticate = true;
    /** False keeps failures out of the log (the caller handles them). */
    public boolean logErrors = true;
    public String body;
    /** Body text used when {@link #body} is empty. */
    public String requestBody;
    /** Text a listener took from the answer. */
    public String bodyText;
    public String resultText;
    /** Devices listed by the answer (filled by the listeners). */
    public final List<AccountDevice> devices = new ArrayList<>();

    public final RootElement document = new RootElement("nd");
    /** The {@code <response>} element of the answer. */
    public final Element root;
    public final Element rootElement;
    public String errorText;
    /** The text of the last answer. */
    public String response;
    public String errorCode;

    public ApiRequest(String command, boolean cacheable) {
        this.command = command;
        this.cacheable = cacheable;
        this.root = this.document.getChild("response");
        this.rootElement = this.root;
        Element message = this.document.getChild("messages").getChild("message");
        final Message[] current = new Message[1];
        message.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                current[0] = new Message(Message.Type.fromName(attributes.getValue("type")));
            }
        });
        message.setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String text) {
                if (current[0] != null) {
                    current[0].text = text;
                    synchronized (messages) {
                        messages.add(current[0]);
                    }
                }
            }
        });
        Element error = this.document.getChild("error");
        error.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                ApiRequest.this.errorCode = attributes.getValue("code");
            }
        });
        error.setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String text) {
                ApiRequest.this.errorText = text == null ? "" : text;
            }
        });
    }

    /** The delivery-queue url of a service: its own server url, or the shared host. */
    public static String getServerUrl(Service service) {
        if (service != null && service.customServer && !TextUtils.isEmpty(service.serverUrl)) {
            return service.serverUrl;
        }
        String path = servers.get(serverMode);
        if (path == null) {
            path = servers.get("Productive");
        }
        ApiHost apiHost = host;
        if (apiHost == null) {
            return null;
        }
        return apiHost.getDeliveryQueueUrl(path);
    }

    /** Escapes a value for use as XML text. */
    public String encode(String value) {
        return value == null ? "" : TextUtils.htmlEncode(value);
    }

    /** The request document sent for this command. */
    public String buildRequest(Service service) {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?><nd><request command=\"").append(encode(this.command)).append("\">");
        if (this.authenticated && this.authenticate && service != null) {
            sb.append("<activation-number>").append(encode(service.activationNumber)).append("</activation-number>");
            sb.append("<user-name>").append(encode(service.userName)).append("</user-name>");
        }
        String payload = !TextUtils.isEmpty(this.body) ? this.body : this.requestBody;
        if (payload != null) {
            sb.append(payload);
        }
        sb.append("</request></nd>");
        return sb.toString();
    }

    /** The server's answer text of the last execute (null before). */
    public String getResult() {
        return this.response;
    }

    public void execute(Service service, String url) throws Exception {
        executeWithTimeouts(service, url, 15000, 60000);
    }

    /** The same as execute: sends the command to the service (or the url) and reads the answer. */
    public void send(Service service, String url) throws Exception {
        execute(service, url);
    }

    /** Sends the command and runs the bound listeners over the answer. */
    public void executeWithTimeouts(Service service, String url, int connectTimeout, int readTimeout) throws Exception {
        // An empty url (a sign-in screen's serviceUrl when none was chosen) means the service's own server.
        String target = !TextUtils.isEmpty(url) ? url : getServerUrl(service);
        if (TextUtils.isEmpty(target)) {
            throw new IOException("No server for " + this.command);
        }
        String request = buildRequest(service);
        String key = target + "\n" + request;
        byte[] answer = null;
        if (this.cacheable && this.useCache) {
            synchronized (responseCache) {
                answer = responseCache.get(key);
            }
        }
        if (answer == null) {
            answer = post(target, request, connectTimeout, readTimeout);
        }
        this.errorText = null;
        this.errorCode = null;
        this.response = new String(answer, java.nio.charset.StandardCharsets.UTF_8);
        parse(new ByteArrayInputStream(answer), this.document.getContentHandler());
        if (this.errorText != null) {
            // The sign-in reads the server's status code (206: next client number, 201: device limit).
            throw com.evsanor.pressreader.android.core.net.exception.ResponseException.fromServer(this.errorCode, this.errorText);
        }
        if (this.cacheable) {
            synchronized (responseCache) {
                responseCache.put(key, answer);
            }
        }
    }

    /** GETs a url and feeds the answer to a SAX handler (the activation service). */
    public static void execute(String url, ContentHandler handler) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        try {
            con.setConnectTimeout(15000);
            con.setReadTimeout(60000);
            int code = con.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (InputStream in = con.getInputStream()) {
                parse(in, handler);
            }
        } finally {
            con.disconnect();
        }
    }

    /** Runs a SAX handler over an XML answer (namespace-aware, as the listeners expect). */
    static void parse(InputStream in, ContentHandler handler) throws Exception {
        javax.xml.parsers.SAXParserFactory factory = javax.xml.parsers.SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        org.xml.sax.XMLReader reader = factory.newSAXParser().getXMLReader();
        reader.setContentHandler(handler);
        org.xml.sax.InputSource source = new org.xml.sax.InputSource(in);
        source.setEncoding("UTF-8");
        reader.parse(source);
    }

    public static byte[] post(String url, String request, int connectTimeout, int readTimeout) throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        try {
            con.setConnectTimeout(connectTimeout);
            con.setReadTimeout(readTimeout);
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            try (OutputStream out = con.getOutputStream()) {
                out.write(request.getBytes(StandardCharsets.UTF_8));
            }
            int code = con.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = con.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
            }
            return bytes.toByteArray();
        } finally {
            con.disconnect();
        }
    }

    /** The server answered the command with an error element. */
    public static class ApiException extends Exception {
        public final String code;

        public ApiException(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A named point the server asks the client to pass (kept in {@link #queue}). */
    public static class Checkpoint {
        public String name;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    /** Raw text a listener keeps from an answer. */
    public static class Payload {
        public String body;
    }

    /** A message the server attached to an answer. */
    public static class Message {
        public enum Type {
            Alert,
            Info;

            public static Type fromName(String name) {
                return "Alert".equalsIgnoreCase(name) ? Alert : Info;
            }
        }

        public final Type type;
        public String text;

        public Message(Type type) {
            this.type = type;
        }
    }
}
