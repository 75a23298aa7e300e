package app.calendar;

import com.evsanor.pressreader.android.view.CalendarView;

/** Fills an issue calendar with the days a title has issues on (see DispatchConsumer kind 1). */
public final class IssueCalendarPresenter {
    public final CalendarView calendarView;

    public IssueCalendarPresenter(CalendarView calendarView) {
        this.calendarView = calendarView;
    }
}
