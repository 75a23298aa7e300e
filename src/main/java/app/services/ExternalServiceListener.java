package app.services;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

import java.util.Map;

/**
 * Copies the attributes of the external-service element of get-issues into the map, each under
 * "external-service-" and its name (for example external-service-response).
 */
public final class ExternalServiceListener implements StartElementListener {
    public final Map<String, String> target;
    public final int kind;

    public ExternalServiceListener(Map<String, String> target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void start(Attributes attributes) {
        for (int i = 0; i < attributes.getLength(); i++) {
            String name = attributes.getLocalName(i).isEmpty() ? attributes.getQName(i) : attributes.getLocalName(i);
            target.put("external-service-" + name, attributes.getValue(i));
        }
    }
}
