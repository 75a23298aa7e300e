package search;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the popup page's advanced search dialog starts from: the word the reader selected.
 * toString() gives the JSON object that TextViewAPI.ShowAdvSearchDialog takes.
 */
public final class AdvancedSearchQuery {
    public final String text;

    public AdvancedSearchQuery(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("text", text != null ? text : "");
        } catch (JSONException e) {
            // put only fails for non-finite numbers; a string always goes in.
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
