package menus;

import android.view.View;
import android.widget.PopupMenu;

/** A popup list of options under an anchor; the listener hears the position picked. */
public final class OptionsMenu {

    public interface Listener {
        void onItemSelected(int position);
    }

    private OptionsMenu() {
    }

    public static PopupMenu show(View anchor, CharSequence[] items, Listener listener) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < items.length; i++) {
            menu.getMenu().add(0, i, i, items[i]);
        }
        menu.setOnMenuItemClickListener(item -> {
            listener.onItemSelected(item.getItemId());
            return true;
        });
        menu.show();
        return menu;
    }
}
