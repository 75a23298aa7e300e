package editiondetails;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.auth2.LoadState;

/** One edition's details screen: the load state of its details; errors use errorContext's texts. */
public final class EditionDetailsViewModel extends ViewModel {
    public final androidx.lifecycle.v_2<LoadState<Object>> state = new androidx.lifecycle.v_2<>();
    public final Context errorContext;

    public EditionDetailsViewModel(Context errorContext) {
        this.errorContext = errorContext;
    }
}
