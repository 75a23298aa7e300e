package collections;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The user's collections as the collection dialog shows them, and which of them are ticked. */
public class CollectionsModel {
    public final List<Collection> all;
    public final Set<Collection> collections;

    public CollectionsModel(List<Collection> all, Set<Collection> selected) {
        this.all = new ArrayList<>(all);
        this.collections = new LinkedHashSet<>(selected);
    }

    public boolean isSelected(Collection collection) {
        return collections.contains(collection);
    }

    /** Ticks or unticks the collection. */
    public void toggle(Collection collection) {
        if (!collections.remove(collection)) {
            collections.add(collection);
        }
    }
}
