/*
 * A click handler with two modes. Mode 0 opens the configured account links URL with the
 * fragment's activity. Any other mode has the page controller navigate with the fragment's dialog
 * router, or with its router fragment when there is no dialog router.
 */
package app.account2;

import android.view.View;

import com.evsanor.pressreader.android.core.RouterFragment;

import pp.Intrinsics;

public final class PageClickListener implements View.OnClickListener {

    public final AccountFragment fragment;

    public final int mode;

    public PageClickListener(AccountFragment fragment, int mode) {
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
                // Nothing here checks the URL; an empty configured value is passed to openUrl as
                // it is.
                fragment.getPageController().openUrl(fragment.getActivity(),
                                                     fragment.config.account.links.url);
                break;
            }
            default: {
                AccountFragment fragment = this.fragment;
                int requestCode = AccountFragment.REQUEST_CODE;
                Intrinsics.f(fragment,
                             "this$0");
                // The dialog router takes precedence, and the router fragment is used only when
                // getDialogRouter returns null. navigate gets false, false and null for its other
                // arguments.
                RouterFragment routerFragment = fragment.getDialogRouter();
                if (routerFragment == null) {
                    routerFragment = fragment.getRouterFragment();
                }
                fragment.getPageController()
                        .navigate(routerFragment, false, false, null);
            }
        }
    }
}
