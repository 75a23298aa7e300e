/*
 * Feeds each LoadState of the splash list into the fragment's loading status view, using
 * emptyString as the empty-state text. It also hands the loaded list to the RecyclerView adapter
 * when that adapter is a SubscriptionAdapter.
 */
package app.ui;

import adapters.ItemsUpdatable;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.auth2.LoadState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.update.Helpers;

import subscriptionlist.SubscriptionAdapter;

public final class ListUpdateObserver implements Observer {
    public final SplashFragment fragment;
    public final String emptyString;

    public ListUpdateObserver(SplashFragment fragment, String emptyString) {
        this.fragment = fragment;
        this.emptyString = emptyString;
    }

    @Override
    public final void onChanged(Object obj) {
        SplashFragment splashFragment = this.fragment;
        String emptyString = this.emptyString;
        LoadState loadState = (LoadState) obj;
        int clinit = SplashFragment.$r8$clinit;
        Intrinsics.checkNotNullParameter(splashFragment, "this$0");
        Intrinsics.checkNotNullParameter(emptyString, "$emptyString");
        // A null state skips the status binding, but the adapter is still given a list below.
        if (loadState != null) {
            Helpers.bindLoadingStatusWithEmpty(loadState, splashFragment.loadingStatusView, null, emptyString);
        }
        List list = loadState != null ? (List) loadState.getData() : null;
        if (list == null) {
            // A null state or null data falls back to dp.s_2.b.
            list = dp.s_2.b;
        }
        RecyclerView recyclerView = splashFragment.recyclerView;
        ItemsUpdatable adapter = null;
        RecyclerView.Adapter recyclerAdapter = recyclerView != null ? recyclerView.getAdapter() : null;
        // A missing RecyclerView or an adapter of any other type leaves the items untouched.
        if (recyclerAdapter instanceof SubscriptionAdapter) {
            adapter = (SubscriptionAdapter) recyclerAdapter;
        }
        if (adapter != null) {
            adapter.setItems(list);
        }
    }
}
