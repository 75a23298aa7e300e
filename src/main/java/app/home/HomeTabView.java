package app.home;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evsanor.pressreader.android.core.RouterFragment;

import navigation.ActivityTracker;
import navigation.NavigationListener;

/** The home tab of the navigation bar; tapping it goes back to the main screen. */
public class HomeTabView extends FrameLayout {
    public HomeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The router of the main screens of the activity the tab is on, or null. */
    public RouterFragment getMainRouter() {
        Activity activity = ActivityTracker.getActivity(getContext());
        return activity instanceof NavigationListener ? ((NavigationListener) activity).getRouter() : null;
    }
}
