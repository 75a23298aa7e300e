package combiners;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import app.articlemenu.ArticleMenuPopup;
import io.reactivex.functions.BiFunction;

/**
 * Kind 15: the article's collections and the user's collection list arrived together; the menu
 * keeps the list and names the article's collections from it.
 */
public final class CombineFunctions implements BiFunction<Object, Object, Object> {
    public final Object target;
    public final int kind;

    public CombineFunctions(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (kind) {
            case 15: {
                ArticleMenuPopup popup = (ArticleMenuPopup) target;
                JsonElement articleCollections = (JsonElement) first;
                JsonElement names = (JsonElement) second;
                popup.collectionsJson = names;
                JsonArray array = articleCollections != null && articleCollections.isJsonArray()
                        ? articleCollections.getAsJsonArray() : new JsonArray();
                popup.fillCollectionItems(array, names != null && names.isJsonArray() ? names : new JsonArray());
                return popup.collectionItems;
            }
            default:
                throw new IllegalStateException("No function for kind " + kind);
        }
    }
}
