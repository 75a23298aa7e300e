package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.articlemenu.FlowViewType;
import app.component2.AppContainer;
import app.feed.PagedArticlesProvider;
import articles.Article;
import articles.ArticleTitle;
import fragments.BaseFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A screen that lists the articles of a feed by their titles, page by page as the list is
 * scrolled to its end; a tap opens the article in the reader over the same feed. Subclasses say
 * which feed.
 */
public abstract class ArticleListFragment extends BaseFragment {

    protected final CompositeDisposable disposables = new CompositeDisposable();
    protected PagedArticlesProvider provider;
    private final List<Article> articles = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private boolean loading;

    /** The feed this screen lists (null when it can't be made, e.g. no service yet). */
    protected abstract PagedArticlesProvider createProvider();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> openArticle(articles.get(position)));
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (total > 0 && first + visible >= total) {
                    loadMore();
                }
            }
        });
        provider = createProvider();
        loadMore();
        return list;
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        loading = false;
        super.onDestroyView();
    }

    /** Asks the feed for its next page unless one is on its way or the feed is complete. */
    protected void loadMore() {
        if (provider == null || loading || (provider.isLoaded() && !articles.isEmpty())) {
            return;
        }
        loading = true;
        disposables.add(provider.getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(blocks -> showArticles(), error -> loading = false, () -> loading = false));
    }

    private void showArticles() {
        loading = false;
        articles.clear();
        articles.addAll(provider.getLoadedArticles());
        adapter.clear();
        for (Article article : articles) {
            ArticleTitle title = article.getTitle(false);
            adapter.add(title != null && title.text != null ? title.text : "");
        }
        adapter.notifyDataSetChanged();
    }

    protected void openArticle(Article article) {
        AppContainer.getInstance().getNavigationController().openArticle(getRouterFragment(), null,
                FlowViewType.TopNews, false, false, article, null, provider);
    }
}
