// Stand-in for a readable alias of MiniDNS's org.minidns.dnsmessage.Question (minidns-core 1.0.5): is that question.
package dnsmessage;

import org.minidns.dnsmessage.Question;
import org.minidns.dnsname.DnsName;
import org.minidns.record.Record;

public class DnsQuery extends Question {
    public DnsQuery(DnsName name, Record.TYPE type) {
        super(name, type);
    }
}
