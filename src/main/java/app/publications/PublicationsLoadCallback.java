package app.publications;

import java.util.List;

import app.auth2.LoadState;
import app.reader.newspaper.IssueInfo;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/** Takes the titles loaded for a list of cids (the filter already holds them): the loader's state becomes them, then the completion runs. */
public final class PublicationsLoadCallback implements Consumer<List<IssueInfo>> {
    private final PublicationsLoader loader;
    private final Function1 completion;

    public PublicationsLoadCallback(PublicationsLoader loader, Function1 completion, List<?> cids) {
        this.loader = loader;
        this.completion = completion;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(List<IssueInfo> titles) {
        LoadState state = new LoadState.LoadStateSuccess<>(titles, false);
        loader.state = state;
        completion.invoke(state);
    }
}
