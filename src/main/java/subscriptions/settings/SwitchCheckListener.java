/*
 * Holds a pending checked state for a switch that is not yet attached to a window. It applies that
 * state the first time the switch attaches, then unregisters itself.
 */
package subscriptions.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import java.util.Objects;

import pp.i_2;

public final class SwitchCheckListener implements View.OnAttachStateChangeListener {

        @Override
        public final void onViewAttachedToWindow(View v) {
            i_2.f(v, "v");
            // Removing itself first means the state is applied only once, even if the switch later
            // detaches and reattaches.
            switchView.removeOnAttachStateChangeListener(this);
            Objects.requireNonNull(fragment);

            // Leaves the switch alone when its state already matches.
            if (switchView.isChecked() != checked) {
                switchView.setChecked(checked);
                switchView.jumpDrawablesToCurrentState();
            }

        }
    public final SwitchCompat switchView;
    public final MySubscriptionsFragment fragment;
    public final boolean checked;


        @Override
        public final void onViewDetachedFromWindow( View v) {
            i_2.f(v, "v");
        }

        public SwitchCheckListener( SwitchCompat switchView,  MySubscriptionsFragment fragment,  boolean checked) {
            super();
            this.switchView = switchView;
            this.fragment = fragment;
            this.checked = checked;
        }
}
