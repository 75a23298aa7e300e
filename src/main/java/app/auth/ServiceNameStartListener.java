package app.auth;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

import app.auth2.BooleanFlag;

/**
 * Start of a service-name element of a universal-register answer: keeps its display-name
 * attribute for the end listener (null when the element has none).
 */
public final class ServiceNameStartListener implements StartElementListener {
    public final BooleanFlag<String> displayName;
    public final int kind;

    public ServiceNameStartListener(BooleanFlag<String> displayName, int kind) {
        this.displayName = displayName;
        this.kind = kind;
    }

    @Override
    public void start(Attributes attributes) {
        displayName.value = attributes.getValue("display-name");
    }
}
