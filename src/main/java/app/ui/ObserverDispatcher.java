/*
 * Dispatches LiveData updates to one of several handlers picked by type, each of which casts
 * target and the observed value to the types its case expects. Cases 0 to 7 serve fragments,
 * adapters and view models of the splash, favourite, issue, search and publications screens. Any
 * other type value drives a RadioViewModel from media playback state. The observed value is an
 * ErrorEvent, LoadState, IssueInfo, Boolean or PlaybackStateCompat depending on the case, and a
 * wrong pairing fails with ClassCastException on the first update.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.component2.AppContainer;

import app.catalog2.ArticleSearchViewModel;

import app.binding.TabbedBinding;

import feeditems.BlockItem;

import filters.FilterItem;
import app.reader.newspaper.IssueInfo;
import app.reader.newspaper.SearchListItem;

import com.evsanor.pressreader.android.publications.adapter.SearchResultsArticlesAdapter;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.evsanor.pressreader.android.publications.view.SearchResultsArticlesView;
import com.evsanor.pressreader.android.publications.view.SearchSuggestionsView;
import com.evsanor.pressreader.android.view.LoadingStatusView;
import com.pacificmagazines.newidea.R;

import app.auth2.ErrorEvent;
import app.auth2.LoadState;

import dialogs.DialogHelper;

import app.download.Edition;

import favorites.FavoriteClickListener;

import issues.IssueFragment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.update.Helpers;

import playback.PlaybackGuard;

import app.publications.hub.PublicationsFragment;
import splash.SplashFragment;
import app.publications.hub.SearchResultsFragment;

import app.radio.RadioState;
import app.radio.RadioViewModel;

import app.adapters.SearchPagerAdapter;

import searchitems.SearchBooksItem;

import suggestions.SuggestionsUpdater;

import app.hub.PublicationsViewModel;
import app.hub.SearchViewModel2;

import views.ViewExtensions;

public final class ObserverDispatcher implements Observer {
    public final int type;
    public final Object target;

    /**
     * target is cast per case on each update, so it must match the type given here; the
     * constructor itself checks nothing.
     */
    public ObserverDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // checked starts true and is used only by case 1.
        boolean checked = true;
        switch (this.type) {
            case 0:
                SplashFragment splashFragment = (SplashFragment) this.target;
                ErrorEvent errorEvent = (ErrorEvent) obj;
                SplashFragment.Companion fragmentClinit = SplashFragment.Companion;
                Intrinsics.checkNotNullParameter(splashFragment, "this$0");
                // Only an event carrying a non-null error shows the error dialog; other events are
                // dropped.
                if (errorEvent.getError() != null) {
                    DialogHelper.showErrorDialog(errorEvent, splashFragment.getActivity());
                    return;
                }
                return;
            case 1:
                FavoriteClickListener favoriteClickListener = (FavoriteClickListener) this.target;
                LoadState favoriteState = (LoadState) obj;
                FavoriteClickListener.Companion favoriteCompanion = FavoriteClickListener.Companion;
                Intrinsics.checkNotNullParameter(favoriteClickListener, "this$0");
                // The favourite is checked only for a non-null state whose data equals
                // Boolean.TRUE. A null state, false, null data or any other value unchecks it.
                if (favoriteState == null || !(Intrinsics.areEqual(favoriteState.getData(), Boolean.TRUE))) {
                    checked = false;
                }
                favoriteClickListener.setChecked(checked);
                return;
            case 2:
                IssueFragment issueFragment = (IssueFragment) this.target;
                IssueInfo issueInfo = (IssueInfo) obj;
                IssueFragment.Companion issueCompanion = IssueFragment.Companion;
                Intrinsics.checkNotNullParameter(issueFragment, "this$0");
                // A null IssueInfo is ignored; otherwise the issue is bound twice, first with
                // false and then with true.
                if (issueInfo != null) {
                    issueFragment.bindIssue(issueInfo, false);
                    issueFragment.bindIssue(issueInfo, true);
                    return;
                }
                return;
            case 3:
                SearchPagerAdapter searchPagerAdapter = (SearchPagerAdapter) this.target;
                LoadState booksState = (LoadState) obj;
                Intrinsics.checkNotNullParameter(searchPagerAdapter, "this$0");
                // Only a success state replaces the Books section; any other state leaves the
                // current items in place.
                if (booksState != null && (booksState instanceof LoadState.LoadStateSuccess)) {
                    List items = (List) ((LoadState.LoadStateSuccess) booksState).data;
                    searchPagerAdapter.setSectionItems(items, SearchPagerAdapter.SearchSection.Books);
                    return;
                }
                return;
            case 4:
                SearchResultsArticlesAdapter articlesAdapter = (SearchResultsArticlesAdapter) this.target;
                LoadState articlesState = (LoadState) obj;
                Intrinsics.checkNotNullParameter(articlesAdapter, "this$0");
                if (articlesState instanceof LoadState.LoadStateSuccess) {
                    // An empty success result shows the empty state and adds no rows.
                    if (((List) ((LoadState.LoadStateSuccess) articlesState).data).isEmpty()) {
                        articlesAdapter.showEmptyState();
                        return;
                    }
                    // add a books row and an articles row unless the list already has them
                    int position = articlesAdapter.hasMore() ? 2 : 0;
                    LinkedList data = articlesAdapter.mData;
                    Intrinsics.checkNotNullExpressionValue(data, "mData");
                    boolean hasBookItem = false;
                    for (Object item : data) {
                        if (articlesAdapter.isBookItem((BlockItem) item)) {
                            hasBookItem = true;
                            break;
                        }
                    }
                    // Example with position 2 and neither row present: the books row goes in at 2
                    // and the footer at 3, so inserted is 2 and the notification covers rows 2 and
                    // 3. With the books row already present, only the footer goes in at 3, and the
                    // notification starts at 3 with count 1.
                    int inserted = 0;
                    if (!hasBookItem) {
                        articlesAdapter.mData.add(position, new BlockItem(new SearchBooksItem(SearchBooksItem.Kind.SEARCH_BOOKS)));
                        inserted = 1;
                    }
                    LinkedList updatedData = articlesAdapter.mData;
                    Intrinsics.checkNotNullExpressionValue(updatedData, "mData");
                    boolean hasArticleItem = false;
                    for (Object item : updatedData) {
                        if (articlesAdapter.isArticleItem((BlockItem) item)) {
                            hasArticleItem = true;
                            break;
                        }
                    }
                    if (!hasArticleItem) {
                        // The footer is placed right after the books row position, whether or not
                        // the books row was just added.
                        articlesAdapter.mData.add(position + 1, new BlockItem(new SearchResultsArticlesView.Footer()));
                        inserted++;
                    }
                    // extraItemCount grows by exactly the rows added here. When both rows already
                    // exist nothing is added, and the range notification has count 0.
                    articlesAdapter.extraItemCount += inserted;
                    articlesAdapter.notifyItemRangeInserted(hasBookItem ? position + 1 : position, inserted);
                    articlesAdapter.updateFooter();
                    return;
                } else if (articlesState instanceof LoadState.LoadStateError) {
                    articlesAdapter.showEmptyState();
                    return;
                } else if (articlesState instanceof LoadState.LoadStateIdle) {
                    articlesAdapter.showEmptyState();
                    return;
                } else {
                    return;
                }
            case 5:
                PublicationsFragment publicationsFragment = (PublicationsFragment) this.target;
                Boolean isRefreshing = (Boolean) obj;
                PublicationsFragment.Companion publicationsCompanion = PublicationsFragment.Companion;
                Intrinsics.checkNotNullParameter(publicationsFragment, "this$0");
                // The spinner mirrors the flag only when the layout exists; a null Boolean fails
                // the non-null check there.
                SwipeRefreshLayout swipeRefreshLayout = publicationsFragment.swipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    Intrinsics.checkNotNullExpressionValue(isRefreshing, "isRefreshing");
                    swipeRefreshLayout.setRefreshing(isRefreshing.booleanValue());
                }
                // Once refreshing turns false, the publications are reloaded with the fragment
                // arguments and the localized magazines and newspapers titles. An uninitialized
                // viewModel throws UninitializedPropertyAccessException.
                if (Intrinsics.areEqual(isRefreshing, Boolean.FALSE)) {
                    PublicationsViewModel publicationsViewModel = publicationsFragment.viewModel;
                    if (publicationsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Bundle args = publicationsFragment.getArgs();
                    String string = publicationsFragment.getCurrentContext().getString(R.string.magazines);
                    Intrinsics.checkNotNullExpressionValue(string, "currentContext.getString(R.string.magazines)");
                    String string2 = publicationsFragment.getCurrentContext().getString(R.string.newspapers);
                    Intrinsics.checkNotNullExpressionValue(string2, "currentContext.getString(R.string.newspapers)");
                    publicationsViewModel.loadPublications(args, string, string2);
                    return;
                }
                return;
            case 6:
                SearchResultsFragment searchResultsFragment = (SearchResultsFragment) this.target;
                LoadState filterState = (LoadState) obj;
                SearchResultsFragment.Companion searchResultsCompanion = SearchResultsFragment.Companion;
                Intrinsics.checkNotNullParameter(searchResultsFragment, "this$0");
                // The observed value is not read. The handler pulls the current value of
                // viewModel.filterItemsLive instead and stops if the fragment has no view or that
                // value is null.
                View view = searchResultsFragment.getView();
                SearchViewModel2 searchViewModel2 = searchResultsFragment.viewModel;
                if (searchViewModel2 != null) {
                    LoadState<List<SearchListItem>> filterItemsLive = searchViewModel2.filterItemsLive.getValue();
                    if (view == null || filterItemsLive == null) {
                        return;
                    }
                    // The loading status view is looked up by id on each update, and a null list
                    // in the state skips the suggestions update.
                    Helpers.bindLoadingStatus(filterItemsLive, (LoadingStatusView) view.findViewById(R.id.search_loading_status_view), null);
                    List<SearchListItem> filterItems = filterItemsLive.getData();
                    if (filterItems != null) {
                        SearchSuggestionsView suggestionsView = ((TabbedBinding) searchResultsFragment.getBinding()).searchSuggestions;
                        Objects.requireNonNull(suggestionsView);
                        // The suggestions view is updated through ViewExtensions.post with a
                        // SuggestionsUpdater rather than directly in this callback.
                        ViewExtensions.post(suggestionsView, new SuggestionsUpdater(suggestionsView, filterItems));
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 7:
                ArticleSearchViewModel articleSearchViewModel = (ArticleSearchViewModel) this.target;
                LoadState searchState = (LoadState) obj;
                Intrinsics.checkNotNullParameter(articleSearchViewModel, "this$0");
                // Only a success whose newspapers part is also a success gets filtered; every
                // other state is forwarded to liveData unchanged.
                if (searchState instanceof LoadState.LoadStateSuccess) {
                    LoadState.LoadStateSuccess loadStateSuccess = (LoadState.LoadStateSuccess) searchState;
                    if (((PublicationsSearchResult) loadStateSuccess.data).getNewspapers() instanceof LoadState.LoadStateSuccess) {
                        // getEditions() is cast to ArrayList below, so it must return one, or the
                        // filter throws ClassCastException.
                        List<Edition> userCollection = AppContainer.get().getCollectionService().getEditions();
                        Iterable issues = (List) ((PublicationsSearchResult) loadStateSuccess.data).getNewspapers().getData();
                        Object filtered;
                        if (issues != null) {
                            // keep only the newspapers that are in the user's collection
                            ArrayList matching = new ArrayList<>();
                            filtered = matching;
                            // Each newspaper is compared by cid against every edition, so the cost
                            // is newspapers times editions. For example, newspapers with cids A, B
                            // and C and a collection holding A and C keep A and C in that order.
                            for (Object issue : issues) {
                                IssueInfo newspaper = (IssueInfo) issue;
                                ArrayList<Edition> editions = (ArrayList) userCollection;
                                boolean inCollection = false;
                                for (Edition edition : editions) {
                                    if (Intrinsics.areEqual(edition.getCid(), newspaper.cid)) {
                                        inCollection = true;
                                        break;
                                    }
                                }
                                if (inCollection) {
                                    matching.add(issue);
                                }
                            }
                        } else {
                            // Null newspaper data falls back to dp.s_2.b.
                            filtered = dp.s_2.b;
                        }
                        // The result is rebuilt with the original filter, countries, categories,
                        // languages, regions and custom categories. Only the newspapers part is
                        // replaced, by the filtered list wrapped in a new success state.
                        PublicationsSearchResult results = new PublicationsSearchResult(((PublicationsSearchResult) loadStateSuccess.data).getFilter(), new LoadState.LoadStateSuccess(filtered, false), ((PublicationsSearchResult) loadStateSuccess.data).getCountries(), ((PublicationsSearchResult) loadStateSuccess.data).getCategories(), ((PublicationsSearchResult) loadStateSuccess.data).getLanguages(), ((PublicationsSearchResult) loadStateSuccess.data).getRegions(), ((PublicationsSearchResult) loadStateSuccess.data).getCustomCategories());
                        // The rebuilt result is published as a success with false as its second
                        // argument, the same as the inner newspapers state.
                        articleSearchViewModel.liveData.k(new LoadState.LoadStateSuccess<>(results, false));
                        return;
                    }
                }
                articleSearchViewModel.liveData.k(searchState);
                return;
            default:
                RadioViewModel radioViewModel = (RadioViewModel) this.target;
                PlaybackStateCompat state = (PlaybackStateCompat) obj;
                Objects.requireNonNull(radioViewModel);
                // A null playback state fails this check before any branch runs.
                Intrinsics.checkNotNullParameter(state, "state");
                // 0: none, 2: paused, 3: playing, 6: buffering
                int playbackState = state.getState();
                if (playbackState != 0) {
                    if (playbackState != 6) {
                        if (playbackState != 2) {
                            // Playing reports playback on and buffering off, sets isPlaying, and
                            // resumes readingMapHelper.
                            if (playbackState == 3) {
                                radioViewModel.emitRadioState(new RadioState.PlaybackChanged(true));
                                radioViewModel.emitRadioState(new RadioState.BufferingChanged(false));
                                radioViewModel.isPlaying = true;
                                if (PlaybackGuard.instance.current() != null) {
                                    throw null;
                                }
                                radioViewModel.readingMapHelper.resume();
                                return;
                            }
                            // Any state other than none, buffering, paused or playing is ignored.
                            return;
                        }
                        // Paused reports playback and buffering off, clears isPlaying, and pauses
                        // readingMapHelper.
                        radioViewModel.emitRadioState(new RadioState.PlaybackChanged(false));
                        radioViewModel.emitRadioState(new RadioState.BufferingChanged(false));
                        radioViewModel.isPlaying = false;
                        radioViewModel.readingMapHelper.pause();
                        return;
                    } else if (PlaybackGuard.instance.current() != null) {
                        throw null;
                    } else {
                        // Buffering only reports buffering on; the playback status and isPlaying
                        // are left as they were.
                        radioViewModel.emitRadioState(new RadioState.BufferingChanged(true));
                        return;
                    }
                } else if (PlaybackGuard.instance.current() != null) {
                    throw null;
                } else {
                    return;
                }
        }
    }
}
