package common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands a changed list to the listeners registered for it. */
public class ListNotifier {
    /** Told of each new list. */
    public interface Listener {
        void accept(Object list) throws Exception;
    }

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void add(Listener listener) {
        listeners.add(listener);
    }

    public void remove(Listener listener) {
        listeners.remove(listener);
    }

    public void notify(List<?> list) {
        for (Listener listener : listeners) {
            try {
                listener.accept(list);
            } catch (Exception e) {
                ju.a_2.a.d(e);
            }
        }
    }
}
