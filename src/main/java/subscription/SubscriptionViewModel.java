package subscription;

import androidx.lifecycle.ViewModel;

import common.SubscriptionInfo;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The subscription screen's model. refresh asks the server (source) for the subscription again;
 * the answer goes to resultHandler, which sets state.
 */
public final class SubscriptionViewModel extends ViewModel {
    public final androidx.lifecycle.v_2<SubscriptionState> state = new androidx.lifecycle.v_2<>();
    public final Single<SubscriptionInfo> source;
    public BiConsumer<Object, Object> resultHandler;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SubscriptionViewModel(Single<SubscriptionInfo> source) {
        this.source = source;
        state.setValue(new SubscriptionState.None());
    }

    public boolean isSubscribed() {
        return state.getValue() instanceof SubscriptionState.Details;
    }

    public void refresh() {
        disposables.clear();
        disposables.add(source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((info, error) -> {
                    if (info == null) {
                        state.setValue(new SubscriptionState.None());
                    } else if (resultHandler != null) {
                        resultHandler.accept(info, error);
                    }
                }));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
