package app.status;

import androidx.fragment.app.Fragment;

/** A status screen; its model is set by whoever opens it (see StatusViewModel). */
public class StatusFragment extends Fragment {
    private StatusViewModel viewModel;

    public StatusFragment() {
    }

    public StatusFragment(StatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public StatusViewModel getViewModel() {
        return viewModel;
    }
}
