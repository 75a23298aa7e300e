package com.evsanor.pressreader.android.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pacificmagazines.newidea.R;

import java.util.ArrayList;
import java.util.List;

import fragments.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import navigation.NavigationListener;

/**
 * A fragment that holds a stack of screens (its child fragments). Each screen is put on the stack
 * with a back-stack entry of the child fragment manager, so back (handleBack) first asks the top
 * screen and then pops the stack. An activity holds two of these: one for dialogs (splash, consent,
 * pickers) and one for the main screens.
 */
public class RouterFragment extends Fragment {

    /** Kept for the callers that read it next to showFragment; no flags are set. */
    public static final int FLAGS = 0;

    private final List<FragmentManager.FragmentLifecycleCallbacks> listeners = new ArrayList<>();

    public RouterFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(R.id.router_fragment_container);
        return layout;
    }

    // ---- stack contents -------------------------------------------------------------------

    /** The screens on the stack, bottom first. */
    public List<Fragment> getFragments() {
        List<Fragment> result = new ArrayList<>();
        if (!isAdded()) {
            return result;
        }
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment != null && fragment.getId() == R.id.router_fragment_container && !fragment.isRemoving()) {
                result.add(fragment);
            }
        }
        return result;
    }

    /** The router's screens in stack order (the same list as getFragments). */
    public List<Fragment> fragmentStack() {
        return getFragments();
    }

    public int getCount() {
        return getFragments().size();
    }

    public boolean hasFragments() {
        return getCount() > 0;
    }

    /** A router is active while it is attached and shows at least one screen. */
    public boolean isActive() {
        return isAdded() && hasFragments();
    }

    public Fragment getTopFragment() {
        List<Fragment> fragments = getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    public BaseFragment getTopBaseFragment() {
        List<Fragment> fragments = getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof BaseFragment) {
                return (BaseFragment) fragments.get(i);
            }
        }
        return null;
    }

    /** The article screen nearest the top of the stack, or null when none is shown. */
    public article.ArticleFragment getArticle() {
        List<Fragment> fragments = getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof article.ArticleFragment) {
                return (article.ArticleFragment) fragments.get(i);
            }
        }
        return null;
    }

    // ---- putting screens on the stack ------------------------------------------------------

    private void commit(Fragment fragment, String tag, Function1<? super FragmentTransaction, Unit> configure,
            boolean replace) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (configure != null) {
            configure.invoke(transaction);
        }
        if (replace) {
            transaction.replace(R.id.router_fragment_container, fragment, tag);
        } else {
            transaction.add(R.id.router_fragment_container, fragment, tag);
        }
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    /** Puts a screen on top of the current one; the one below stays in place. */
    public void push(Fragment fragment, String tag, Function1<? super FragmentTransaction, Unit> configure) {
        commit(fragment, tag, configure, false);
    }

    public void addFragment(Fragment fragment, String tag, Function1<? super FragmentTransaction, Unit> configure) {
        commit(fragment, tag, configure, false);
    }

    /** Puts a screen in place of the current one; back brings the old one again. */
    public void openFragment(Fragment fragment, String tag, Function1<? super FragmentTransaction, Unit> configure) {
        commit(fragment, tag, configure, true);
    }

    /** Shows a screen on top; a transaction setter is applied when given one. */
    @SuppressWarnings("unchecked")
    public void showFragment(Fragment fragment, String tag, Object transition) {
        commit(fragment, tag, transition instanceof Function1 ? (Function1<? super FragmentTransaction, Unit>) transition : null, false);
    }

    // The forms with default arguments (tag and transaction setter may be left out).
    public static void push(RouterFragment router, Fragment fragment, String tag, Function1<? super FragmentTransaction, Unit> configure, int mask, Object marker) {
        router.push(fragment, (mask & 2) != 0 ? null : tag, (mask & 4) != 0 ? null : configure);
    }

    public static void pushFragmentDefault(RouterFragment router, Fragment fragment, String tag, Function1<? super FragmentTransaction, Unit> configure, int mask, Object marker) {
        push(router, fragment, tag, configure, mask, marker);
    }

    public static void addFragmentDefault(RouterFragment router, Fragment fragment, String tag, Function1<? super FragmentTransaction, Unit> configure, int mask, Object marker) {
        router.addFragment(fragment, (mask & 2) != 0 ? null : tag, (mask & 4) != 0 ? null : configure);
    }

    public static void openFragmentDefault(RouterFragment router, Fragment fragment, String tag, Function1<? super FragmentTransaction, Unit> configure, int mask, Object marker) {
        router.openFragment(fragment, (mask & 2) != 0 ? null : tag, (mask & 4) != 0 ? null : configure);
    }

    public static void showFragment$default(RouterFragment router, Fragment fragment, String tag, Object transition, int mask, Object marker) {
        router.showFragment(fragment, (mask & 2) != 0 ? null : tag, (mask & 4) != 0 ? null : transition);
    }

    // ---- taking screens off the stack ------------------------------------------------------

    /** Back: the top screen may consume it (BaseFragment.handleBack); otherwise the top is popped. */
    /** Opens the publication a page asked for by its document id (the publication's cid). */
    public void openDocument(String documentId) {
        app.component2.AppContainer.get().getNavigationController().openCid(this, documentId);
    }

    public boolean handleBack() {
        if (!isAdded()) {
            return false;
        }
        BaseFragment top = getTopBaseFragment();
        if (top != null && top == getTopFragment() && top.handleBack()) {
            return true;
        }
        return back();
    }

    /** Pops the top screen; false when the stack is empty. */
    public boolean back() {
        if (!isAdded() || getChildFragmentManager().getBackStackEntryCount() == 0) {
            return false;
        }
        getChildFragmentManager().popBackStack();
        return true;
    }

    public void goBack() {
        back();
    }

    public void closeCurrent() {
        back();
    }

    /** Removes one screen: popped when it is on top, otherwise taken out of the stack. */
    public void closeFragment(Fragment fragment) {
        if (fragment == null || !isAdded()) {
            return;
        }
        if (fragment == getTopFragment() && getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        } else {
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Closes the top screen. When notify is set the activity (a NavigationListener) gets the closed
     * screen's result as cancelled, with the given data.
     */
    public void closeDialog(Intent data, boolean animate, boolean notify) {
        Fragment top = getTopFragment();
        if (top == null) {
            return;
        }
        closeFragment(top);
        if (notify && top instanceof BaseFragment && getActivity() instanceof NavigationListener) {
            ((NavigationListener) getActivity()).onDialogResult((BaseFragment) top, Activity.RESULT_CANCELED, data);
        }
    }

    /** Empties the stack. */
    public void clear() {
        if (!isAdded()) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : getFragments()) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    public void clearHistory() {
        clear();
    }

    public void resetStack() {
        clear();
    }

    public void close() {
        clear();
    }

    // ---- listeners -----------------------------------------------------------------------

    /** Callbacks told about the screens of this router (attached, resumed, destroyed, ...). */
    public void addCallbacks(FragmentManager.FragmentLifecycleCallbacks callbacks) {
        if (callbacks != null && !listeners.contains(callbacks)) {
            listeners.add(callbacks);
            getChildFragmentManager().registerFragmentLifecycleCallbacks(callbacks, false);
        }
    }

    public void addListener(FragmentManager.FragmentLifecycleCallbacks callbacks) {
        addCallbacks(callbacks);
    }

    public void removeListener(FragmentManager.FragmentLifecycleCallbacks callbacks) {
        // a router detached first (its activity closing) dropped its child manager and the callbacks with it
        if (listeners.remove(callbacks) && getHost() != null) {
            getChildFragmentManager().unregisterFragmentLifecycleCallbacks(callbacks);
        }
    }

    /**
     * Ties the router's view to its stack: the view is shown while it holds screens and hidden
     * (so it takes no touches) while it is empty. Called once the activity has set up its screens.
     */
    public void injectInto() {
        FragmentManager manager = getChildFragmentManager();
        manager.addOnBackStackChangedListener(this::updateVisibility);
        manager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                updateVisibility();
            }

            @Override
            public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                updateVisibility();
            }
        }, false);
        updateVisibility();
    }

    private void updateVisibility() {
        View view = getView();
        if (view != null) {
            view.setVisibility(hasFragments() ? View.VISIBLE : View.GONE);
        }
    }
}
