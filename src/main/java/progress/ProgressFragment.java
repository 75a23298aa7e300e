package progress;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

/** A screen step with a progress dialog shown while its work runs. */
public class ProgressFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    /** The progress dialog while it is shown. */
    public Dialog progressDialog;
}
