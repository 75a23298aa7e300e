package app.model;

import java.util.Date;

/** The month an issue calendar shows (date), or null before one was picked. */
public final class CalendarModel {
    public Date date;

    public CalendarModel(Date date) {
        this.date = date;
    }

    public void reset() {
        date = null;
    }
}
