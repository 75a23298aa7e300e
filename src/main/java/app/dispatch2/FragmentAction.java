/*
 * A Kotlin function object that takes a FragmentTransaction, commits it through
 * CatalogUtils.commit and returns null; INSTANCE is the shared instance.
 */
package app.dispatch2;

import common.CatalogUtils;
import kotlin.jvm.functions.Function1;

public final class FragmentAction implements Function1 {
    public static final FragmentAction INSTANCE = new FragmentAction();

    @Override
    public final Object invoke(Object fragment) {
        androidx.fragment.app.FragmentTransaction fragment2 = (androidx.fragment.app.FragmentTransaction) fragment;
        CatalogUtils.commit(fragment2);
        return null;
    }
}
