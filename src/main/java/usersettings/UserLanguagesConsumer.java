package usersettings;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;

import app.dialogs.TranslateLanguagePicker;
import io.reactivex.functions.Consumer;

/**
 * The user's settings ("user/settings") arrived: the languages the user reads
 * ({"Languages": ["en", "fr"]}, key in either case) become the picker's user languages.
 */
public final class UserLanguagesConsumer implements Consumer<JsonElement> {
    public static final UserLanguagesConsumer INSTANCE = new UserLanguagesConsumer();

    @Override
    public void accept(JsonElement json) {
        HashSet<String> languages = new HashSet<>();
        if (json != null && json.isJsonObject()) {
            JsonObject settings = json.getAsJsonObject();
            JsonElement list = settings.has("Languages") ? settings.get("Languages") : settings.get("languages");
            if (list != null && list.isJsonArray()) {
                for (JsonElement item : list.getAsJsonArray()) {
                    languages.add(item.getAsString());
                }
            }
        }
        TranslateLanguagePicker.userLanguages = languages;
    }
}
