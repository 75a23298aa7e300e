package profiles;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.util.ArrayList;
import java.util.List;

/** The collections shown on a profile screen; a collection made from the screen is added to them. */
public class ProfileController {
    public final List<Collection> collections = new ArrayList<>();
    /** Told when the list changed. */
    public Runnable onChanged;

    /** A collection was created for the profile: it goes first in the profile's list. */
    public void onCollectionCreated(Service service, String profileId, Collection collection) {
        if (collection == null) {
            return;
        }
        collections.remove(collection);
        collections.add(0, collection);
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
