package status;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import app.auth2.LoadState;

/** State of the subscription status screen: the status text loaded, or its error. */
public final class StatusViewModel extends ViewModel {
    public final Resources resources;
    public final androidx.lifecycle.v_2<LoadState<String>> statusState = new androidx.lifecycle.v_2<>();

    public StatusViewModel(Resources resources) {
        this.resources = resources;
    }
}
