package app.calendar;

import com.evsanor.pressreader.android.view.CalendarView;

/** Fills an issue calendar with the days a title has issues on (see DispatchConsumer kind 1). */
public final class IssueCalendarPresenter {
    public final CalendarView calendarView;

    public IssueCalendarPresenter(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    /** Loads a title's issue days into the calendar, shown on the month of date (null: as it is). */
    public io.reactivex.disposables.Disposable load(io.reactivex.Single<java.util.List<com.evsanor.pressreader.android.core.catalog.IssueDateInfo>> issueDates, java.util.Date date) {
        return issueDates.map(dates -> (app.auth2.LoadState) new app.auth2.LoadState.LoadStateError<>(dates, false))
                .observeOn(do_.a_2.a()).subscribe(new app.handlers.DispatchConsumer(this, new app.model.CalendarModel(date), 1), error -> timber.log.Timber.e(error));
    }
}
