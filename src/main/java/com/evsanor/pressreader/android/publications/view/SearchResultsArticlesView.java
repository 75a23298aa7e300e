package com.evsanor.pressreader.android.publications.view;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import com.pacificmagazines.newidea.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.adapters.SearchPagerAdapter;
import app.auth2.LoadState;
import app.articlemenu.FlowViewType;
import app.component2.AppContainer;
import articles.Article;
import flow.FlowTitles;
import app.adapters.SeeAllListener;
import app.hub.SearchViewModel2;
import blocks.ArticleBlock;
import blocks.ArticleCardBlock;
import navigation.NavigationListener;

/**
 * The articles page of the search, also used as the "All" page: the articles found for the query.
 * On the "All" page a footer row leads to the full articles page. The navigation listener is the
 * activity, and so the page's context.
 */
public final class SearchResultsArticlesView extends SearchResultsListView {
    public static final Companion Companion = new Companion();

    /** True on the "All" page, which ends with a row that opens the articles page. */
    public boolean isShowingAllResults;
    /** The router the opened articles go on. */
    public RouterFragment currentRouterFragment;
    /** The search's view model, held weakly so the page does not keep it alive. */
    public WeakReference<SearchViewModel2> vmDelegate = new WeakReference<>(null);
    private SeeAllListener seeAllListener;

    public SearchResultsArticlesView(NavigationListener navigationListener) {
        super((Context) navigationListener);
        statusView.setRetryListener(view -> {
            SearchViewModel2 viewModel = vmDelegate.get();
            if (viewModel != null) {
                viewModel.retry();
            }
        });
    }

    public boolean isShowingAllResults() {
        return isShowingAllResults;
    }

    public void setShowingAllResults(boolean showingAllResults) {
        this.isShowingAllResults = showingAllResults;
    }

    /**
     * Opens a found article as text on the page's router, in the flow (language) of flowTitle
     * (com.braze.ui.inappmessage.f_2, the flow picked from the article menu).
     */
    public void openArticle(Article article, FlowTitles.FlowTitle flowTitle) {
        AppContainer.getInstance().getNavigationController().openArticle(currentRouterFragment, flowTitle,
                FlowViewType.TextView, false, false, article, null, null);
    }

    public RouterFragment getCurrentRouterFragment() {
        return currentRouterFragment;
    }

    public void setCurrentRouterFragment(RouterFragment currentRouterFragment) {
        this.currentRouterFragment = currentRouterFragment;
    }

    /**
     * Shows the view model's articles result from now on, while owner is alive; the footer of the
     * "All" page goes to seeAllListener.
     */
    public void bind(LifecycleOwner owner, SearchViewModel2 viewModel, SeeAllListener seeAllListener) {
        this.vmDelegate = new WeakReference<>(viewModel);
        this.seeAllListener = seeAllListener;
        // the hub's articles state says when the search found nothing (its message is the page's)
        app.hub.ArticlesStateObserver articlesState = new app.hub.ArticlesStateObserver(viewModel);
        viewModel.articlesResult.observe(owner, state -> {
            articlesState.onChanged(state);
            Object data = state != null ? state.getData() : null;
            List<Object> items = new ArrayList<>();
            if (data instanceof ArticlesSearchResult && ((ArticlesSearchResult) data).getItems() != null) {
                items.addAll(((ArticlesSearchResult) data).getItems());
            }
            if (isShowingAllResults && !items.isEmpty()) {
                items.add(new Footer());
            }
            showState(viewModel.articlesState.getValue() instanceof LoadState.LoadStateFailure ? viewModel.articlesState.getValue() : state, items);
        });
    }

    @Override
    protected CharSequence labelOf(Object item) {
        if (item instanceof Footer) {
            return getContext().getString(R.string.search_see_all_articles);
        }
        if (item instanceof ArticleCardBlock) {
            ArticleCardBlock card = (ArticleCardBlock) item;
            if (card.article != null && card.article.title != null) {
                return card.article.title.text;
            }
        }
        return String.valueOf(item);
    }

    @Override
    protected void onItemClick(Object item) {
        if (item instanceof Footer && seeAllListener != null) {
            seeAllListener.selectDestination(SearchPagerAdapter.SearchSection.Articles);
        } else if (item instanceof ArticleCardBlock) {
            // a found article opens as text, in its own language
            openArticle(((ArticleCardBlock) item).article, null);
        }
    }

    /** The row at the end of the "All" page's articles that opens the full articles page. */
    public static final class Footer extends ArticleBlock {
        public static final int TYPE = 100;

        @Override
        public int getType() {
            return TYPE;
        }
    }

    /** Kotlin companion of the view (holds nothing). */
    public static final class Companion {
        private Companion() {
        }
    }
}
