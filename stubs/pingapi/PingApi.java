// Stand-in for Marfeel Compass's ping API (not served; pingapi.PingApi in the app's copy). The vendor's
// endpoint isn't reached from here: the pings sent are kept, in order, in `sent`.
package pingapi;

import com.marfeel.compass.core.model.PingData;

import java.util.ArrayList;
import java.util.List;

public final class PingApi {
    public final List<PingData> sent = new ArrayList<>();
    public final List<PingType> types = new ArrayList<>();

    public synchronized void send(PingType type, PingData data) {
        types.add(type);
        sent.add(data);
    }
}
