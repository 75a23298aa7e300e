package toggle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** A switch setting's model: enabled is stored, then applyState shows it. */
public final class ToggleViewModel extends ViewModel {
    public boolean enabled;
    public final MutableLiveData<Boolean> checked = new MutableLiveData<>();

    public void applyState() {
        checked.postValue(enabled);
    }
}
