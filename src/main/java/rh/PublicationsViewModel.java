package rh;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import app.component2.AppContainer;
import app.reader.newspaper.IssueInfo;
import app.screens.PublicationsScreen;
import app.states.PublicationsEvent;
import app.states.PublicationsState;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import logging.Log2;

/**
 * The publication picker: the catalog's titles, narrowed by the search query, and the titles the
 * reader picked. In edit mode a click adds or removes a title; otherwise it picks that one title
 * and the picker proceeds with it (events).
 */
public class PublicationsViewModel extends ViewModel {
    public final LinkedHashSet<IssueInfo> selectedIssues = new LinkedHashSet<>();
    public final MutableLiveData<PublicationsScreen> screen = new MutableLiveData<>(PublicationsScreen.Publications);
    /** The titles shown: all of them, or those matching the query. */
    public final MutableLiveData<List<IssueInfo>> publications = new MutableLiveData<>();
    /** Set after each change of the selection. */
    public final MutableLiveData<Integer> selectionCount = new MutableLiveData<>(0);
    /** Loading until the catalog's titles are read, then Loaded with all of them. */
    public final MutableLiveData<PublicationsState> state = new MutableLiveData<>();
    public final androidx.lifecycle.v_2<PublicationsEvent> events = new androidx.lifecycle.v_2<>();
    public final ScreenEvents screenEvents = new ScreenEvents();
    /** The cid the picker proceeds with: the title picked, or in edit mode the first one picked. */
    public String pendingCid;
    public final SearchQuery searchQuery = new SearchQuery();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public List<IssueInfo> allPublications = new ArrayList<>();

    /** The search over the titles: each change narrows the shown list to titles containing it. */
    public final class SearchQuery {
        public String query = "";

        public void setQuery(String query) {
            this.query = query == null ? "" : query;
            publications.setValue(filter(allPublications));
        }
    }

    /** Switches between the list and the search. */
    public final class ScreenEvents {
        public void dispatch(PublicationsScreen target) {
            screen.setValue(target);
        }
    }

    /** A new search starts from the whole list. */
    public void onSearchRequested() {
        searchQuery.setQuery("");
    }

    public List<IssueInfo> filter(List<IssueInfo> items) {
        String query = searchQuery.query.trim().toLowerCase(Locale.ROOT);
        if (query.isEmpty()) {
            return new ArrayList<>(items);
        }
        List<IssueInfo> result = new ArrayList<>();
        for (IssueInfo item : items) {
            String title = item.getTitle();
            if (title != null && title.toLowerCase(Locale.ROOT).contains(query)) {
                result.add(item);
            }
        }
        return result;
    }

    /** Reads all the catalog's titles again. */
    public void reload() {
        final NewspaperFilter filter = new NewspaperFilter(NewspaperFilter.Mode.All);
        state.setValue(new PublicationsState.Loading());
        disposables.add(Single.fromCallable(() -> AppContainer.get().getCatalogRepository().query(filter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    allPublications = new ArrayList<>(items);
                    state.setValue(new PublicationsState.Loaded(allPublications));
                    publications.setValue(filter(allPublications));
                }, error -> Log2.error(error)));
    }

    public void selectPublication(boolean editMode, IssueInfo issue) {
        if (editMode) {
            if (!selectedIssues.remove(issue)) {
                selectedIssues.add(issue);
            }
        } else {
            selectedIssues.clear();
            selectedIssues.add(issue);
        }
        pendingCid = selectedIssues.isEmpty() ? null : selectedIssues.iterator().next().cid;
        selectionCount.setValue(selectedIssues.size());
        if (!editMode) {
            events.k(new PublicationsEvent.Proceed(pendingCid, state.getValue() instanceof PublicationsState.Loaded));
        }
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}
