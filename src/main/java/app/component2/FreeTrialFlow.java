package app.component2;

import android.app.Activity;
import android.view.View;

import com.pacificmagazines.newidea.R;

/**
 * The free-trial screens of the main activity. While the expired-trial screen is shown (show) the
 * navigation bar is hidden, so the app cannot be used past it; hide brings the bar back.
 */
public final class FreeTrialFlow {

    private boolean shown;

    public boolean isShown() {
        return shown;
    }

    public void show(Activity activity) {
        shown = true;
        setBarVisible(activity, false);
    }

    public void hide(Activity activity) {
        shown = false;
        setBarVisible(activity, true);
    }

    private static void setBarVisible(Activity activity, boolean visible) {
        View bar = activity.findViewById(R.id.navigation_bar_container);
        if (bar != null) {
            bar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
