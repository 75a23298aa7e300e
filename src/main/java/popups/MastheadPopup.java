package popups;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pacificmagazines.newidea.R;

/** The popup over an issue's masthead that shows the date (R.id.mast_head_date). */
public class MastheadPopup extends PopupWindow {

    public MastheadPopup(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        TextView date = new TextView(context);
        date.setId(R.id.mast_head_date);
        content.addView(date);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }
}
