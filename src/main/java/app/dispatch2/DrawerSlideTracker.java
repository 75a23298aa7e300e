package app.dispatch2;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Remembers whether the drawer was dragged open past 30% while its slide
 * offset was still increasing; the flag is cleared on each state change.
 */
public final class DrawerSlideTracker implements DrawerLayout.DrawerListener {
    public boolean wasOpenedBeyondThreshold;
    /**
     * Starts at -1, so the first offset above 0.3 always counts as opening.
     */
    public float lastSlideOffset = -1.0F;

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        if (!wasOpenedBeyondThreshold && slideOffset > 0.3) {
            boolean isOpening = slideOffset > lastSlideOffset;

            if (isOpening) {
                wasOpenedBeyondThreshold = true;
            }
        }
        lastSlideOffset = slideOffset;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // The flag is cleared only here; onDrawerSlide() never resets it.
        wasOpenedBeyondThreshold = false;
    }
}
