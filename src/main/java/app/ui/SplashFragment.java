package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.view.LoadingStatusView;
import com.pacificmagazines.newidea.R;

import java.util.ArrayList;
import java.util.List;

import app.auth2.LoadState;
import app.ixnotor.SubscriptionRepository;
import id.Subscription;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import items.DialogItem;
import subscriptionlist.SubscriptionAdapter;

/**
 * The user's subscriptions, one row each with a button to unsubscribe. The rows follow the
 * subscription repository's state (ListUpdateObserver shows it); "Yes" in the confirmation
 * (UnsubscribeListener, DialogClickHandler kind 0) removes the subscription once the server is
 * reachable (RetryAction kind 1).
 */
public class SplashFragment extends Fragment {
    public static int $r8$clinit;

    public LoadingStatusView loadingStatusView;
    public RecyclerView recyclerView;
    /** The subscriptions as rows of the list. */
    public final MutableLiveData<LoadState<List<DialogItem>>> items = new MutableLiveData<>();
    private Disposable subscriptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new SubscriptionAdapter(new UnsubscribeListener(this)));
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingStatusView = new LoadingStatusView(inflater.getContext());
        root.addView(loadingStatusView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        items.observe(getViewLifecycleOwner(), new ListUpdateObserver(this, getString(R.string.subscriptions_list_empty)));
        subscriptions = SubscriptionRepository.subject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> items.setValue(toRows(state)), error -> timber.log.Timber.e(error));
        SubscriptionRepository.getInstance().refresh();
    }

    @Override
    public void onDestroyView() {
        if (subscriptions != null) {
            subscriptions.dispose();
            subscriptions = null;
        }
        loadingStatusView = null;
        recyclerView = null;
        super.onDestroyView();
    }

    /** Removes the subscription of the row (with its supplements) and reloads the list. */
    public void unsubscribe(DialogItem item) {
        Subscription subscription = (Subscription) item.value;
        io.reactivex.Single.fromCallable(() -> SubscriptionRepository.removeSubscription(subscription, true, true))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(removed -> SubscriptionRepository.getInstance().refresh(), error -> timber.log.Timber.e(error));
    }

    private static LoadState<List<DialogItem>> toRows(LoadState<List<Subscription>> state) {
        List<Subscription> list = state.getData();
        if (list == null) {
            return state.withData(null);
        }
        List<DialogItem> rows = new ArrayList<>(list.size());
        for (Subscription subscription : list) {
            rows.add(new DialogItem(subscription.title, subscription));
        }
        return state.withData(rows);
    }
}
