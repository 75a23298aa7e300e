package selection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

/** A list of choices; selectedPosition publishes the position the user picked last. */
public class SelectionFragment extends Fragment {

    public static final Companion Companion = new Companion();

    public final MutableLiveData<Integer> selectedPosition = new MutableLiveData<>();

    public void handleAction(SelectionAction action) {
        if (action instanceof SelectionAction.ItemSelected) {
            selectedPosition.setValue(((SelectionAction.ItemSelected) action).position);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
