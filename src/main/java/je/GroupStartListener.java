package je;

import android.sax.StartElementListener;

import java.util.List;

import org.xml.sax.Attributes;

/** Kind 2: collects the ids of the bundles a bundle-group element names (bundle-ids, comma list). */
public final class GroupStartListener implements StartElementListener {
    public final List ids;
    public final int kind;

    public GroupStartListener(List ids, int kind) {
        this.ids = ids;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void start(Attributes attributes) {
        String value = attributes.getValue("bundle-ids");
        if (value == null) {
            return;
        }
        for (String id : value.split(",")) {
            if (!id.trim().isEmpty()) {
                this.ids.add(id.trim());
            }
        }
    }
}
