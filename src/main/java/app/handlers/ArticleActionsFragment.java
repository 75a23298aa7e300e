package app.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import articles.Article;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * A list of articles the user acted on (e.g. saved ones). An article the user removes leaves the
 * list at once; when the removal fails on the server it is put back at its place and a network
 * error is shown (com.braze.ui.inappmessage.f_2 kind 7).
 */
public class ArticleActionsFragment extends Fragment {
    /** The Kotlin-style companion the callbacks read. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    public final List<Article> articles = new ArrayList<>();
    private final List<Article> removed = new ArrayList<>();
    private final List<Integer> removedAt = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    private ArrayAdapter<Article> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<Article>(inflater.getContext(), android.R.layout.simple_list_item_1, articles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                Article article = getItem(position);
                ((android.widget.TextView) view).setText(article != null && article.title != null ? article.title.text : "");
                return view;
            }
        };
        list.setAdapter(adapter);
        return list;
    }

    /** Takes the article off the list and runs request; a failed request puts it back. */
    public void removeArticle(Article article, Completable request) {
        int index = articles.indexOf(article);
        if (index < 0) {
            return;
        }
        articles.remove(index);
        removed.add(article);
        removedAt.add(index);
        notifyChanged();
        disposables.add(request.observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> forget(article), error -> new com.braze.ui.inappmessage.f_2(this, article, 7).accept(error)));
    }

    /** Puts a removed article back at the place it had. */
    public void restoreArticle(Article article) {
        int i = removed.indexOf(article);
        if (i < 0) {
            return;
        }
        int index = Math.min(removedAt.get(i), articles.size());
        forget(article);
        articles.add(index, article);
        notifyChanged();
    }

    private void forget(Article article) {
        int i = removed.indexOf(article);
        if (i >= 0) {
            removed.remove(i);
            removedAt.remove(i);
        }
    }

    private void notifyChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
