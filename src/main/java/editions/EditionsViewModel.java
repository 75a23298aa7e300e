package editions;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth2.LoadState;

/**
 * The editions screen: the load state of its list (a failed load is mapped with errorContext's
 * texts) and the one-off events for its view.
 */
public final class EditionsViewModel extends ViewModel {
    public final androidx.lifecycle.v_2<LoadState<Object>> state = new androidx.lifecycle.v_2<>();
    public final MutableLiveData<EditionsEvent> events = new MutableLiveData<>();
    public final Context errorContext;

    public EditionsViewModel(Context errorContext) {
        this.errorContext = errorContext;
    }
}
