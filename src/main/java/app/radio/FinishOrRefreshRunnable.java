/*
 * Runs one of two actions on the radio fragment, chosen by the action code given at construction:
 * 0 finishes the fragment, and any other value calls onTtsReady.
 */
package app.radio;

import base.BaseActivity;

import pp.Intrinsics;

public final class FinishOrRefreshRunnable implements Runnable {
    public final int action;
    public final RadioFragment fragment;

    public FinishOrRefreshRunnable(RadioFragment radioFragment, int i) {
        this.action = i;
        this.fragment = radioFragment;
    }

    @Override
    public final void run() {
        // TimeoutRunnable maps the codes the other way round, with 0 as the case that does not
        // finish. The same code therefore means different things in the two classes.
        switch (this.action) {
            case 0:
                BaseActivity baseActivity = this.fragment;
                RadioFragment.Companion companion = RadioFragment.Companion;
                Intrinsics.f(baseActivity, "this$0");
                baseActivity.finish();
                return;
            default:
                RadioFragment radioFragment = this.fragment;
                RadioFragment.Companion companion2 = RadioFragment.Companion;
                Intrinsics.f(radioFragment, "this$0");
                radioFragment.onTtsReady();
                return;
        }
    }
}
