package navigation;

import android.os.Bundle;

/** A request to open a screen: the route name and its arguments. */
public class OpenRequest {
    public final String target;
    public final Bundle extra;

    public OpenRequest(String target, Bundle extra) {
        this.target = target;
        this.extra = extra;
    }
}
