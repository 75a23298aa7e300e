package app.download;

import android.sax.EndTextElementListener;

import java.util.Calendar;
import java.util.Date;

import app.auth2.BooleanFlag;

/**
 * Activation answer: the ExpirationTime (HH:mm[:ss]) of the licence, put on the ExpirationDate
 * read before it (held in the flag). The issue's licence then ends at that moment.
 */
public final class ExpirationTimeListener implements EndTextElementListener {
    public final ItemDownloader owner;
    public final BooleanFlag date;

    public ExpirationTimeListener(ItemDownloader owner, BooleanFlag date) {
        this.owner = owner;
        this.date = date;
    }

    @Override
    public final void end(String text) {
        Object day = this.date.value;
        if (!(day instanceof Date) || text == null || text.trim().isEmpty()) {
            return;
        }
        String[] parts = text.trim().split(":");
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime((Date) day);
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
            calendar.set(Calendar.MINUTE, parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
            calendar.set(Calendar.SECOND, parts.length > 2 ? (int) Double.parseDouble(parts[2]) : 0);
            calendar.set(Calendar.MILLISECOND, 0);
            this.owner.issue.expirationDate = calendar.getTime();
        } catch (NumberFormatException e) {
            ju.a_2.a(e);
        }
    }
}
