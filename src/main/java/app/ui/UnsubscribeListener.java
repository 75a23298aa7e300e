/*
 * Answers an unsubscribe request from a SubscriptionAdapter row with a confirmation dialog built
 * on the fragment's activity.
 */
package app.ui;

import androidx.appcompat.app.AlertDialog;

import com.pacificmagazines.newidea.R;

import items.DialogItem;

import app.dispatch2.DismissClickListener;

import subscriptionlist.SubscriptionAdapter;

public final class UnsubscribeListener implements SubscriptionAdapter.Callback {
    public final SplashFragment fragment;

    public UnsubscribeListener(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override
    public final void onUnsubscribeRequested(DialogItem item) {
        SplashFragment fragment = this.fragment;
        int clinit = SplashFragment.$r8$clinit;
        // requireActivity throws IllegalStateException if the fragment is detached. The handler
        // paired with btn_yes is a type 0 DialogClickHandler carrying this fragment and item,
        // while btn_no uses the shared DismissClickListener.dismissAction3.
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(fragment.requireActivity(), R.style.Theme_Pressreader_Info_Dialog_Alert);
        builder.a.d = item.title;
        builder.c(R.string.btn_unsubscribe);
        builder.g(R.string.btn_yes, new DialogClickHandler(fragment, item, 0));
        builder.d(R.string.btn_no, DismissClickListener.dismissAction3);
        builder.l();
    }
}
