package navigation;

import android.content.Intent;

import com.evsanor.pressreader.android.core.RouterFragment;

import fragments.BaseFragment;

/**
 * What an activity with two router stacks (dialogs and main screens) offers its fragments: the
 * routers, a place to hand back a dialog screen's result, and closing the activity.
 */
public interface NavigationListener {

    /** The router of dialog screens, or null before it is set up. */
    RouterFragment getDialogRouter();

    /** The router of the main screens, or null before it is set up. */
    RouterFragment getRouter();

    default RouterFragment getRouterFragment() {
        return getRouter();
    }

    /** A dialog screen finished; true when the activity handled its result. */
    boolean onDialogResult(BaseFragment fragment, int resultCode, Intent data);

    /** Sends a result through the activity's own onActivityResult path. */
    void dispatchActivityResult(int requestCode, int resultCode, Intent data);

    void closeActivity();
}
