package bundles;

import android.sax.StartElementListener;

import com.evsanor.pressreader.android.core.Service;

import holders.DateHolder;
import org.xml.sax.Attributes;

/** Adds the cid of each bundle-items/item element to the user bundle being read. */
public final class BundleItemListener implements StartElementListener {
    public final DateHolder holder;
    public final Service service;
    public final int kind;

    public BundleItemListener(DateHolder holder, Service service, int kind) {
        this.holder = holder;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void start(Attributes attributes) {
        if (this.holder.value == null) {
            return;
        }
        String cid = attributes.getValue("cid");
        if (cid == null) {
            cid = attributes.getValue("id");
        }
        if (cid != null) {
            this.holder.value.cids.add(cid);
        }
    }
}
