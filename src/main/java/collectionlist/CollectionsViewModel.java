package collectionlist;

import androidx.lifecycle.ViewModel;

import app.auth2.LoadState;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import models.CollectionList;

/** The collections of a profile that an article can be moved to: all but the collection being shown. */
public class CollectionsViewModel extends ViewModel {

    /** The collection the screen shows; null for none. */
    public Collection currentCollection;
    public final androidx.lifecycle.v_2<LoadState<CollectionList>> collectionsLiveData = new androidx.lifecycle.v_2<>();
}
