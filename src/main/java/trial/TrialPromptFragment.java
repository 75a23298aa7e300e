package trial;

import androidx.fragment.app.Fragment;

/** Invites the user to start a free trial; the host hears the button. */
public class TrialPromptFragment extends Fragment {
    public interface Listener {
        void onClick();
    }

    public Listener listener;
}
