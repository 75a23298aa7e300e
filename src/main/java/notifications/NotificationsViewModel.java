package notifications;

import androidx.lifecycle.ViewModel;

/** The view model of the notifications screen (AppComponent2's view model map). */
public final class NotificationsViewModel extends ViewModel {
}
