// Stand-in for the DNS server that holds the app's TXT records (the real one can't be had): a small UDP DNS
// server on 127.0.0.1 that answers TXT questions from the "dns" object of stubs/server/data/content.json
// (name -> its TXT texts); other names get NXDOMAIN. Messages are read and written with MiniDNS.
package dns;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsmessage.Question;
import org.minidns.record.Record;
import org.minidns.record.TXT;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import server.DataStore;

public final class DnsServer {
    private final DataStore store;
    private DatagramSocket socket;

    public DnsServer(DataStore store) {
        this.store = store;
    }

    /** Listens on 127.0.0.1:port (0 = any free port) and returns the port in use. */
    public synchronized int start(int port) throws IOException {
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        DatagramSocket listening = socket;
        Thread thread = new Thread(() -> serve(listening), "dns-stand-in");
        thread.setDaemon(true);
        thread.start();
        return socket.getLocalPort();
    }

    public synchronized void stop() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    private void serve(DatagramSocket socket) {
        byte[] buffer = new byte[512];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                byte[] query = new byte[packet.getLength()];
                System.arraycopy(buffer, 0, query, 0, query.length);
                byte[] answer = answer(new DnsMessage(query)).toArray();
                socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
            } catch (IOException e) {
                // closed by stop(), or a message that can't be read: dropped
            }
        }
    }

    private DnsMessage answer(DnsMessage query) {
        Question question = query.getQuestion();
        JsonElement texts = store.root.has("dns") ? store.root.getAsJsonObject("dns").get(question.name.ace) : null;
        DnsMessage.Builder answer = query.getResponseBuilder(texts == null ? DnsMessage.RESPONSE_CODE.NX_DOMAIN : DnsMessage.RESPONSE_CODE.NO_ERROR)
                .setRecursionAvailable(true);
        if (texts != null && question.type == Record.TYPE.TXT) {
            for (JsonElement text : (JsonArray) texts) {
                answer.addAnswer(new Record<>(question.name, Record.TYPE.TXT, Record.CLASS.IN, 60, new TXT(blob(text.getAsString())), false));
            }
        }
        return answer.build();
    }

    /** A TXT record's data: the text as character-strings of at most 255 bytes, each after its length. */
    private static byte[] blob(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i += 255) {
            int length = Math.min(255, bytes.length - i);
            out.write(length);
            out.write(bytes, i, length);
        }
        return out.toByteArray();
    }
}
