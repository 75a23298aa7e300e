package files;

import android.content.Context;

import java.util.List;

import android.widget.ArrayAdapter;

/**
 * The rows of a choice dialog (e.g. the storage locations): each row shows its label and carries
 * the value chosen with it.
 */
public final class FileAdapter extends ArrayAdapter<FileAdapter.Entry> {

    public static final class Entry {
        public final String label;
        public final Object value;

        public Entry(String label, Object value) {
            this.label = label;
            this.value = value;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public FileAdapter(Context context, List<Entry> entries) {
        super(context, android.R.layout.select_dialog_singlechoice, entries);
    }
}
