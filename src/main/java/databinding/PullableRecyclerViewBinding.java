package databinding;

import androidx.viewbinding.ViewBinding;

import com.evsanor.pressreader.android.view.SwipeRefreshLayoutEx;

/** The views of the pullable_recycler_view part: the swipe layout that is also its root. */
public final class PullableRecyclerViewBinding implements ViewBinding {
    public final SwipeRefreshLayoutEx rootView;
    public final SwipeRefreshLayoutEx swipeRefresh;

    public PullableRecyclerViewBinding(SwipeRefreshLayoutEx rootView, SwipeRefreshLayoutEx swipeRefresh) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public SwipeRefreshLayoutEx getRoot() {
        return rootView;
    }
}
