/*
 * Handles one batch of article search results for ArticleSearchViewModel. appendItems turns the
 * delivered list into a fresh ArticleBlock list. That list and the query text from params are then
 * wrapped in an ArticlesSearchResult success state. The loadingState captured when the request
 * started keeps a stale batch from being published.
 */
package app.catalog2;

import blocks.ArticleBlock;
import app.articlesearch.ArticleSearchParams;
import app.auth2.LoadState;

import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ArticleResultsConsumer implements fo.e_2 {
    public final ArticleSearchViewModel viewModel;
    public final LoadState.LoadStateLoading loadingState;
    public final ArticleSearchParams params;

    public ArticleResultsConsumer(ArticleSearchViewModel viewModel, LoadState.LoadStateLoading loadingState, ArticleSearchParams params) {
        this.viewModel = viewModel;
        this.loadingState = loadingState;
        this.params = params;
    }

    @Override
    public final void accept(Object o) {
        ArticleSearchViewModel viewModel = this.viewModel;
        LoadState.LoadStateLoading loadingState = this.loadingState;
        ArticleSearchParams params = this.params;
        // The delivered value must be a List; any other type throws ClassCastException here.
        List newArticles = (List) o;
        ArrayList<ArticleBlock> articles = new ArrayList<>();
        viewModel.appendItems(articles, newArticles);
        // Only publish if no newer request replaced the loading state meanwhile.
        if (Objects.equals(viewModel.searchResults.d(), loadingState)) {
            androidx.lifecycle.v_2 articlesResult = viewModel.searchResults;
            String text = params.params.getText();
            // The result holds only the articles built from this batch, together with the text of
            // the search that produced them.
            ArticlesSearchResult result = new ArticlesSearchResult(articles, 0, text);
            articlesResult.k(new LoadState.LoadStateSuccess<>(result, false));
        }
    }
}
