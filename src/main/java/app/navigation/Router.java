package app.navigation;

import android.app.Activity;
import android.os.Bundle;

import com.evsanor.pressreader.android.core.RouterFragment;

import navigation.ActivityTracker;

/**
 * What the sign-in prompts ask of the app's navigation controller: open the sign-in screen on a
 * router. ActivityTracker implements it (AppContainer.getRouter()).
 */
public interface Router {

    /** Makes the sign-in screen that a purchase opens before it goes on. */
    AuthorizationFactory authorizationFactory = new AuthorizationFactory();

    /** Opens the sign-in screen on the router, with optional arguments. */
    void openSignIn(RouterFragment router, Bundle args);

    /** Opens the sign-in screen; with forResult the screen hands its result back (request 4003). */
    void openSignInFlow(RouterFragment router, Bundle args, boolean forResult);

    /** The main router of the activity. */
    static RouterFragment fragmentOf(Activity activity) {
        return ActivityTracker.getRouterFragment(activity);
    }
}
