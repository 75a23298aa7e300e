package newspapers;

import androidx.lifecycle.MutableLiveData;

import com.evsanor.pressreader.android.core.Service;

import fragments.BaseFragment;

/** The newspapers of the current service; a service change makes the page show that service's titles. */
public class NewspapersFragment extends BaseFragment {
    /** The service whose newspapers are shown; the page's list observes it. */
    public final MutableLiveData<Service> service = new MutableLiveData<>();

    public void onServiceChanged(Service service) {
        this.service.setValue(service);
    }
}
