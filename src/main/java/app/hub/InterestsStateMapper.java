package app.hub;

import androidx.arch.core.util.Function;

import java.util.List;

import app.auth2.LoadState;

/** Maps the interests result to a loading result (see SearchViewModel2.toLoadingResult). */
public final class InterestsStateMapper implements Function<LoadState<List>, LoadState<Boolean>> {
    public final SearchViewModel2 viewModel;

    public InterestsStateMapper(SearchViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public LoadState<Boolean> apply(LoadState<List> state) {
        return state == null ? new LoadState.LoadStateIdle<>() : viewModel.toLoadingResult((LoadState) state);
    }
}
