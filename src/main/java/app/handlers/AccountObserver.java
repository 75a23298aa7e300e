package app.handlers;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.evsanor.pressreader.android.core.Service;
import com.pacificmagazines.newidea.R;

import io.reactivex.observers.DisposableCompletableObserver;
import library.IssueDetailViewModel;

/**
 * The account status of the issue screen arrived: the subscribe switch is offered only to a
 * signed-in account, and the loading ends either way.
 */
public final class AccountObserver extends DisposableCompletableObserver {
    public final IssueDetailViewModel viewModel;
    public final OemOrderFragment fragment;
    public final View root;

    public AccountObserver(IssueDetailViewModel viewModel, OemOrderFragment fragment, View root) {
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.root = root;
    }

    @Override
    public void onComplete() {
        Service service = this.viewModel.getResult() != null ? this.viewModel.getResult().service : null;
        View subscribe = this.root.findViewById(R.id.order_cb_subscribe);
        if (subscribe instanceof SwitchCompat) {
            subscribe.setVisibility(service != null && !service.isAnonymous() ? View.VISIBLE : View.GONE);
        }
        this.viewModel.setLoading(false);
    }

    @Override
    public void onError(Throwable error) {
        ju.a_2.a.d(error);
        View subscribe = this.root.findViewById(R.id.order_cb_subscribe);
        if (subscribe != null) {
            subscribe.setVisibility(View.GONE);
        }
        this.viewModel.setLoading(false);
    }
}
