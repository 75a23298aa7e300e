package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evsanor.pressreader.android.accounts.payment.view.SettingsActionView;
import com.evsanor.pressreader.android.accounts.payment.view.SettingsBlockView;
import com.evsanor.pressreader.android.view.LoadingStatusView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the my_subscriptions layout (made by MySubscriptionsInflater); the coordinator
 * layout is the root.
 */
public final class MySubscriptionsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final LinearLayout dataContainer;
    public final LoadingStatusView dataStatusView;
    public final TextView noSubscriptionsText;
    public final SettingsActionView signInActionView;
    public final SettingsBlockView signInBlock;
    public final LinearLayout subscriptionListLayout;
    public final Toolbar toolbar;

    public MySubscriptionsBinding(CoordinatorLayout rootView, LinearLayout dataContainer, LoadingStatusView dataStatusView,
                                  TextView noSubscriptionsText, SettingsActionView signInActionView, SettingsBlockView signInBlock,
                                  LinearLayout subscriptionListLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.dataContainer = dataContainer;
        this.dataStatusView = dataStatusView;
        this.noSubscriptionsText = noSubscriptionsText;
        this.signInActionView = signInActionView;
        this.signInBlock = signInBlock;
        this.subscriptionListLayout = subscriptionListLayout;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
