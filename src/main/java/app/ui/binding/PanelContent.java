package app.ui.binding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The content column of a panel (LinearPanelBinding): its rows are stacked vertically above the
 * panel's footer.
 */
public class PanelContent extends LinearLayout {

    public PanelContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
