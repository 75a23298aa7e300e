package events;

import app.download.Edition;
import io.reactivex.disposables.Disposable;

/** An issue was opened for reading: the edition, and the work that opening started (disposed with the reader). */
public final class OpenEvent {
    public final Edition edition;
    public final Disposable disposable;

    public OpenEvent(Edition edition, Disposable disposable) {
        this.edition = edition;
        this.disposable = disposable;
    }
}
