package premium;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import dialogs.TrialDialog;

/** The premium screen; a trial link opens at most one TrialDialog at a time. */
public class PremiumFragment extends Fragment {

    public static final Companion Companion = new Companion();

    /** The screen's model; null until the fragment is attached. */
    public ViewModel viewModel;
    /** The trial dialog shown now, or null. */
    public TrialDialog trialDialog;

    public static final class Companion {
        private Companion() {
        }
    }
}
