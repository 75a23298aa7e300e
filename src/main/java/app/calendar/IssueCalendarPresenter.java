package app.calendar;

import com.evsanor.pressreader.android.view.CalendarView;

/** Fills an issue calendar with the days a title has issues on (see DispatchConsumer kind 1). */
public final class IssueCalendarPresenter {
    public final CalendarView calendarView;

    public IssueCalendarPresenter(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    /** Loads the issue days of the title cid (get-issue-dates) into the calendar, shown on the month of date (null: as it is). */
    public eo.b_2 load(com.evsanor.pressreader.android.core.Service service, String cid, java.util.Date date) {
        return articles.ArticlePresenter.getIssues(service, cid).t(dates -> (app.auth2.LoadState) new app.auth2.LoadState.LoadStateError<>(dates, false))
                .u(do_.a_2.a()).D(new app.handlers.DispatchConsumer(this, new app.model.CalendarModel(date), 1), error -> timber.log.Timber.e(error));
    }
}
