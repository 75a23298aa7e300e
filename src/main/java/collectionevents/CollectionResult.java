package collectionevents;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

/** The outcome of a collection request; status 4 means the collection was created. */
public final class CollectionResult {
    public static final int STATUS_CREATED = 4;

    public final int status;
    public final Collection collection;

    public CollectionResult(int status, Collection collection) {
        this.status = status;
        this.collection = collection;
    }
}
