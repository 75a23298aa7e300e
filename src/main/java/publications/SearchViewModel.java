package publications;

import androidx.lifecycle.ViewModel;

import app.auth2.LoadState;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

/** The publications search: searchLiveData holds the state of the newest search. */
public class SearchViewModel extends ViewModel {

    public final androidx.lifecycle.v_2<LoadState<PublicationsSearchResult>> searchLiveData = new androidx.lifecycle.v_2<>();
}
