package servicelist;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth2.LoadState;

/** The service list screen's model: the state of the service found (the first one listed). */
public final class ServiceListViewModel extends ViewModel {
    public final MutableLiveData<LoadState<Object>> servicesState = new MutableLiveData<>(new LoadState.LoadStateIdle<>());
}
