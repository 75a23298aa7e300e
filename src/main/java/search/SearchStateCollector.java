package search;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.view.LoadingStatusView;

import app.binding.PublicationsBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Launched with the view's lifecycle: while the view is at least started, each search state is
 * shown on the screen. Loading shows the spinner, a failure its message (with retry when the
 * search may be tried again), a result the found publications; idle shows nothing over the list.
 */
public final class SearchStateCollector implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LifecycleOwner owner;
    public final Flow<?> stateFlow;
    public final SearchFragment fragment;

    public SearchStateCollector(LifecycleOwner owner, Flow<?> stateFlow, Continuation<?> continuation, SearchFragment fragment) {
        this.owner = owner;
        this.stateFlow = stateFlow;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Flow<?> states = androidx.lifecycle.FlowExtKt.flowWithLifecycle(this.stateFlow, this.owner.getLifecycle(), Lifecycle.State.STARTED);
        FlowCollector<Object> collector = (state, next) -> {
            render(state);
            return Unit.INSTANCE;
        };
        return ((Flow<Object>) states).collect(collector, continuation);
    }

    private void render(Object state) {
        PublicationsBinding binding = (PublicationsBinding) this.fragment.getBinding();
        LoadingStatusView status = binding.loadingStatusView;
        if (state instanceof SearchResult.Loading) {
            status.showLoading(null);
        } else if (state instanceof SearchResult.Failed) {
            SearchResult.Failed failed = (SearchResult.Failed) state;
            status.showMessage(failed.error, failed.canTryAgain);
        } else if (state instanceof SearchResult.Provided) {
            status.hide();
            RecyclerView.Adapter<?> adapter = binding.publicationsList.getItemsRecycler().getAdapter();
            if (adapter instanceof ListAdapter) {
                ((ListAdapter) adapter).submitList(((SearchResult.Provided) state).result.newspapers);
            }
        } else {
            status.hide();
        }
    }
}
