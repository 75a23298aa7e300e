package welcome;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** The welcome screen shown on first start. */
public class WelcomeFragment extends Fragment {
    public WelcomeViewModel getViewModel() {
        return new ViewModelProvider(this).get(WelcomeViewModel.class);
    }
}
