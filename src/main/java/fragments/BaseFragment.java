package fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.core.RouterFragment;

import app.component2.AppContainer;
import navigation.ActivityTracker;
import navigation.NavigationListener;

/**
 * A screen shown on one of the activity's router stacks (see RouterFragment). It knows its router,
 * the activity's routers (through NavigationListener), may consume back (handleBack) and hands its
 * result back to the activity when it finishes.
 */
public class BaseFragment extends Fragment {

    /** What lives as long as the screen's view (cleared when the view goes away). */
    public final io.reactivex.disposables.CompositeDisposable subscription = new io.reactivex.disposables.CompositeDisposable();

    public BaseFragment() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.subscription.clear();
    }

    public BaseFragment(Bundle args) {
        if (args != null) {
            setArguments(args);
        }
    }

    /** The arguments, never null. */
    public Bundle getArgs() {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        return args;
    }

    /** The context the page is attached to now (its activity); throws while detached. */
    public android.content.Context getCurrentContext() {
        return requireContext();
    }

    /** The activity as the two-router host, or null when it is no NavigationListener. */
    public NavigationListener getActivityAsMain() {
        Activity activity = getActivity();
        return activity instanceof NavigationListener ? (NavigationListener) activity : null;
    }

    /** The router this screen is on: the nearest RouterFragment above it. */
    public RouterFragment getRouterFragment() {
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof RouterFragment) {
                return (RouterFragment) parent;
            }
        }
        NavigationListener main = getActivityAsMain();
        return main != null ? main.getRouter() : null;
    }

    /** The activity's router of the main screens. */
    public RouterFragment getMainRouter() {
        NavigationListener main = getActivityAsMain();
        return main != null ? main.getRouter() : null;
    }

    /** The activity as the app's BaseActivity, or null when it is another activity (or detached). */
    public app.dispatch2.BaseActivity getActivityAsBase() {
        Activity activity = getActivity();
        return activity instanceof app.dispatch2.BaseActivity ? (app.dispatch2.BaseActivity) activity : null;
    }

    /**
     * Back from the screen's own navigation button: the screen's router goes one step back; when
     * there is nothing left to pop (the main router's first screen is the tab's own), the activity is closed.
     */
    public void navigateBackOrFinish() {
        RouterFragment router = getRouterFragment();
        NavigationListener main = getActivityAsMain();
        boolean tabRoot = main != null && router == main.getRouter() && router.getChildFragmentManager().getBackStackEntryCount() <= 1;
        if (router != null && !tabRoot && router.back()) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /** The activity's router of dialog screens. */
    public RouterFragment getDialogRouter() {
        NavigationListener main = getActivityAsMain();
        return main != null ? main.getDialogRouter() : null;
    }

    /** The screen that opened this one for a result (its target fragment), when it is a router screen. */
    public BaseFragment getTargetBaseFragment() {
        Fragment target = getTargetFragment();
        return target instanceof BaseFragment ? (BaseFragment) target : null;
    }

    /** Back pressed while this screen is on top: true when the screen consumed it. */
    public boolean handleBack() {
        return false;
    }

    /**
     * Closes this screen and hands its result to the activity (onDialogResult); when the activity
     * does not take it, it goes to the target fragment, if any.
     */
    public void finishWithTargetController(int resultCode) {
        finishWithResult(resultCode, null);
    }

    public void finishWithResult(int resultCode, Intent data) {
        RouterFragment router = getRouterFragment();
        if (router != null) {
            router.closeFragment(this);
        }
        NavigationListener main = getActivityAsMain();
        boolean handled = main != null && main.onDialogResult(this, resultCode, data);
        if (!handled) {
            if (customTargetController != null) {
                customTargetController.onActivityResult(customTargetRequestCode, resultCode, data);
                return;
            }
            Fragment target = getTargetFragment();
            if (target != null) {
                target.onActivityResult(getTargetRequestCode(), resultCode, data);
            }
        }
    }

    /** A screen of another router that takes this screen's result instead of the target fragment. */
    public Fragment customTargetController;
    public int customTargetRequestCode;

    /**
     * Sends this screen's result to controller (which may sit on another router, so it can't be
     * the target fragment), under the request code the screen was opened with ("request_code").
     */
    public void setCustomTargetController(Fragment controller) {
        customTargetController = controller;
        customTargetRequestCode = getArguments() != null ? getArguments().getInt("request_code") : 0;
    }

    /** The app's navigation controller (AppContainer.pageController). */
    /** The app's bottom navigation bar (marks which tab a screen belongs to). */
    public navigation.Navbar getNavController() {
        return app.component2.AppContainer.getInstance().navigation();
    }

    public ActivityTracker getPageController() {
        return AppContainer.get().pageController();
    }
}
