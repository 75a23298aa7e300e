package android.support.v4.media;

import androidx.lifecycle.MutableLiveData;

import app.auth2.LoadState;

/** Outlined reset of a load state holder. */
public final class StateOutlines {

    private StateOutlines() {
    }

    /** Puts the holder back to the idle load state. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void reset(MutableLiveData state) {
        state.setValue(new LoadState.LoadStateIdle<>());
    }
}
