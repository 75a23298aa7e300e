package reader;

import androidx.lifecycle.MutableLiveData;

import app.auth2.LoadState;
import articles.Article;

/** Loads the reader's article; state follows isLoading and the article loaded so far. */
public class ArticleLoader {
    public boolean isLoading;
    public Article article;
    public final MutableLiveData<LoadState<Article>> state = new MutableLiveData<>(new LoadState.LoadStateIdle<>());

    public void updateState() {
        if (isLoading) {
            state.postValue(new LoadState.LoadStateLoading<>(article));
        } else if (article != null) {
            state.postValue(new LoadState.Loaded<>(article, false));
        } else {
            state.postValue(new LoadState.LoadStateIdle<>());
        }
    }
}
