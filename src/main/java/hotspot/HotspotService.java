package hotspot;

import android.util.Pair;

import app.component2.AppContainer;
import io.reactivex.Observable;

/** The hotspot status as screens watch it. */
public final class HotspotService {
    private HotspotService() {
    }

    /** Each status change of the hotspot manager: the sponsorship (null outside) and whether it changed. */
    @SuppressWarnings("unchecked")
    public static Observable<Pair<Object, Boolean>> updates() {
        return (Observable) AppContainer.get().getLocationService().statusSubject;
    }
}
