package collectionevents;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

/** A change to a collection, posted on the app's event bus; code 0 means the collection was opened. */
public final class CollectionEvent {
    public final int code;
    public final Collection collection;

    public CollectionEvent(int code, Collection collection) {
        this.code = code;
        this.collection = collection;
    }
}
