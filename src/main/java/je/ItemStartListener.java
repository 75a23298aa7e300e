package je;

import android.sax.StartElementListener;

import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import kotlin.jvm.internal.Ref.ObjectRef;
import org.xml.sax.Attributes;

/** Kind 1: adds the cid of a bundle's cids/item element to the current bundle (with its title). */
public final class ItemStartListener implements StartElementListener {
    public final ObjectRef current;
    public final int kind;

    public ItemStartListener(ObjectRef current, int kind) {
        this.current = current;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void start(Attributes attributes) {
        Object target = this.current.element;
        if (!(target instanceof Bundle)) {
            return;
        }
        Bundle bundle = (Bundle) target;
        String cid = attributes.getValue("cid");
        if (cid == null) {
            cid = attributes.getValue("id");
        }
        if (cid != null) {
            bundle.cids.add(cid);
            String title = attributes.getValue("title");
            bundle.titles.add(title != null ? title : cid);
        }
    }
}
