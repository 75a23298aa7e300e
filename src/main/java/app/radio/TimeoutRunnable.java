/*
 * Runs one of two actions on the radio fragment, chosen by the code given at construction: 0 calls
 * installTtsData with 10001, and any other value finishes the fragment.
 */
package app.radio;

import base.BaseActivity;

import pp.Intrinsics;

public final class TimeoutRunnable implements Runnable {
    public final int action;
    public final RadioFragment fragment;

    public TimeoutRunnable(RadioFragment radioFragment, int i) {
        this.action = i;
        this.fragment = radioFragment;
    }

    @Override
    public final void run() {
        // This is the opposite of FinishOrRefreshRunnable, where 0 is the code that finishes.
        switch (this.action) {
            case 0:
                RadioFragment radioFragment = this.fragment;
                RadioFragment.Companion companion = RadioFragment.Companion;
                Intrinsics.f(radioFragment, "this$0");
                radioFragment.installTtsData(10001);
                return;
            default:
                BaseActivity baseActivity = this.fragment;
                RadioFragment.Companion companion2 = RadioFragment.Companion;
                Intrinsics.f(baseActivity, "this$0");
                baseActivity.finish();
                return;
        }
    }
}
