/*
 * Closes the router fragment that hosts the publications list when invoked, and does nothing if
 * the fragment has no router fragment.
 */
package app.publications.hub;

import com.evsanor.pressreader.android.core.RouterFragment;

public final class RouterCloser extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PublicationsListFragment fragment;

    public RouterCloser(PublicationsListFragment publicationsListFragment) {
        super(0);
        this.fragment = publicationsListFragment;
    }

    @Override
    public final Object invoke() {
        RouterFragment routerFragment = this.fragment.getRouterFragment();
        if (routerFragment != null) {
            routerFragment.close();
        }
        return kotlin.Unit.INSTANCE;
    }
}
