// Stand-in for a readable alias of MiniDNS's org.minidns.hla.ResolverResult<TXT>: the question, the response code,
// the TXT answers and the exception for an unsuccessful resolution, read off the real result.
package dnsclient;

import dnsrecords.TextEntry;

import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsmessage.Question;
import org.minidns.hla.ResolutionUnsuccessfulException;
import org.minidns.hla.ResolverResult;
import org.minidns.record.TXT;

import java.util.LinkedHashSet;
import java.util.Set;

public final class DnsLookupResult {
    public final Question query;
    public final DnsMessage.RESPONSE_CODE responseCode;
    public final Set<TextEntry> answers = new LinkedHashSet<>();
    public ResolutionUnsuccessfulException unsuccessfulException;

    public DnsLookupResult(ResolverResult<TXT> result) {
        this.query = result.getQuestion();
        this.responseCode = result.getResponseCode();
        if (result.wasSuccessful()) {
            for (TXT txt : result.getAnswersOrEmptySet()) {
                answers.add(new TextEntry(txt.getBlob()));
            }
        }
    }
}
