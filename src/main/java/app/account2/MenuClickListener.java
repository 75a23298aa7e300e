/*
 * A click handler for two account menu entries, chosen by mode. Mode 0 opens account details. When
 * the configured detailsUrl is empty it pushes an AccountDetailsFragment into the fragment's child
 * router; otherwise it opens that URL through the page controller. Any other mode clears the child
 * router and pushes a new screen made by the page controller's fragment factory, tagged by tagFor.
 * The in-app paths read childRouterFragment at click time and throw when it is null.
 */
package app.account2;

import android.view.View;

import androidx.fragment.app.Fragment;

import account.details.AccountDetailsFragment;

import fragments.BaseFragment;
import navigation.ActivityTracker;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;

import pp.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {

    public final AccountFragment fragment;

    /**
     * 0 selects account details; every other value selects the page controller's screen.
     */
    public final int mode;

    public MenuClickListener(AccountFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                AccountFragment fragment = this.fragment;
                int requestCode = AccountFragment.REQUEST_CODE;
                Intrinsics.f(fragment,
                             "this$0");
                String url = fragment.config.account.detailsUrl;
                // An empty detailsUrl keeps the details inside the app's child router; any other
                // value is opened as a URL instead.
                if (url.length() == 0) {
                    RouterFragment childRouterFragment = fragment.childRouterFragment;
                    if (childRouterFragment != null) {
                        // History is cleared before the push, so the details screen is not stacked
                        // on earlier ones.
                        childRouterFragment.clearHistory();
                        AccountDetailsFragment.Factory factory = AccountDetailsFragment.factory;
                        Service service = fragment.getService();
                        // With no active service, the factory gets a null id rather than the click
                        // failing.
                        Long serviceId = service != null ? Long.valueOf(service.id) : null;
                        boolean hideToolbar = fragment.hideToolbar;
                        // The two toolbar flags are always opposites. With hideToolbar false the
                        // factory gets true then false, and the reverse when hideToolbar is true.
                        AccountDetailsFragment detailsFragment = factory.create(
                                serviceId,
                                !hideToolbar,
                                hideToolbar);
                        RouterFragment childRouterFragment2 = fragment.childRouterFragment;
                        if (childRouterFragment2 != null) {
                            RouterFragment.push(childRouterFragment2, detailsFragment, null, null, 6, null);
                        } else {
                            Intrinsics.o("childRouterFragment");
                            throw null;
                        }
                    } else {
                        Intrinsics.o("childRouterFragment");
                        throw null;
                    }
                } else {
                    ActivityTracker pageController = fragment.getPageController();
                    Fragment routerFragment = fragment.getRouterFragment();
                    // When the fragment has no router fragment, the URL is opened with a null
                    // activity.
                    pageController.openUrl(
                            routerFragment == null ? null : routerFragment.getActivity(), url);
                }
                break;
            }
            default: {
                AccountFragment fragment = this.fragment;
                int requestCode = AccountFragment.REQUEST_CODE;
                Intrinsics.f(fragment,
                             "this$0");
                RouterFragment routerFragment = fragment.childRouterFragment;
                if (routerFragment != null) {
                    // History is cleared before the push, so the new screen is not stacked on
                    // earlier ones.
                    routerFragment.clearHistory();
                    ActivityTracker pageController = fragment.getPageController();
                    RouterFragment childRouterFragment = fragment.childRouterFragment;
                    if (childRouterFragment != null) {
                        BaseFragment baseFragment = pageController.fragmentFactory.create();
                        // Unlike the other pushes in this listener, this one passes a tag,
                        // computed by pageController.tagFor from the created fragment, and 4
                        // instead of 6 as the fifth argument.
                        RouterFragment.push(childRouterFragment, baseFragment, pageController.tagFor(baseFragment), null, 4, null);
                    }
                    else {
                        Intrinsics.o("childRouterFragment");
                        throw null;
                    }
                }
                else {
                    Intrinsics.o("childRouterFragment");
                    throw null;
                }
            }
        }
    }
}
