package callbacks;

import java.util.List;

import app.api.SearchApi;
import app.auth2.LoadState;
import app.catalog2.ArticleSearchViewModel;

/** A success callback of a stream; kind 26: the search box's recommendations reach its model. */
public final class ConsumerDispatcher implements io.reactivex.functions.Consumer<Object> {
    public final Object target;
    public final int kind;

    public ConsumerDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        ArticleSearchViewModel viewModel = (ArticleSearchViewModel) target;
        viewModel.articlesLiveData.setValue(new LoadState.LoadStateSuccess<>((List<SearchApi.SearchSuggestion>) value, false));
    }
}
