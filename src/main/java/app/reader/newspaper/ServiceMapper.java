package app.reader.newspaper;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.api.ServiceCallable;
import model.UserBundle;

/**
 * Maps a service's subscription flag to the titles the service lists. Kind 2: with an active
 * subscription, the cids of the user's active bundles (get-active-user-bundles); without one, an
 * empty list (the whole catalog is listed).
 */
public final class ServiceMapper implements fo.i_2 {
    public final Service service;
    public final int kind;

    public ServiceMapper(Service service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        Boolean hasActive = (Boolean) value;
        if (hasActive == null || !hasActive) {
            return co.v_2.s(new ArrayList<String>());
        }
        return co.v_2.r(new ServiceCallable(this.service, 1)).t(ServiceMapper::cidsOf);
    }

    static List<String> cidsOf(Object bundles) {
        LinkedHashSet<String> cids = new LinkedHashSet<>();
        for (Object item : (List) bundles) {
            if (item instanceof UserBundle) {
                cids.addAll(((UserBundle) item).cids);
            }
        }
        return new ArrayList<>(cids);
    }
}
