package offers;

import androidx.lifecycle.ViewModel;

import io.reactivex.subjects.PublishSubject;

/** The offers screen's model; a value on reloadRequests makes the screen load its offers again. */
public final class OffersViewModel extends ViewModel {
    public final PublishSubject<Boolean> reloadRequests = PublishSubject.create();
}
