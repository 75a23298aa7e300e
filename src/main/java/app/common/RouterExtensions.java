package app.common;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.evsanor.pressreader.android.core.RouterFragment;

/** Navigation on a router by route name: the route is the tag its screen was put on the stack under. */
public final class RouterExtensions {
    private RouterExtensions() {
    }

    /**
     * Brings the route's screen back to the top (the screens above it close) and hands it args as
     * the fragment result named by the route. A result nobody listens for yet is kept until the
     * route's screen starts listening.
     */
    public static void navigateTo(RouterFragment router, String route, Bundle args) {
        if (!router.isAdded()) {
            return;
        }
        FragmentManager manager = router.getChildFragmentManager();
        if (manager.findFragmentByTag(route) != null) {
            manager.popBackStack(route, 0);
        }
        manager.setFragmentResult(route, args);
    }
}
