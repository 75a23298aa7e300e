package app.auth;

import android.sax.EndTextElementListener;

import app.auth2.BooleanFlag;

/** Keeps the text of a status element of a server answer in the holder shared with the caller. */
public final class StatusTextListener implements EndTextElementListener {
    public final BooleanFlag<String> holder;
    public final int kind;

    public StatusTextListener(BooleanFlag<String> holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void end(String text) {
        holder.value = text;
    }
}
