/*
 * Performs the same cleanup as LayoutTransitionClearListener. After the container's transition
 * stops running, this listener is unregistered and the container's layout transition is set to
 * null.
 */
package app.handlers;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutTransitionResetListener implements LayoutTransition.TransitionListener {

    public final ViewGroup container;
    public LayoutTransitionResetListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public final void startTransition(LayoutTransition layoutTransition, ViewGroup viewGroup, View view, int i) {
    }

    @Override
    public final void endTransition(LayoutTransition transition, ViewGroup viewGroup, View view, int i) {
        // The extra check on the container's transition makes any call after the cleanup a no-op
        // instead of a null dereference.
        if (transition != null && !transition.isRunning() && container.getLayoutTransition() != null) {
            ViewGroup container = LayoutTransitionResetListener.this.container;
            LayoutTransition transition1 = container.getLayoutTransition();

            transition1.removeTransitionListener(this);
            container.setLayoutTransition(null);
        }
    }

}
