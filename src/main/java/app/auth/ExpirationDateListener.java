package app.auth;

import android.sax.EndTextElementListener;

import java.util.Date;

import app.auth2.BooleanFlag;
import app.download.ItemDownloader;

/**
 * Kind 1 (activation answer): the ExpirationDate of the issue's licence. It is kept in the flag
 * for the time that follows and set on the issue at once (end of that day when no time comes).
 */
public final class ExpirationDateListener implements EndTextElementListener {
    public final ItemDownloader owner;
    public final BooleanFlag date;
    public final int kind;

    public ExpirationDateListener(ItemDownloader owner, BooleanFlag date, int kind) {
        this.owner = owner;
        this.date = date;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void end(String text) {
        if (text == null || text.trim().isEmpty()) {
            this.date.value = null;
            this.owner.issue.expirationDate = null;
            return;
        }
        try {
            Date day = pp.h_2.A(text);
            this.date.value = day;
            this.owner.issue.expirationDate = new Date(day.getTime() + 24L * 60 * 60 * 1000 - 1);
        } catch (RuntimeException e) {
            ju.a_2.a(e);
        }
    }
}
