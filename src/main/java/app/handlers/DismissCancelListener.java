/*
 * When the dialog is cancelled, forwards the cancellation to the owning SplashFragment's listener
 * through onCancelled.
 */
package app.handlers;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import splash.SplashFragment;

public final class DismissCancelListener implements DialogInterface.OnCancelListener {

    public final SplashFragment owner;

    public DismissCancelListener(SplashFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface di) {
        SplashFragment duel = owner;
        SplashFragment.Companion companion = SplashFragment.Companion;
        Intrinsics.checkNotNullParameter(duel, "this$0");
        SplashFragment.SplashListener player = duel.listener;
        // If the fragment has no listener set, the cancel is simply ignored.
        if (player != null) {
            player.onCancelled();
        }
    }


}
