package loading;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** A screen model that loads content: its loading flag and its screen state (data and error). */
public abstract class ContentLoadViewModel extends ViewModel {
    public final MutableLiveData<ScreenState> mutableState = new MutableLiveData<>(new ScreenState(null, null));
    public final LiveData<ScreenState> state = mutableState;
    public final MutableLiveData<LoadingStatus> loadingStatus = new MutableLiveData<>(new LoadingStatus(false));

    public void setLoadingStatus(LoadingStatus status) {
        loadingStatus.setValue(status);
    }
}
