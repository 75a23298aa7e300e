package app.dispatch2;

import common.CatalogUtils;
import functions.Callback1;

/**
 * Stateless, with one shared INSTANCE. Commits the given fragment and returns null.
 */
public final class FragmentAction implements Callback1 {
    public static final FragmentAction INSTANCE = new FragmentAction();

    @Override
    public final Object invoke(Object fragment) {
        androidx.fragment.app.FragmentTransaction fragment2 = (androidx.fragment.app.FragmentTransaction) fragment;
        CatalogUtils.commit(fragment2);
        return null;
    }
}
