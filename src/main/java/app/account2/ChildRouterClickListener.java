/*
 * A click handler for the account screen whose action depends on mode. Mode 0 clears the
 * fragment's child router and pushes a MySubscriptionsFragment into it. Any other mode calls
 * selectAvatar on the fragment's AvatarUploadPresenter. Both modes read childRouterFragment or
 * avatarUploadPresenter from the AccountFragment at click time, and a null one makes the click
 * throw.
 */
package app.account2;

import android.view.View;

import app.avatar.AvatarUploadPresenter;

import com.evsanor.pressreader.android.core.RouterFragment;

import pp.Intrinsics;

import subscriptions.settings.MySubscriptionsFragment;

public final class ChildRouterClickListener implements View.OnClickListener {
    /**
     * 0 opens subscriptions; every other value opens avatar selection.
     */
    public final int mode;

    public final AccountFragment fragment;

    public ChildRouterClickListener(
            AccountFragment fragment,
            int mode) {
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
                RouterFragment childRouterFragment = fragment.childRouterFragment;
                if (childRouterFragment != null) {
                    // History is cleared first, so the subscriptions screen is not stacked on
                    // screens opened earlier in the child router.
                    childRouterFragment.clearHistory();
                    MySubscriptionsFragment subscriptionsFragment = new MySubscriptionsFragment();
                    // The new screen's toolbar follows the account fragment's hideToolbar flag.
                    subscriptionsFragment.setToolbarHidden(fragment.hideToolbar);
                    RouterFragment childRouterFragment2 = fragment.childRouterFragment;
                    if (childRouterFragment2 != null) {
                        RouterFragment.push(childRouterFragment2, subscriptionsFragment, null, null, 6, null);
                    } else {
                        Intrinsics.o("childRouterFragment");
                        throw null;
                    }
                } else {
                    Intrinsics.o("childRouterFragment");
                    throw null;
                }
                break;
            }
            default: {
                AccountFragment fragment = this.fragment;
                int requestCode = AccountFragment.REQUEST_CODE;
                Intrinsics.f(fragment,
                             "this$0");
                AvatarUploadPresenter presenter = fragment.avatarUploadPresenter;
                if (presenter != null) {
                    // Avatar picking is left entirely to the presenter; the listener only finds it
                    // on the fragment.
                    presenter.selectAvatar();
                } else {
                    Intrinsics.o("avatarUploadPresenter");
                    throw null;
                }
            }
        }
    }
}
