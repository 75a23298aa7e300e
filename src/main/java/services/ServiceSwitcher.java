package services;

import androidx.lifecycle.MutableLiveData;

import com.evsanor.pressreader.android.core.Service;

/** The service a screen shows; publishes it again on refresh so the screen reloads for it. */
public final class ServiceSwitcher {
    public Service currentService;
    public final MutableLiveData<Service> service = new MutableLiveData<>();

    /** Publishes the current service; with force the same service is published again. */
    public void refresh(boolean force) {
        if (force || service.getValue() != currentService) {
            service.setValue(currentService);
        }
    }
}
