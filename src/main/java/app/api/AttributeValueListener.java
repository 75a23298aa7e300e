package app.api;

import android.sax.EndTextElementListener;

import app.auth2.BooleanFlag;

import java.util.Map;

/**
 * Stores each element's text under the key currently held in currentAttribute. A later value for
 * the same key replaces the earlier one.
 */
public final class AttributeValueListener implements EndTextElementListener {
    public final Map result;
    public final BooleanFlag currentAttribute;

    public AttributeValueListener(Map map, BooleanFlag booleanFlag) {
        this.result = map;
        this.currentAttribute = booleanFlag;
    }

    @Override
    public final void end(String value) {
        Map map = this.result;
        BooleanFlag booleanFlag = this.currentAttribute;
        Object attribute = booleanFlag.value;
        map.put(attribute, value);
    }
}
