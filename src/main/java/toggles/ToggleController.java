package toggles;

/**
 * A switch that a setting can turn off: while disabled it cannot be active. The listener is told
 * of the state when it changes because of that.
 */
public class ToggleController {
    public interface Listener {
        void onChanged(boolean active);
    }

    public boolean enabled = true;
    public boolean active;
    public Listener listener;

    public ToggleController(Listener listener) {
        this.listener = listener;
    }

    /** On only while enabled and switched on. */
    public boolean currentState() {
        return enabled && active;
    }

    public void setActive(boolean active) {
        boolean changed = this.active != active;
        this.active = active;
        if (changed && listener != null) {
            listener.onChanged(currentState());
        }
    }
}
