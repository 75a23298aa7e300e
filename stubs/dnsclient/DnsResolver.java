// Stand-in for a readable alias of MiniDNS's org.minidns.hla.ResolverApi (minidns-hla 1.0.5): instance = the default
// resolver; resolve(..) hands the question to it and returns the TXT result.
package dnsclient;

import dnsmessage.DnsQuery;

import org.minidns.hla.ResolverApi;
import org.minidns.record.TXT;

import java.io.IOException;

public final class DnsResolver {
    public static final DnsResolver instance = new DnsResolver(ResolverApi.INSTANCE);

    public final ResolverApi api;

    public DnsResolver(ResolverApi api) {
        this.api = api;
    }

    public DnsLookupResult resolve(DnsQuery query) throws IOException {
        return new DnsLookupResult(api.<TXT>resolve(query));
    }
}
