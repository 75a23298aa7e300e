package fragments;

import app.auth2.LoadState;
import app.catalog2.SearchViewModel;
import app.component2.AppContainer;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import errors.ErrorStates;
import io.reactivex.functions.Consumer;

/**
 * Error consumer shared by the screens' requests; [kind] selects the handler, [target] and
 * [argument] are the captured values.
 */
public final class FragmentsDispatchConsumer implements Consumer<Throwable> {
    public final Object target;
    public final Object argument;
    public final int kind;

    public FragmentsDispatchConsumer(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (this.kind) {
            default: {
                // A failed publication search. The error applies only while the results still hold
                // the loading state this search set; a newer search replaces it, so a late error is
                // dropped. The error state keeps the data the loading state held.
                SearchViewModel viewModel = (SearchViewModel) this.target;
                LoadState<PublicationsSearchResult> loading = (LoadState<PublicationsSearchResult>) this.argument;
                ju.a_2.a.d(error);
                if (viewModel.getResults().d() == loading) {
                    LoadState<PublicationsSearchResult> failed =
                            ErrorStates.toErrorState(error, AppContainer.getInstance().context.getResources());
                    viewModel.getResults().k(loading != null ? failed.withData(loading.data) : failed);
                }
                viewModel.setSearchDisposable(null);
                return;
            }
        }
    }
}
