package app.catalog;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

import java.util.Map;

/**
 * Copies the attributes of the started element into the map by their names (kind 1: the
 * issue element of get-issues: result, price, price-formatted, result-description, ...).
 */
public final class IssueStartListener implements StartElementListener {
    public final Map<String, String> target;
    public final int kind;

    public IssueStartListener(Map<String, String> target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void start(Attributes attributes) {
        for (int i = 0; i < attributes.getLength(); i++) {
            target.put(attributes.getLocalName(i).isEmpty() ? attributes.getQName(i) : attributes.getLocalName(i), attributes.getValue(i));
        }
    }
}
