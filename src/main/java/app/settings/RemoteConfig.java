package app.settings;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings the server can change without an app update (the strings of get-config). Until a
 * configuration arrived, every value reads as its default.
 */
public final class RemoteConfig {
    /** The configuration strings by name. */
    public static final class Source {
        private volatile Map<String, String> values = Collections.emptyMap();

        public Map<String, String> getValues() {
            return this.values;
        }

        public void setValues(Map<String, String> values) {
            this.values = values == null ? Collections.<String, String>emptyMap() : new HashMap<>(values);
        }
    }

    public final Source source = new Source();

    public boolean getBoolean(String name, boolean fallback) {
        String value = this.source.getValues().get(name);
        if (value == null) {
            return fallback;
        }
        return "1".equals(value) || "true".equalsIgnoreCase(value.trim());
    }
}
