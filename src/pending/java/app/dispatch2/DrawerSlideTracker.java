package app.dispatch2;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Remembers whether the drawer was dragged open past 30% while its slide
 * offset was still increasing; the flag is cleared on each state change.
 */
public final class DrawerSlideTracker implements DrawerLayout.e_2 {
    public boolean wasOpenedBeyondThreshold;
    /**
     * Starts at -1, so the first offset above 0.3 always counts as opening.
     */
    public float lastSlideOffset = -1.0F;

    @Override
    public void c(float slideOffset) {
        if (!wasOpenedBeyondThreshold && slideOffset > 0.3) {
            boolean isOpening = slideOffset > lastSlideOffset;

            if (isOpening) {
                wasOpenedBeyondThreshold = true;
            }
        }
        lastSlideOffset = slideOffset;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void d() {
        // The flag is cleared only here; c() never resets it.
        wasOpenedBeyondThreshold = false;
    }
}
