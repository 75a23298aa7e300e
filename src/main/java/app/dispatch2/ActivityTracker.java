/*
 * A lifecycle callback that each BaseActivity registers in onCreate. It stores the class of
 * whichever activity was resumed last in the static BaseActivity.lastActivityClass, and it
 * unregisters itself when its owning activity is destroyed.
 */
package app.dispatch2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final BaseActivity owner;

    public ActivityTracker(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        BaseActivity.lastActivityClass = activity.getClass();
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Every activity's destruction reaches this callback, so only the owner's destruction
        // removes the registration; destroying other activities leaves it in place.
        if (activity == owner) {
            owner.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }
}
