package parsing;

import android.sax.StartElementListener;

import app.auth2.BooleanFlag;

import org.xml.sax.Attributes;

/**
 * Puts an attribute of the element that starts into a shared holder, for the text listener of the
 * same element to read. Kind 1 takes "name" (get-config strings); any other kind takes "id".
 */
public final class HolderStartListener implements StartElementListener {
    public final BooleanFlag holder;
    public final int kind;

    public HolderStartListener(BooleanFlag holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void start(Attributes attributes) {
        this.holder.value = attributes.getValue(this.kind == 1 ? "name" : "id");
    }
}
