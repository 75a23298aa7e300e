package mappers;

import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileFunctions;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileParsers;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import history.SearchHistoryItem;

/** Shared JSON mappers; the instance picks the mapping. */
public final class JsonFunctions implements fo.i_2 {
    /** A failed collections/ request to an empty array, so the list shows empty. */
    public static final JsonFunctions COLLECTIONS_ERROR_HANDLER = new JsonFunctions(0);
    /** fts/GetHistory to a list of SearchHistoryItem. */
    public static final JsonFunctions HISTORY_PARSER = new JsonFunctions(1);

    public final int kind;

    public JsonFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                ju.a_2.a((Throwable) value);
                return new JsonArray();
            default:
                List<SearchHistoryItem> items = new ArrayList<>();
                for (JsonElement item : CustomProfileParsers.array((JsonElement) value, "Items", "items", "Data", "data")) {
                    String text = item.isJsonObject()
                            ? CustomProfileFunctions.text(item.getAsJsonObject(), "Text", "text", "Pattern", "pattern")
                            : item.getAsString();
                    items.add(new SearchHistoryItem(text));
                }
                return items;
        }
    }
}
