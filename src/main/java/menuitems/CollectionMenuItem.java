package menuitems;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import menu.MenuItem2;
import menuactions.ActionCallback;

/** The "save to collection" entry; it shows how many collections hold the article. */
public class CollectionMenuItem extends MenuItem2 {
    public final Set<String> collections = new LinkedHashSet<>();

    public CollectionMenuItem(String title, String subtitle, ActionCallback action) {
        super(0, title, action);
        this.subtitle = subtitle;
    }

    public void setCollections(Collection<String> ids) {
        collections.clear();
        if (ids != null) {
            collections.addAll(ids);
        }
        subtitle = collections.isEmpty() ? "" : String.valueOf(collections.size());
    }
}
