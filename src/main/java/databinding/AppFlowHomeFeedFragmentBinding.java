package databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/** The views of the article_flow_home_feed_fragment layout the home feed keeps. */
public final class AppFlowHomeFeedFragmentBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final PullableRecyclerViewBinding recyclerSwipeRefresh;
    public final CoordinatorLayout coordinator;

    public AppFlowHomeFeedFragmentBinding(CoordinatorLayout rootView, PullableRecyclerViewBinding recyclerSwipeRefresh,
                                          CoordinatorLayout coordinator) {
        this.rootView = rootView;
        this.recyclerSwipeRefresh = recyclerSwipeRefresh;
        this.coordinator = coordinator;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
