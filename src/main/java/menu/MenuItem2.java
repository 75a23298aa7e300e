package menu;

/**
 * One entry of a menu list (MenuAdapter): an icon and title, an optional subtitle or value, and
 * what a tap does. An entry with a layoutRes is drawn from that layout instead.
 */
public class MenuItem2 {
    /** A tap on the entry at the given list position. */
    public interface Listener {
        void onItemClick(int position);
    }

    /** The choice made in an entry that offers options (e.g. a section picker). */
    public interface OnOptionSelectedListener {
        void onOptionSelected(int option);
    }

    public int type;
    public int iconRes;
    public String title;
    public String subtitle;
    public String value;
    public boolean checked;
    public Listener listener;
    /** The action of entries built from an action callback (share, save). */
    public menuactions.ActionCallback action;
    /** A listener the entry's own layout binds (layoutRes entries). */
    public Object clickListener;
    public int layoutRes;
    public boolean enabled = true;
    /** Entries with the flag set close the menu when tapped. */
    public boolean flag;
    /** The entry needs a connection to be enabled. */
    public boolean requiresNetwork;

    public MenuItem2() {
    }

    public MenuItem2(int type, int iconRes, String title, String subtitle, Listener listener) {
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.listener = listener;
    }

    /** An option entry: its title, the value shown beside it and whether it is the chosen one. */
    public MenuItem2(int type, String title, String value, boolean checked, Listener listener) {
        this.type = type;
        this.title = title;
        this.value = value;
        this.checked = checked;
        this.listener = listener;
    }

    public MenuItem2(int iconRes, String title, menuactions.ActionCallback action) {
        this.iconRes = iconRes;
        this.title = title;
        this.action = action;
        this.listener = action;
        this.requiresNetwork = true;
    }

    /** Runs the entry's action for a tap at the position. */
    public void onClick(int position) {
        if (enabled && listener != null) {
            listener.onItemClick(position);
        }
    }
}
