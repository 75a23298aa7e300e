package com.evsanor.pressreader.android.publications.view;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.List;

import app.hub.SearchViewModel2;
import app.sections.HomeSection;
import navigation.NavigationListener;

/**
 * The interests page of the search: the home feed sections (topics) found for the query. Tapping
 * one opens that section. The navigation listener is the activity, and so the page's context.
 */
public final class SearchResultsInterestsView extends SearchResultsListView {
    private WeakReference<SearchViewModel2> viewModelRef = new WeakReference<>(null);

    public SearchResultsInterestsView(NavigationListener navigationListener) {
        super((Context) navigationListener);
    }

    /** Shows the view model's sections result from now on, while owner is alive. */
    public void observeResults(LifecycleOwner owner, SearchViewModel2 viewModel) {
        viewModelRef = new WeakReference<>(viewModel);
        viewModel.sectionsResult.observe(owner, state -> showState(state, state != null ? (List<?>) state.getData() : null));
    }

    @Override
    protected CharSequence labelOf(Object item) {
        return String.valueOf(item);
    }

    @Override
    protected void onItemClick(Object item) {
        SearchViewModel2 viewModel = viewModelRef.get();
        if (viewModel != null && item instanceof HomeSection) {
            viewModel.openSection((HomeSection) item);
            app.component2.AppContainer.getInstance().getNavigationController()
                    .openSection(navigation.ActivityTracker.getRouterFragment(getContext()), viewModel.openedSection.getValue());
        }
    }
}
