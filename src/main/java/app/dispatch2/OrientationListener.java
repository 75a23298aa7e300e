/*
 * Listens to device orientation sensor events for a NewspaperView. It ignores the sensor angle,
 * compares the display rotation with the view's stored lastOrientation, and applies a new
 * orientation only while its router fragment is active.
 */
package app.dispatch2;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.core.RouterFragment;

public final class OrientationListener extends OrientationEventListener {
    public final NewspaperView newspaperView;

    public OrientationListener(NewspaperView newspaperView, Context context) {
        // The second argument is the sensor sampling rate.
        super(context, 3);
        this.newspaperView = newspaperView;
    }

    @Override
    public final void onOrientationChanged(int angle) {
        // The reported angle is unused; only the display rotation from the window service decides.
        int orientation = ((WindowManager)this.newspaperView.getSystemService("window")).getDefaultDisplay().getOrientation();
        RouterFragment routerFragment = this.newspaperView.routerFragment;
        // Only react when the display rotation actually changed
        if (routerFragment != null && routerFragment.isActive() &&
                orientation != this.newspaperView.lastOrientation) {
            // The value is stored before applyOrientation runs, so later events with the same
            // rotation are skipped.
            this.newspaperView.lastOrientation = orientation;
            NewspaperView.applyOrientation(this.newspaperView);
        }
    }
}
