package app.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The action bar of the order screen: its buttons take input only while enabled is set, and
 * refresh() applies the flag to them (com.braze.ui.inappmessage.f_2 sets it from the order
 * state and then runs its callback).
 */
public class ReaderToolbar extends LinearLayout {
    /** Whether the actions may be used; applied by refresh(). */
    public boolean enabled = true;

    public ReaderToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Enables or disables every action, and dims the disabled ones. */
    public void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setEnabled(enabled);
            child.setAlpha(enabled ? 1f : 0.4f);
        }
    }
}
