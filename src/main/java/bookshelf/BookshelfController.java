package bookshelf;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.auth2.LoadState;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/** The user's bookshelf: loads its books from source and exposes the load state. */
public final class BookshelfController {
    public final Single<List<Object>> source;
    public final MutableLiveData<LoadState<List<Object>>> state = new MutableLiveData<>(new LoadState.LoadStateIdle<>());
    public final CompositeDisposable disposables = new CompositeDisposable();

    public BookshelfController(Single<List<Object>> source) {
        this.source = source;
    }

    /** Loads the shelf again; the books shown so far stay visible while loading. */
    public void reload() {
        disposables.clear();
        LoadState<List<Object>> current = state.getValue();
        state.setValue(new LoadState.LoadStateLoading<>(current != null ? current.data : null));
        disposables.add(source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(books -> state.setValue(new LoadState.Loaded<>(books, false)),
                        error -> state.setValue(new LoadState.LoadStateFailure<>(error.getMessage(), true, current != null ? current.data : null, false))));
    }
}
