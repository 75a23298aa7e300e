package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/** A dropdown list under an anchor; a picked row (its item id) goes to the listener, then it closes. */
public class DropdownPopup extends PopupWindow {

    public interface OnItemSelected {
        void onItemSelected(int itemId);
    }

    private final ListView list;

    public DropdownPopup(Context context, ListAdapter adapter) {
        super(context);
        list = new ListView(context);
        list.setAdapter(adapter);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setOnItemSelected(OnItemSelected listener) {
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            listener.onItemSelected((int) id);
        });
    }
}
