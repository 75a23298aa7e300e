package subscriptions.settings;

import androidx.lifecycle.Observer;

import com.evsanor.pressreader.android.view.LoadingStatusView;

import java.util.List;

import app.auth2.LoadState;
import databinding.MySubscriptionsBinding;

/**
 * Shows the loading state of the bundle subscriptions over the list: a spinner while they load, the
 * error (with a retry button when the load may be retried) when they fail, nothing once loaded.
 */
public final class BundleSubscriptionsObserver implements Observer<LoadState<? extends List>> {
    public final MySubscriptionsFragment fragment;
    public final int kind;

    public BundleSubscriptionsObserver(MySubscriptionsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(LoadState<? extends List> state) {
        LoadingStatusView statusView = ((MySubscriptionsBinding) this.fragment.getBinding()).dataStatusView;
        if (state instanceof LoadState.LoadStateLoading) {
            statusView.showLoading(null);
        } else if (state instanceof LoadState.LoadStateFailure) {
            LoadState.LoadStateFailure failure = (LoadState.LoadStateFailure) state;
            statusView.showMessage(failure.message, failure.retryable);
        } else {
            statusView.hide();
        }
    }
}
