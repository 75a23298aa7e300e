package reader;

import androidx.lifecycle.ViewModel;

/** The view model of the reader screen (a key of AppComponent2's view model map). */
public final class ReaderViewModel extends ViewModel {
}
