package app.pages;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/** The page sets of one listing, under the listing's title. */
public final class PageSetList {
    public String title;
    public final List<PageSet> pageSets = new ArrayList<>();

    /** One page set per object of the array; other elements are skipped. */
    public static PageSetList fromJson(JsonArray array) {
        PageSetList list = new PageSetList();
        for (JsonElement element : array) {
            if (element.isJsonObject()) {
                list.pageSets.add(new PageSet(element.getAsJsonObject()));
            }
        }
        return list;
    }
}
