package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth2.LoadState;

/** State of a content screen: the load state of its content, and the load that fills it. */
public abstract class ContentViewModel extends ViewModel {
    public final MutableLiveData<LoadState<?>> state = new MutableLiveData<>();

    /** Loads the content and publishes the outcome on state. */
    public abstract void load();
}
