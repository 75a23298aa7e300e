package hotspots;

import androidx.lifecycle.ViewModel;

/** The view model of the hotspots screen (a key of AppComponent2's view model map). */
public final class HotspotsViewModel extends ViewModel {
}
