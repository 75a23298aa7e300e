/*
 * A base view model whose shared disposable container is released through its d() call when the
 * model is cleared.
 */
package library;

import androidx.lifecycle.ViewModel;

public abstract class DisposingViewModel extends ViewModel {
    public int thumbnailHeight;
    public int thumbnailWidth;
    public final eo.a_2 disposables = new eo.a_2();
    public String searchQuery = "";

    @Override
    public void onCleared() {
        this.disposables.d();
    }
}
