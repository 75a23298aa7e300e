package loaders;

import androidx.lifecycle.MutableLiveData;

import app.auth2.LoadState;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one value from source and exposes the load state. Errors are handed to errorListener
 * (set by the owner), which reports them back through onLoadError.
 */
public class DataLoader {

    /** Receives a load error (a Throwable). */
    public interface Listener {
        void accept(Object error);
    }

    public final Single<Object> source;
    public final MutableLiveData<LoadState<Object>> state = new MutableLiveData<>(new LoadState.LoadStateIdle<>());
    public Listener errorListener;
    private Disposable running;

    public DataLoader(Single<Object> source) {
        this.source = source;
    }

    public void load() {
        if (running != null) {
            running.dispose();
        }
        LoadState<Object> current = state.getValue();
        state.setValue(new LoadState.LoadStateLoading<>(current != null ? current.data : null));
        running = source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> state.setValue(new LoadState.Loaded<>(value, false)), error -> {
                    if (errorListener != null) {
                        errorListener.accept(error);
                    } else {
                        onLoadError(this, error);
                    }
                });
    }

    /** The failure keeps the data loaded before, so the screen can still show it. */
    public static void onLoadError(DataLoader loader, Throwable error) {
        LoadState<Object> current = loader.state.getValue();
        loader.state.setValue(new LoadState.LoadStateFailure<>(error.getMessage(), true, current != null ? current.data : null, false));
    }
}
