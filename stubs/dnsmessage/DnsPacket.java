// Stand-in for a readable alias of MiniDNS's org.minidns.dnsmessage.DnsMessage: Rcode names its RESPONSE_CODE
// values that the app compares with.
package dnsmessage;

import org.minidns.dnsmessage.DnsMessage;

public final class DnsPacket {
    private DnsPacket() {
    }

    public static final class Rcode {
        public static final DnsMessage.RESPONSE_CODE NO_ERROR = DnsMessage.RESPONSE_CODE.NO_ERROR;

        private Rcode() {
        }
    }
}
