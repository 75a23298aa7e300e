package publications;

import androidx.lifecycle.ViewModel;

/** The view model of a publication's books (a key of AppComponent2's view model map). */
public final class PublicationBooksViewModel extends ViewModel {
}
