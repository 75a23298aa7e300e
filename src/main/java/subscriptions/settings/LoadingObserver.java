package subscriptions.settings;

import androidx.lifecycle.Observer;

import com.evsanor.pressreader.android.view.LoadingStatusView;

import databinding.MySubscriptionsBinding;

/**
 * While the view model works (a purchase or a subscription check), a spinner covers the
 * subscription list; afterwards the list shows again.
 */
public final class LoadingObserver implements Observer<Boolean> {
    public final MySubscriptionsFragment fragment;
    public final int kind;

    public LoadingObserver(MySubscriptionsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Boolean loading) {
        MySubscriptionsBinding binding = (MySubscriptionsBinding) this.fragment.getBinding();
        LoadingStatusView statusView = binding.dataStatusView;
        if (Boolean.TRUE.equals(loading)) {
            statusView.showLoading(null);
            binding.dataContainer.setVisibility(4);
        } else {
            statusView.hide();
            binding.dataContainer.setVisibility(MySubscriptionsFragment.VISIBLE);
        }
    }
}
