package controllers;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;

import java.util.Set;

import app.component2.AppContainer;
import articles.Article;

/** The controller the collection dialogs use, over the app's collections cache. */
public final class CollectionsControllerImpl extends CollectionsController {
    public CollectionsControllerImpl(Service service, Article article, JsonElement collectionsJson, Set<String> selectedIds) {
        super(service, AppContainer.getInstance().collectionsCache, article, collectionsJson, selectedIds);
    }
}
