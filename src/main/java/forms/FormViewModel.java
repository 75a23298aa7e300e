package forms;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** A form screen's model: exposes the form's state and takes its updates. */
public class FormViewModel extends ViewModel {
    private final MutableLiveData<FormState> state = new MutableLiveData<>(new FormState.Editing());

    public LiveData<FormState> getState() {
        return state;
    }

    public void setState(FormState value) {
        state.postValue(value);
    }
}
