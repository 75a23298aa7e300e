// Stand-in for androidx.lifecycle.ViewModelKt (lifecycle-viewmodel-ktx) under a readable alias:
// viewModelScope(vm) = ViewModelKt.getViewModelScope(vm).
package scopes;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeProvider {
    private ScopeProvider() {
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
