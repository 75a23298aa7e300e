package app.screens;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.collections.CollectionsViewModel;

/** The collections screen; its retry button refreshes the collections. */
public class CollectionsFragment extends Fragment {
    /** Set by the screen's component when it is created. */
    public ViewModelProvider.Factory viewModelFactory;

    public CollectionsViewModel getViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(CollectionsViewModel.class);
    }
}
