package app.auth2;

import com.evsanor.pressreader.android.core.Service;

import java.util.Comparator;
import java.util.List;

/**
 * Orders services so that the reachable ones come first, in the order of the reachable list;
 * the unreachable ones keep their relative order after them.
 */
public final class ServiceComparator implements Comparator<Service> {
    public final List<Service> reachable;

    public ServiceComparator(List<Service> reachable) {
        this.reachable = reachable;
    }

    @Override
    public int compare(Service first, Service second) {
        return Integer.compare(rank(first), rank(second));
    }

    private int rank(Service service) {
        int index = reachable.indexOf(service);
        return index >= 0 ? index : Integer.MAX_VALUE;
    }
}
