package common;

import java.util.Date;

/**
 * A subscription as the server reports it: its end (a date, or the server's text of it), whether
 * it renews and whether the user cancelled it.
 */
public final class SubscriptionInfo {
    public final Date endDate;
    public final String endDateText;
    public final boolean renewable;
    public final boolean cancelled;

    public SubscriptionInfo(Date endDate, String endDateText, boolean renewable, boolean cancelled) {
        this.endDate = endDate;
        this.endDateText = endDateText;
        this.renewable = renewable;
        this.cancelled = cancelled;
    }

    public boolean hasEndDateText() {
        return endDateText != null && !endDateText.isEmpty();
    }

    public boolean isRenewable() {
        return renewable;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Milliseconds from now until end; 0 when end is null or already past. */
    public long remainingUntil(Date end) {
        if (end == null) {
            return 0L;
        }
        return Math.max(0L, end.getTime() - System.currentTimeMillis());
    }
}
