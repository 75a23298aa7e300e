package hub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.publications.hub.PublicationsListFragment;
import fragments.BaseFragment;

/**
 * The publications hub: shows the list of the catalog's publications, with the hub's arguments
 * (IS_HOME when it is the app's home).
 */
public final class HubFragment extends BaseFragment {

    private int containerId;

    public boolean isHome() {
        Bundle args = getArguments();
        return args != null && args.getBoolean("IS_HOME", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        containerId = com.pacificmagazines.newidea.R.id.screen_content_container;
        root.setId(containerId);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(containerId) == null) {
            PublicationsListFragment publications = new PublicationsListFragment();
            Bundle args = getArguments() != null ? new Bundle(getArguments()) : new Bundle();
            if (!args.containsKey("filter")) {
                args.putParcelable("filter", app.publications.PublicationsLoader.DEFAULT_FILTER.clone());
            }
            publications.setArguments(args);
            getChildFragmentManager().beginTransaction().replace(containerId, publications).commit();
        }
    }

    @Override
    public boolean handleBack() {
        for (androidx.fragment.app.Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseFragment && ((BaseFragment) child).handleBack()) {
                return true;
            }
        }
        return false;
    }
}
