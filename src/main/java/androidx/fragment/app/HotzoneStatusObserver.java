package androidx.fragment.app;

import android.util.Pair;

import app.autotranslate.TranslationStateController;
import app.mirovik.MirovikSponsorship;

import ee.HotspotManager;

/**
 * Hotspot (mirovik) status callback. Kind 1 re-evaluates auto translation, which depends on
 * whether the current hotspot sponsorship is active.
 */
public final class HotzoneStatusObserver implements HotspotManager.HotspotStatusCallback {
    public final int kind;
    public final Object target;

    public HotzoneStatusObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // ee.HotspotManager.HotspotStatusCallback
    public final void accept(Pair<MirovikSponsorship, Boolean> status) {
        switch (this.kind) {
            default: {
                // The manager already holds the new status in currentStatus, which
                // updateAutoTranslateState reads.
                TranslationStateController controller = (TranslationStateController) this.target;
                controller.updateAutoTranslateState();
                return;
            }
        }
    }
}
