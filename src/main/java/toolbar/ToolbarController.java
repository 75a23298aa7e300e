package toolbar;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The reader toolbar's menu: menuButton is its anchor; showMenu opens the menu popup under it
 * (popup while it is open).
 */
public final class ToolbarController {
    public PopupWindow popup;
    public View menuButton;
    public final View menuContent;

    public ToolbarController(View menuContent) {
        this.menuContent = menuContent;
    }

    public void showMenu(View anchor) {
        PopupWindow window = new PopupWindow(menuContent, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOnDismissListener(() -> popup = null);
        popup = window;
        window.showAsDropDown(anchor);
    }
}
