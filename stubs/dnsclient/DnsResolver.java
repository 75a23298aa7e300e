// Stand-in for a readable alias of MiniDNS's org.minidns.hla.ResolverApi (minidns-hla 1.0.5): instance = the default
// resolver; resolve(..) hands the question to it and returns the TXT result. The setting "dns.server" (a system
// property, host:port) points the lookups at that DNS server instead (the DNS stand-in, stubs/dns).
package dnsclient;

import dnsmessage.DnsQuery;

import org.minidns.AbstractDnsClient;
import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsqueryresult.DnsQueryResult;
import org.minidns.hla.ResolverApi;
import org.minidns.record.TXT;

import java.io.IOException;
import java.net.InetAddress;

public final class DnsResolver {
    public static final DnsResolver instance = new DnsResolver(ResolverApi.INSTANCE);

    public final ResolverApi api;

    public DnsResolver(ResolverApi api) {
        this.api = api;
    }

    public DnsLookupResult resolve(DnsQuery query) throws IOException {
        String server = System.getProperty("dns.server");
        ResolverApi resolver = server == null ? api : new ResolverApi(new ServerClient(server));
        return new DnsLookupResult(resolver.<TXT>resolve(query));
    }

    /** A DNS client that asks the one server at host:port. */
    private static final class ServerClient extends AbstractDnsClient {
        private final InetAddress host;
        private final int port;

        ServerClient(String server) throws IOException {
            int colon = server.lastIndexOf(':');
            this.host = InetAddress.getByName(server.substring(0, colon));
            this.port = Integer.parseInt(server.substring(colon + 1));
        }

        @Override
        protected DnsMessage.Builder newQuestion(DnsMessage.Builder message) {
            return message.setRecursionDesired(true);
        }

        @Override
        protected DnsQueryResult query(DnsMessage.Builder query) throws IOException {
            return query(query.build(), host, port);
        }
    }
}
