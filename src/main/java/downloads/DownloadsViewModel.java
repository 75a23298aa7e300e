package downloads;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.component2.AppContainer;
import app.download.Edition;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The downloads screen's state: the editions in the library (items) and the download state of each
 * (statesSubject, keyed as the download service reports them). refresh() reads the library again.
 */
public final class DownloadsViewModel extends ViewModel {
    public final MutableLiveData<List<Edition>> items = new MutableLiveData<>();
    /** The latest download states; each new report replaces the previous one. */
    public final BehaviorSubject<Map> statesSubject = BehaviorSubject.createDefault(Collections.emptyMap());

    public DownloadsViewModel() {
        refresh();
    }

    /** Reads the library's editions again and shows them. */
    public final void refresh() {
        List<Edition> editions = AppContainer.getInstance().getLibrary().getEditions();
        items.postValue(editions != null ? editions : Collections.<Edition>emptyList());
    }
}
