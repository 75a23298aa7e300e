// Stand-in for the R8 name of Play app-update's service connection manager (package-private in app-update 2.1.0):
// a() = the handler its requests run on, m = the bound update service (null until bound).
package n8;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.IInterface;

public final class w_2 {
    private final String name;
    private Handler handler;
    public IInterface m;

    public w_2(String name) {
        this.name = name;
    }

    public synchronized Handler a() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread(name, 10);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
