package app.bundles;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import app.auth2.LoadState;

/** One bundle's screen: the bundle shown and the load state of its details. */
public final class BundleViewModel extends ViewModel {

    /** The load state; update may be called from any thread. */
    public static final class State extends MutableLiveData<LoadState<?>> {
        public void update(LoadState<?> value) {
            postValue(value);
        }
    }

    public Bundle bundle;
    public final State state = new State();
}
