package common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.CopyOnWriteArrayList;

/** Tells its listeners whether the device is online (a Boolean) each time that is checked. */
public final class Connectivity {

    /** Receives the online state as a Boolean. */
    public interface Listener {
        void accept(Object online);
    }

    private final Context context;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public Connectivity(Context context) {
        this.context = context.getApplicationContext();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** Reads the state now and hands it to every listener. */
    public void check() {
        Boolean online = isOnline();
        for (Listener listener : listeners) {
            listener.accept(online);
        }
    }
}
