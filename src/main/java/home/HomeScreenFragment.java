package home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import fragments.BaseFragment;
import homefeed.HomeFeedFragment;

/** The home screen of builds that skip the library hub: it shows the home feed. */
public final class HomeScreenFragment extends BaseFragment {

    private int containerId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        if (containerId == 0) {
            containerId = View.generateViewId();
        }
        root.setId(containerId);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(containerId) == null) {
            HomeFeedFragment feed = new HomeFeedFragment();
            feed.setArguments(getArguments() != null ? new Bundle(getArguments()) : new Bundle());
            getChildFragmentManager().beginTransaction().replace(containerId, feed).commit();
        }
    }
}
