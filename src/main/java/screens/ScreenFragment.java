package screens;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

/** A simple screen; the user's actions are published for its host to act on. */
public class ScreenFragment extends Fragment {
    public final MutableLiveData<ScreenAction> actions = new MutableLiveData<>();

    public void onAction(ScreenAction action) {
        actions.setValue(action);
    }
}
