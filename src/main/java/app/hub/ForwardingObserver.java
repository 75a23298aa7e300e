/*
 * Observer that recomputes the SectionsViewModel's combined value on any change of a watched
 * source and sets it on the mediator live data; the changed value itself is ignored.
 */
package app.hub;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class ForwardingObserver implements Observer {
    public final MediatorLiveData arg;
    public final SectionsViewModel owner;

    public ForwardingObserver(MediatorLiveData arg, SectionsViewModel owner) {
        super();
        this.arg = arg;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        arg.setValue(owner.combine());
    }
}
