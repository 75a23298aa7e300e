package app.results;

import java.util.List;

import app.auth2.LoadState;
import app.catalog2.PublicationListLoader;

/**
 * Takes the result of a list load; the kind says which loader it belongs to. The first value is
 * the sentinel list the load was started with: when that very list comes back, nothing new was
 * loaded and the state before the load is restored.
 */
public final class LoadResultConsumer implements fo.e_2<Object> {
    public final Object sentinel;
    public final Object target;
    public final Object previousState;
    public final kotlin.jvm.functions.Function1 completion;
    public final int kind;

    public LoadResultConsumer(Object sentinel, Object target, Object previousState,
            kotlin.jvm.functions.Function1 completion, int kind) {
        this.sentinel = sentinel;
        this.target = target;
        this.previousState = previousState;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        switch (kind) {
            case 1: {
                PublicationListLoader loader = (PublicationListLoader) target;
                // The load hands on the catalog lists paired with the image base URL.
                List items = (List) (value instanceof kotlin.Pair ? ((kotlin.Pair) value).getFirst() : value);
                if (items == sentinel) {
                    loader.publications = (LoadState) previousState;
                    completion.invoke(loader.publications);
                } else if (items != null) {
                    loader.publications = LoadState.copyWith(loader.publications, items, false, 2, null);
                    completion.invoke(loader.publications);
                }
                if (loader.reloadRequested) {
                    // Cleared before reloading, so a request made during the new load is kept
                    // for the next round.
                    loader.reloadRequested = false;
                    loader.loadPublications(completion);
                }
                return;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
