package common;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentTransaction;

import java.util.Collection;

import app.auth2.LoadState;

/**
 * Small shared helpers: the main-thread handler, fragment transaction animations and commits, and
 * checks on a LoadState.
 */
public final class CatalogUtils {
    private static Handler mainHandler;

    /** Also the radio graph's module instance (app.component.AppComponent). */
    public CatalogUtils() {
    }

    /** The handler of the main thread, made on first use. */
    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static Handler getHandler() {
        return getMainHandler();
    }

    public static Handler mainHandler() {
        return getMainHandler();
    }

    public static Handler uiHandler() {
        return getMainHandler();
    }

    public static void commit(FragmentTransaction transaction) {
        transaction.commit();
    }

    public static void applyFadeTransition(FragmentTransaction transaction) {
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void applySlideTransition(FragmentTransaction transaction) {
        transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /** True when nothing is loaded: no state, no data, or an empty list. */
    public static boolean isNullOrEmpty(app.auth2.LoadState<? extends Collection<?>> state) {
        return state == null || isNullOrEmpty(state.getData());
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isSuccess(LoadState<?> state) {
        return state instanceof LoadState.LoadStateSuccess;
    }

    public static <T> T dataOf(LoadState<T> state) {
        return state == null ? null : state.getData();
    }

    /** A load is due when nothing is loaded or loading yet, or the last load failed. */
    public static boolean shouldLoad(LoadState<?> state) {
        return state == null || state instanceof LoadState.LoadStateIdle
                || state instanceof LoadState.LoadStateFailure || state instanceof LoadState.LoadStateError;
    }
}
