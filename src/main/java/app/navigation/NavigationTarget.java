package app.navigation;

import androidx.lifecycle.ViewModel;

/** The navigation target of a screen, kept as a view model (AppComponentImpl's view model map). */
public final class NavigationTarget extends ViewModel {
}
