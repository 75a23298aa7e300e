package profiles;

import com.evsanor.pressreader.android.core.Service;

import java.util.HashMap;
import java.util.Map;

import app.auth2.LoadState;

/** One load state per service, with the load that fills it. */
public abstract class ServiceStateHolder {
    public final Map<Long, zo.a_2<LoadState<?>>> states = new HashMap<>();

    /** The state subject of the service, made (empty) on first use. */
    public synchronized zo.a_2<LoadState<?>> stateFor(Service service) {
        zo.a_2<LoadState<?>> subject = states.get(service.id);
        if (subject == null) {
            subject = new zo.a_2<>();
            states.put(service.id, subject);
        }
        return subject;
    }

    /** Loads the service's data into its state. */
    public abstract void load(Service service);
}
