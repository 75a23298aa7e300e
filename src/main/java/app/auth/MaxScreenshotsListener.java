package app.auth;

import android.sax.EndTextElementListener;

import app.auth2.BooleanFlag;

/** Kind 6 (activation answer): the MaxNumberOfScreenshot of the document options, as a number in the flag (absent or unreadable: unset). */
public final class MaxScreenshotsListener implements EndTextElementListener {
    public final BooleanFlag holder;
    public final int kind;

    public MaxScreenshotsListener(BooleanFlag holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void end(String text) {
        try {
            this.holder.value = text == null || text.trim().isEmpty() ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            this.holder.value = null;
        }
    }
}
