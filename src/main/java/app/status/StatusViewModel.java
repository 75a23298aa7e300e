package app.status;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import common.Resource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A status screen's model: two parts loaded from the server (primary, secondary) and the state of
 * the last submit; retryEvent tells the screen to send the failed submit again.
 */
public final class StatusViewModel extends ViewModel {

    /** The load states of the two parts of the screen. */
    public static final class LoadStatus {
        public Resource<Object> primary = new Resource.Loading<>();
        public Resource<Object> secondary = new Resource.Loading<>();
    }

    /** A one-off signal to the screen. */
    public static final class Event extends MutableLiveData<Long> {
        public void call() {
            setValue(System.currentTimeMillis());
        }
    }

    public final LoadStatus loadState = new LoadStatus();
    public Resource<Object> submitState = new Resource.Empty<>();
    public final Event retryEvent = new Event();
    /** Tells the screen that loadState changed. */
    public final MutableLiveData<LoadStatus> changes = new MutableLiveData<>();
    public final Single<Object> primarySource;
    public final Single<Object> secondarySource;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public StatusViewModel(Single<Object> primarySource, Single<Object> secondarySource) {
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
    }

    /** Loads both parts; each one's state is set when its answer arrives. */
    public void load() {
        disposables.clear();
        disposables.add(primarySource.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> update(true, new Resource.Success<>(value, false)),
                        error -> update(true, new Resource.Failure<>(error.getMessage(), true, null, false, 0))));
        disposables.add(secondarySource.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> update(false, new Resource.Success<>(value, false)),
                        error -> update(false, new Resource.Failure<>(error.getMessage(), true, null, false, 0))));
    }

    private void update(boolean primary, Resource<Object> state) {
        if (primary) {
            loadState.primary = state;
        } else {
            loadState.secondary = state;
        }
        changes.setValue(loadState);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
