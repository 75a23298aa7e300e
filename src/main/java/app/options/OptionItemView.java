package app.options;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** One row of an options list. */
public class OptionItemView extends LinearLayout {
    public OptionsAdapter.Listener listener;

    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
