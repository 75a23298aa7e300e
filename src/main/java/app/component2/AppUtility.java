package app.component2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import navigation.NavigationListener;

/**
 * Knows the activity in front and hands it results that arrive from outside an activity result,
 * e.g. a sign-in finished in the browser and returned by a deep link.
 */
public final class AppUtility implements Application.ActivityLifecycleCallbacks {

    private WeakReference<Activity> current = new WeakReference<>(null);

    public AppUtility(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getCurrentActivity() {
        return current.get();
    }

    /** Gives the result to the front activity as if it came from startActivityForResult. */
    public boolean forwardActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = current.get();
        if (activity instanceof NavigationListener && !activity.isFinishing()) {
            ((NavigationListener) activity).dispatchActivityResult(requestCode, resultCode, data);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
