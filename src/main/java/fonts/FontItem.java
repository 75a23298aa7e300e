package fonts;

import com.pacificmagazines.newidea.R;

import menu.MenuItem;

/** The text size entry of a menu: drawn from its own layout, a bar over the size steps. */
public final class FontItem extends MenuItem {
    public FontItem() {
        this.layoutRes = R.layout.menu_font_size;
    }
}
