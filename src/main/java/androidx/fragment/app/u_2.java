package androidx.fragment.app;

import android.net.Uri;

import app.accountsettings.MigrationStrategy;
import app.feed.SocialProfileFeed;
import app.onboarding.CatalogStatusLoader;
import app.reader.newspaper.IssueInfo;
import app.reader.newspaper.NewspaperLists;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.reading.nativeflow.views.NewspaperListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import homefeed2.NewspaperViewHolder;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

/**
 * One object serves several callbacks; kind picks the branch and target must be the type that
 * branch casts to.
 * <ul>
 * <li>Function: 2 page-set collection responses to a map, 7 a navigation path response to a
 * route Uri, 9 a newspaper list narrowed by a filter, 12 a social profile feed page to blocks.</li>
 * <li>BiFunction: 10 the settings of two accounts combined by the loader's strategy.</li>
 * <li>Runnable: 5 runs a granted-permission callback.</li>
 * <li>NewspaperListView.Listener: 12 switches a newspaper block to the issue picked in its list.</li>
 * </ul>
 */
public final class u_2 implements Function, BiFunction, Runnable, NewspaperListView.Listener {
    public final int kind;
    public final Object target;

    public u_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        switch (this.kind) {
            case 2: {
                Set<String> pageSets = (Set<String>) this.target;
                Object[] responses = (Object[]) value;
                // The requests were made in the iteration order of pageSets, so response i
                // belongs to the i-th page set id.
                HashMap<String, Set<Collection>> result = new HashMap<>();
                Iterator<String> ids = pageSets.iterator();
                for (Object response : responses) {
                    if (!ids.hasNext()) {
                        break;
                    }
                    String pageSetId = ids.next();
                    Set<Collection> collections = new LinkedHashSet<>();
                    JsonElement element = (JsonElement) response;
                    if (element != null && element.isJsonArray()) {
                        for (JsonElement item : element.getAsJsonArray()) {
                            collections.add(Collection.fromJson(item.getAsJsonObject()));
                        }
                    }
                    result.put(pageSetId, collections);
                }
                return result;
            }
            case 7: {
                Uri.Builder builder = (Uri.Builder) this.target;
                JsonElement element = (JsonElement) value;
                // The resolved navigation path is carried on as query parameters of the
                // "publications" route: every plain value of the response object is added.
                if (element != null && element.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                        JsonElement field = entry.getValue();
                        if (field != null && field.isJsonPrimitive()) {
                            builder.appendQueryParameter(entry.getKey(), field.getAsString());
                        }
                    }
                }
                return builder.build();
            }
            case 9: {
                NewspaperFilter newspaperFilter = (NewspaperFilter) this.target;
                List newspapersList = (List) value;
                // The list from the catalog repository is narrowed by the filter's criteria.
                return NewspaperLists.applyFilter(newspapersList, newspaperFilter.criteria, 2);
            }
            case 12: {
                SocialProfileFeed feed = (SocialProfileFeed) this.target;
                JsonObject page = ((JsonElement) value).getAsJsonObject();
                // The next request continues from the token of this page. An empty page or no
                // token ends the feed.
                JsonElement token = page.has("Token") ? page.get("Token") : page.get("token");
                JsonElement items = page.has("Items") ? page.get("Items") : page.get("items");
                JsonArray array = items != null && items.isJsonArray() ? items.getAsJsonArray() : new JsonArray();
                if (token != null && !token.isJsonNull() && array.size() > 0) {
                    feed.token = token.getAsString();
                } else {
                    feed.loaded = true;
                }
                return feed.convertToFlowObservable(Single.just(array));
            }
            default:
                throw new IllegalStateException("No function for kind " + this.kind);
        }
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object first, Object second) {
        switch (this.kind) {
            default: {
                // Kind 10: first holds the items of the old account, second those the target
                // service already has. The result is what is still to be written to the target.
                CatalogStatusLoader loader = (CatalogStatusLoader) this.target;
                List source = (List) first;
                List existing = (List) second;
                MigrationStrategy strategy = loader.strategy;
                ArrayList result = new ArrayList();
                if (strategy == MigrationStrategy.Overwrite) {
                    result.addAll(source);
                } else if (strategy == MigrationStrategy.Merge) {
                    for (Object item : source) {
                        if (!existing.contains(item)) {
                            result.add(item);
                        }
                    }
                }
                // Skip migrates nothing.
                return result;
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            default: {
                // Kind 5: the dispatch granted access, so the waiting action goes on.
                Function0 onPermissionGranted = (Function0) this.target;
                onPermissionGranted.invoke();
                return;
            }
        }
    }

    @Override // NewspaperListView.Listener
    public final void onCurrentItemChanged(IssueInfo issue) {
        switch (this.kind) {
            default: {
                // Kind 12: the block follows the issue now in front of its list; the cover
                // background swaps in animated and the favorite button reflects that issue.
                NewspaperViewHolder holder = (NewspaperViewHolder) this.target;
                if (issue == null || issue == holder.issue) {
                    return;
                }
                holder.issue = issue;
                holder.favorite = issue.favorite;
                holder.updateFavoriteState();
                holder.loadBackground(issue, true);
                return;
            }
        }
    }
}
