package dialogs;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Watches a router of dialog screens: each screen attached to it is handed to callback (the
 * fragment manager, the screen and its context), e.g. so the screen underneath can hide its
 * keyboard.
 */
public final class DialogListener extends FragmentManager.FragmentLifecycleCallbacks {
    public Function3<FragmentManager, Fragment, Context, Unit> callback;

    @Override
    public void onFragmentAttached(FragmentManager manager, Fragment fragment, Context context) {
        Function3<FragmentManager, Fragment, Context, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(manager, fragment, context);
        }
    }
}
