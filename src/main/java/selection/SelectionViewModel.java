package selection;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashSet;
import java.util.Set;

/** The ids selected in a list, published on each change. */
public final class SelectionViewModel extends ViewModel {
    public final Set<String> selectedIds = new LinkedHashSet<>();
    public final zo.a_2<Set<String>> selectionSubject = new zo.a_2<>();
}
