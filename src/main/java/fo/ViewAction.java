package fo;

import android.view.View;

/**
 * What a menu entry drawn from its own layout does with the view made from that layout
 * (MenuItem2.clickListener of layoutRes entries): perform binds it, e.g. a vote control.
 */
public interface ViewAction {

    void perform(View view);
}
