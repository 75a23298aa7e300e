package collections;

import androidx.lifecycle.ViewModel;

import app.auth2.LoadState;

/**
 * The collections of the signed-in profile. collectionsState holds the profile's collections
 * (keyed by the profile id while a load runs); disposables end with the view model.
 */
public final class CollectionsViewModel extends ViewModel {
    public final androidx.lifecycle.v_2<LoadState> collectionsState = new androidx.lifecycle.v_2<>();
    public final eo.a_2 disposables = new eo.a_2();

    @Override
    protected void onCleared() {
        this.disposables.d();
        super.onCleared();
    }
}
