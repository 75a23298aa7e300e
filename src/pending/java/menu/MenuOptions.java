package menu;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.download.Edition;

/**
 * Which article and page actions the reader offers for an issue. Each is allowed unless the
 * issue's restrictions (from the server) set it to false.
 */
public class MenuOptions {
    public boolean comments = true;
    public boolean copy = true;
    public boolean fontSize = true;
    public boolean listen = true;
    public boolean pageView = true;
    public boolean saveToCollection = true;
    public boolean share = true;
    public boolean textView = true;
    public boolean translate = true;
    public boolean voteControl = true;

    /** The options of an issue from its "restrictions" object, e.g. {"share": false}. */
    public static MenuOptions create(JsonObject restrictions, Edition edition, Service service) {
        MenuOptions options = new MenuOptions();
        if (restrictions == null) {
            return options;
        }
        options.comments = allowed(restrictions, "comments");
        options.copy = allowed(restrictions, "copy");
        options.fontSize = allowed(restrictions, "fontSize");
        options.listen = allowed(restrictions, "listen") && (edition == null || edition.isRadioSupported());
        options.pageView = allowed(restrictions, "pageView");
        options.saveToCollection = allowed(restrictions, "saveToCollection") && (service == null || !service.isAnonymous());
        options.share = allowed(restrictions, "share");
        options.textView = allowed(restrictions, "textView");
        options.translate = allowed(restrictions, "translate");
        options.voteControl = allowed(restrictions, "voteControl");
        return options;
    }

    private static boolean allowed(JsonObject restrictions, String name) {
        JsonElement value = restrictions.get(name);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) {
            return true;
        }
        return value.getAsJsonPrimitive().isBoolean() ? value.getAsBoolean() : !"0".equals(value.getAsString());
    }
}
