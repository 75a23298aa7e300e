package app.auth;

import android.sax.EndTextElementListener;

import app.auth2.BooleanFlag;

/** Kind 8 (activation answer): the ExpungeID of the issue, kept in the flag. */
public final class ExpungeIdListener implements EndTextElementListener {
    public final BooleanFlag holder;
    public final int kind;

    public ExpungeIdListener(BooleanFlag holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void end(String text) {
        this.holder.value = text;
    }
}
