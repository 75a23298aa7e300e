/*
 * Once a layout transition in container has finished, unregisters this listener from the
 * container's transition and then removes that transition. Later layout changes in container are
 * then no longer animated.
 */
package app.handlers;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutTransitionClearListener implements LayoutTransition.TransitionListener {

    public final ViewGroup container;
    public LayoutTransitionClearListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public final void startTransition(LayoutTransition layoutTransition, ViewGroup viewGroup, View view, int i) {
    }

    @Override
    public final void endTransition(LayoutTransition transition, ViewGroup viewGroup, View view, int i) {
        // endTransition can fire once per changed child; waiting until isRunning is false means
        // the cleanup happens only after the last one.
        if (transition == null || transition.isRunning()) return;
        ViewGroup container = LayoutTransitionClearListener.this.container;
        LayoutTransition transition1 = container.getLayoutTransition();
        if (transition1 != null) {
            transition1.removeTransitionListener(this);
        }
        container.setLayoutTransition(null);
    }


}
