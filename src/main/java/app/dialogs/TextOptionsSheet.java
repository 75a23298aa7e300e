/*
 * A bottom sheet holding a font-size menu: a labelled row and a FontItem, shown through
 * MenuAdapter in a ListView without dividers. The constructor builds the content and sets the
 * behaviour state; onCreate then sets the window width from the bottom_sheet_width dimension.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pacificmagazines.newidea.R;

import java.util.ArrayList;

import fonts.FontItem;
import menu.MenuAdapter;
import menu.MenuItem;

public final class TextOptionsSheet extends BottomSheetDialog {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-positive dimension falls back to -1, the same value passed for the height; the
        // window is null-checked because getWindow can return null.
        int bottomSheetWidth = this.getContext().getResources().getDimensionPixelSize(R.dimen.bottom_sheet_width);
        Window window = this.getWindow();
        if (window != null)
            window.setLayout(bottomSheetWidth <= 0 ? -1 : bottomSheetWidth, -1);
    }

    public TextOptionsSheet(Context context) {
        // The themed wrapper is used only for the sheet; the menu strings, the ListView and the
        // adapter use the plain context passed in.
        super(new ContextThemeWrapper(context, R.style.Theme_Pressreader));

        ArrayList<MenuItem> items = new ArrayList<>();

        //font size control
        items.add(new MenuItem(1, 0, context.getString(R.string.btn_font_size), null, null));
        items.add(new FontItem());

        ListView listView = new ListView(context);
        listView.setDivider(new ColorDrawable(0));
        listView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        listView.setAdapter(new MenuAdapter(context, items));

        this.setContentView(listView);

        // The behaviour state is set in the constructor, before onCreate runs.
        getBehavior().setState(3);
    }
}
