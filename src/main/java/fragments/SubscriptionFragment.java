package fragments;

import io.reactivex.disposables.CompositeDisposable;

/** A screen whose background work lives in its subscription (disposed with its view). */
public class SubscriptionFragment extends BaseFragment {

    public SubscriptionFragment(android.os.Bundle args) {
        super(args);
    }

    public CompositeDisposable getSubscription() {
        return subscription;
    }
}
