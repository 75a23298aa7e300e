package services;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.core.Service;

import app.component2.AppContainer;

/** State of the services (editions) screen: the service shown and whether a switch is running. */
public final class ServicesViewModel extends ViewModel {
    public static final class State {
        public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

        public void setLoading(boolean value) {
            loading.setValue(value);
        }
    }

    public final State state = new State();
    public final MutableLiveData<Service> activeService = new MutableLiveData<>();
    public Service service;

    /** The account shown: the service signed in to. */
    public Service getAccount() {
        return service;
    }
    /** Keeps the signed-in user of each service up to date. */
    public final session.UserManager userManager = AppContainer.getInstance().getUserManager();

    public void handleAction(ServicesAction action) {
        if (action instanceof ServicesAction.ServiceChanged) {
            // Whatever the outcome of the switch, the screen shows the service now active.
            service = AppContainer.getInstance().serviceManager().activeService();
            state.setLoading(false);
            activeService.setValue(service);
        }
    }
}
