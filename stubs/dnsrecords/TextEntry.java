// Stand-in for a readable alias of MiniDNS's org.minidns.record.TXT (a TXT record's data): is that record data.
package dnsrecords;

import org.minidns.record.TXT;

public class TextEntry extends TXT {
    public TextEntry(byte[] blob) {
        super(blob);
    }
}
