package welcome;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** State of the welcome screen: a tap on its button finishes the welcome. */
public class WelcomeViewModel extends ViewModel {
    public final MutableLiveData<Boolean> finished = new MutableLiveData<>(false);

    public void onEvent(WelcomeEvent event) {
        if (event == WelcomeEvent.Clicked.INSTANCE) {
            finished.setValue(true);
        }
    }
}
