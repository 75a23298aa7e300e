// Stand-in for a readable alias of MiniDNS's org.minidns.record.Record: EntryType.getType(..) is
// Record.TYPE.getType(..), which also accepts the stand-in subclasses of MiniDNS's record data classes.
package dnsrecords;

import org.minidns.record.Data;
import org.minidns.record.Record;

public final class DnsEntry {
    private DnsEntry() {
    }

    public static final class EntryType {
        private EntryType() {
        }

        @SuppressWarnings("unchecked")
        public static Record.TYPE getType(Class<? extends Data> dataClass) {
            Class<?> type = dataClass;
            while (type != null && Data.class.isAssignableFrom(type)) {
                Record.TYPE found = Record.TYPE.getType((Class<? extends Data>) type);
                if (found != null) {
                    return found;
                }
                type = type.getSuperclass();
            }
            return null;
        }
    }
}
