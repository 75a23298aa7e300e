package ordering;

import dnsrecords.TextEntry;

import java.util.Comparator;

/**
 * Orders the host resolver's TXT records by their text, so the records are handled in the same
 * order whatever order the DNS answer listed them in.
 */
public final class RecordOrder implements Comparator<TextEntry> {
    public static final RecordOrder INSTANCE = new RecordOrder();

    private RecordOrder() {
    }

    @Override
    public int compare(TextEntry first, TextEntry second) {
        return first.getText().compareTo(second.getText());
    }
}
