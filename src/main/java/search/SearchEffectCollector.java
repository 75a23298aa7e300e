package search;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.binding.PublicationsBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Launched with the view's lifecycle: performs the one-off effects of the search while the view
 * is at least started. ShowLoading (the query was cleared) shows the spinner until the next
 * result.
 */
public final class SearchEffectCollector implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LifecycleOwner owner;
    public final Flow<?> effectFlow;
    public final SearchFragment fragment;

    public SearchEffectCollector(LifecycleOwner owner, Flow<?> effectFlow, Continuation<?> continuation, SearchFragment fragment) {
        this.owner = owner;
        this.effectFlow = effectFlow;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Flow<?> effects = androidx.lifecycle.FlowExtKt.flowWithLifecycle(this.effectFlow, this.owner.getLifecycle(), Lifecycle.State.STARTED);
        FlowCollector<Object> collector = (effect, next) -> {
            if (effect instanceof SearchEffect.ShowLoading) {
                ((PublicationsBinding) this.fragment.getBinding()).loadingStatusView.showLoading(null);
            }
            return Unit.INSTANCE;
        };
        return ((Flow<Object>) effects).collect(collector, continuation);
    }
}
