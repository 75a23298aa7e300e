package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evsanor.pressreader.android.core.RouterFragment;

/** A back button that goes back in the router of the screen it is on. */
public class BackNavigationView extends FrameLayout {
    public BackNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The nearest router holding the view's screen, or null when it is in none. */
    public RouterFragment getRouterFragment() {
        Fragment fragment;
        try {
            fragment = FragmentManager.findFragment(this);
        } catch (IllegalStateException e) {
            return null;
        }
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof RouterFragment) {
                return (RouterFragment) f;
            }
        }
        return null;
    }
}
