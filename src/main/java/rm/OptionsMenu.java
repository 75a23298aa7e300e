package rm;

import android.view.View;
import android.widget.PopupMenu;

/** A menu of options over an anchor view; the listener gets the index of the chosen option. */
public final class OptionsMenu {
    public interface OnOptionSelectedListener {
        void onOptionSelected(int index);
    }

    private OptionsMenu() {
    }

    public static PopupMenu show(View anchor, CharSequence[] options, OnOptionSelectedListener listener) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < options.length; i++) {
            menu.getMenu().add(0, i, i, options[i]);
        }
        menu.setOnMenuItemClickListener(item -> {
            listener.onOptionSelected(item.getItemId());
            return true;
        });
        menu.show();
        return menu;
    }
}
