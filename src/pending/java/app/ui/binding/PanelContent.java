package app.ui.binding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PanelContent extends LinearLayout {

    public PanelContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
