package app.text;

import java.util.Map;

/** Text with placeholders such as "{price}". */
public final class TextTemplates {
    private TextTemplates() {
    }

    /** Replaces every occurrence of each key of values in template with its value. */
    public static String fill(String template, Map<String, String> values) {
        String text = template;
        for (Map.Entry<String, String> entry : values.entrySet()) {
            text = text.replace(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return text;
    }
}
