package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import java.lang.ref.WeakReference;
import java.util.List;

import app.auth2.LoadState;
import app.hub.SearchViewModel2;
import app.publications.hub.PublicationsHubFragment;
import app.reader.newspaper.IssueInfo;

/** The publications page of the search: the newspapers and magazines found for the query. */
public final class SearchResultsPublicationsView extends SearchResultsListView {
    /** The search's view model, held weakly so the page does not keep it alive. */
    public WeakReference<SearchViewModel2> viewModelRef = new WeakReference<>(null);

    public SearchResultsPublicationsView(Context context) {
        super(context);
    }

    public WeakReference<SearchViewModel2> getViewModelRef() {
        return viewModelRef;
    }

    public void setViewModelRef(WeakReference<SearchViewModel2> viewModelRef) {
        this.viewModelRef = viewModelRef;
    }

    /** Shows the view model's publications result from now on, while owner is alive. */
    public void observeResults(LifecycleOwner owner, SearchViewModel2 viewModel) {
        viewModel.publicationsResult.observe(owner, state -> {
            List<?> items = null;
            Object data = state != null ? state.getData() : null;
            if (data instanceof PublicationsSearchResult) {
                LoadState<List<IssueInfo>> newspapers = ((PublicationsSearchResult) data).newspapers;
                items = newspapers != null ? newspapers.getData() : null;
            }
            showState(state, items);
        });
    }

    @Override
    protected void onItemClick(Object item) {
        if (item instanceof IssueInfo) {
            // a found title opens its page, as its cover in the catalog's list does
            Bundle args = new Bundle();
            args.putString("cid", ((IssueInfo) item).cid);
            PublicationsHubFragment page = new PublicationsHubFragment();
            page.setArguments(args);
            navigation.ActivityTracker.getRouterFragment(getContext()).push(page, null, null);
        }
    }

    @Override
    protected CharSequence labelOf(Object item) {
        if (item instanceof IssueInfo) {
            IssueInfo issue = (IssueInfo) item;
            return issue.title != null ? issue.title : issue.cid;
        }
        return String.valueOf(item);
    }
}
