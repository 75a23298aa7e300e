package menu;

/** An entry of a menu list built by type, icon, title and subtitle (see MenuItem2). */
public class MenuItem extends MenuItem2 {
    public MenuItem() {
    }

    public MenuItem(int type, int iconRes, String title, String subtitle, Listener listener) {
        super(type, iconRes, title, subtitle, listener);
    }
}
