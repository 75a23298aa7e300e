package readinglist;

import java.util.Collections;
import java.util.List;

import app.feed.PagedArticlesProvider;
import app.feed.ReadLaterFactory;
import blocks.ArticleBlock;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import mvi.BaseViewModel;
import mvi.UiEvent;
import mvi.UiState;
import mvi.ViewState;

/**
 * The user's reading list (the "Read later" collection of the current user): Reload loads its
 * articles and the state carries them, with loading set while a load runs.
 */
public final class ReadingListViewModel extends BaseViewModel {
    public final PagedArticlesProvider provider = ReadLaterFactory.factory.create();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** The reading list as the screen shows it. */
    public static final class State implements ViewState {
        public final boolean loading;
        public final List<ArticleBlock> items;
        public final Throwable error;

        public State(boolean loading, List<ArticleBlock> items, Throwable error) {
            this.loading = loading;
            this.items = items;
            this.error = error;
        }
    }

    @Override
    public UiState initialState() {
        return new State(false, Collections.emptyList(), null);
    }

    @Override
    public void handleEvent(UiEvent event) {
        if (!(event instanceof ReadingListAction.Reload)) {
            super.handleEvent(event);
            return;
        }
        if (((ReadingListAction.Reload) event).force) {
            provider.reset();
        }
        final List<ArticleBlock> shown = ((State) state.getValue()).items;
        setState(new State(true, shown, null));
        disposables.add(provider.getData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> setState(new State(false, items, null)),
                        error -> setState(new State(false, shown, error))));
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
