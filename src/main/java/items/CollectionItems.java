package items;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.util.ArrayList;
import java.util.List;

/** The collections a collections hub shows, under its title. */
public class CollectionItems implements hotspot.FeatureState {
    public final List<Collection> collections;
    public String title;

    public CollectionItems(java.util.Collection<? extends Collection> collections) {
        this.collections = new ArrayList<>(collections);
    }

    public boolean isEmpty() {
        return collections.isEmpty();
    }
}
