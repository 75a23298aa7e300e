package catalog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The catalog screen: lists the titles its CatalogViewModel finds; isLoading is true while a
 * load it started runs.
 */
public class CatalogFragment extends Fragment {
    public boolean isLoading;
    private CatalogViewModel viewModel;

    public CatalogViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(CatalogViewModel.class);
        }
        return viewModel;
    }
}
