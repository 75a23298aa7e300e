package search;

import android.app.Activity;

import com.evsanor.pressreader.android.search.SearchView;

import org.json.JSONException;
import org.json.JSONObject;

import articles.Article;
import presenter.ArticlePresenter;

/**
 * What the advanced search popup of a search field asks of its screen. A search started in the
 * popup ("startSearch" with the query as "text" or "query") is written into the field; the
 * article actions the popup page offers go to the activity when it is an ArticlePresenter.
 */
public class SearchCallbacks implements ArticlePresenter {
    public final SearchView searchView;

    public SearchCallbacks(SearchView searchView) {
        this.searchView = searchView;
    }

    /** The activity of the field when it handles article actions, else null. */
    private ArticlePresenter host() {
        Activity activity = searchView.getActivity();
        return activity instanceof ArticlePresenter ? (ArticlePresenter) activity : null;
    }

    @Override
    public void onResults(String action, String jsonParams) {
        if ("startSearch".equals(action)) {
            String query = null;
            try {
                JSONObject params = new JSONObject(jsonParams);
                query = params.optString("text", params.optString("query", null));
            } catch (JSONException | NullPointerException e) {
                query = null;
            }
            if (query != null) {
                searchView.expand(false);
                searchView.textView.setText(query);
                searchView.textView.setSelection(searchView.textView.length());
            }
            return;
        }
        ArticlePresenter host = host();
        if (host != null) {
            host.onResults(action, jsonParams);
        }
    }

    @Override
    public void onPopupDismissed() {
        // The field gets its state back as the popup leaves it (keyboard hidden, icon when empty).
        searchView.prepare();
    }

    @Override
    public void showArticle(Article article) {
        ArticlePresenter host = host();
        if (host != null) {
            host.showArticle(article);
        }
    }

    @Override
    public void openComments(String articleId, int position) {
        ArticlePresenter host = host();
        if (host != null) {
            host.openComments(articleId, position);
        }
    }

    @Override
    public void openSettings() {
        ArticlePresenter host = host();
        if (host != null) {
            host.openSettings();
        }
    }

    @Override
    public void openPageView(Article article) {
        ArticlePresenter host = host();
        if (host != null) {
            host.openPageView(article);
        }
    }

    @Override
    public void openTextView(Article article) {
        ArticlePresenter host = host();
        if (host != null) {
            host.openTextView(article);
        }
    }

    @Override
    public void translate(Article article) {
        ArticlePresenter host = host();
        if (host != null) {
            host.translate(article);
        }
    }

    @Override
    public void listen(Article article) {
        ArticlePresenter host = host();
        if (host != null) {
            host.listen(article);
        }
    }

    @Override
    public void copyArticle(Article article) {
        ArticlePresenter host = host();
        if (host != null) {
            host.copyArticle(article);
        }
    }

    @Override
    public void showFontSize() {
        ArticlePresenter host = host();
        if (host != null) {
            host.showFontSize();
        }
    }

    @Override
    public void onPageSetUpdated() {
        ArticlePresenter host = host();
        if (host != null) {
            host.onPageSetUpdated();
        }
    }

    @Override
    public void onArticleBookmarked(String articleId) {
        ArticlePresenter host = host();
        if (host != null) {
            host.onArticleBookmarked(articleId);
        }
    }
}
