package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pacificmagazines.newidea.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Month calendar of the order screen: a title and one cell per day, each cell tagged with its
 * Date. A tap on a day (handlers.ClickHandler kind 0) selects it, updates the title, closes the
 * popup the calendar may be shown in, and tells the listener. While the listener is loading the
 * days can't be picked; refresh re-reads that.
 */
public class CalendarView extends LinearLayout {

    public interface OnDateSelectedListener {
        boolean isLoading();

        void onDateSelected(Date date);
    }

    /** The order screen's listener: the picked day, and whether the shown title is a favourite. */
    public interface Listener {
        void onDateSelected(Date date);

        boolean isFavorite();
    }

    public OnDateSelectedListener listener;
    /** The order screen's listener, when set through setListener(Listener). */
    public Listener orderListener;
    /** Closes the calendar (hides it, or its popup); hosts that show it inline hide the button. */
    public TextView closeButton;
    /** The selected day's cell, or null. */
    public TextView selectedDay;
    public boolean titleEnabled = true;
    public TextView titleView;
    public DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG);
    /** The popup the calendar is shown in, when a host shows it in one. */
    public PopupWindow popup;
    private final GridLayout daysGrid;
    private final Calendar month = Calendar.getInstance();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        closeButton = new TextView(context);
        closeButton.setText("\u2715");
        closeButton.setGravity(Gravity.END);
        closeButton.setOnClickListener(v -> {
            if (popup != null) {
                popup.dismiss();
            } else {
                setVisibility(GONE);
            }
        });
        addView(closeButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        daysGrid = new GridLayout(context);
        daysGrid.setColumnCount(7);
        addView(daysGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        month.set(Calendar.DAY_OF_MONTH, 1);
        refresh();
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
        refresh();
    }

    /** Where picked days go (the issue screen's model). */
    public interface DataSource {
        void onDateSelected(Date date);
    }

    private DataSource dataSource;
    private boolean enabledClick = true;

    public DataSource getDataSource() {
        return dataSource;
    }

    /** Picked days go to the data source; while clicks are disabled the days can't be picked. */
    public void setDataSource(final DataSource source) {
        this.dataSource = source;
        setListener(new OnDateSelectedListener() {
            @Override
            public boolean isLoading() {
                return !enabledClick;
            }

            @Override
            public void onDateSelected(Date date) {
                if (source != null) {
                    source.onDateSelected(date);
                }
            }
        });
    }

    public boolean getEnabledClick() {
        return enabledClick;
    }

    public void setEnabledClick(boolean enabled) {
        this.enabledClick = enabled;
        refresh();
    }

    /** The selected day, or null. */
    public Date getSelectedDate() {
        return selectedDay != null ? (Date) selectedDay.getTag() : null;
    }

    /** Shows the month of the date with that day selected. */
    public void setSelectedDate(Date date) {
        if (date == null) {
            return;
        }
        month.setTime(date);
        month.set(Calendar.DAY_OF_MONTH, 1);
        refresh();
        for (int i = 0; i < daysGrid.getChildCount(); i++) {
            android.view.View cell = daysGrid.getChildAt(i);
            if (cell.getTag() instanceof Date && sameDay((Date) cell.getTag(), date)) {
                if (selectedDay != null) {
                    selectedDay.setSelected(false);
                }
                selectedDay = (TextView) cell;
                cell.setSelected(true);
                if (titleEnabled) {
                    showTitle(dateFormat.format(date));
                }
            }
        }
    }

    /** Tells the order screen's listener about picked days; days can always be picked. */
    public void setListener(final Listener listener) {
        this.orderListener = listener;
        setListener(new OnDateSelectedListener() {
            @Override
            public boolean isLoading() {
                return false;
            }

            @Override
            public void onDateSelected(Date date) {
                listener.onDateSelected(date);
            }
        });
    }

    /** Rebuilds the day cells of the shown month; the selection is kept when its day is shown. */
    public void refresh() {
        Date selectedDate = selectedDay != null ? (Date) selectedDay.getTag() : null;
        selectedDay = null;
        daysGrid.removeAllViews();
        boolean enabled = listener == null || !listener.isLoading();
        Calendar day = (Calendar) month.clone();
        int leading = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        for (int i = 0; i < leading; i++) {
            daysGrid.addView(new TextView(getContext()));
        }
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            Date date = day.getTime();
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(String.valueOf(d));
            cell.setTag(date);
            cell.setTextAppearance(DateUtils.isToday(date.getTime()) ? R.style.CalendarTD_Current : R.style.CalendarTD_Enabled);
            cell.setEnabled(enabled && isIssueDay(date));
            cell.setOnClickListener(new handlers.ClickHandler(this, 0));
            if (selectedDate != null && sameDay(selectedDate, date)) {
                selectedDay = cell;
                cell.setSelected(true);
            }
            daysGrid.addView(cell);
        }
        if (titleEnabled) {
            String title = selectedDay != null ? dateFormat.format((Date) selectedDay.getTag())
                    : DateFormat.getDateInstance(DateFormat.LONG).format(month.getTime());
            showTitle(title);
        }
    }

    /** Shows the title; a followed title is marked with a star. */
    private void showTitle(String title) {
        titleView.setText(orderListener != null && orderListener.isFavorite() ? title + " \u2605" : title);
    }

    /** The days with an issue (null: every day); set by setData. */
    private java.util.List<com.evsanor.pressreader.android.core.catalog.IssueDateInfo> issueDays;

    private boolean isIssueDay(Date date) {
        if (issueDays == null) {
            return true;
        }
        for (com.evsanor.pressreader.android.core.catalog.IssueDateInfo issueDay : issueDays) {
            if (issueDay != null && issueDay.date != null && sameDay(issueDay.date, date)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the month of date with only the days of issueDates pickable; a non-empty label
     * replaces the title. While loading no day can be picked. refresh redraws.
     */
    public void setData(Date date, java.util.List issueDates, String label, boolean loading) {
        if (date != null) {
            month.setTime(date);
            month.set(Calendar.DAY_OF_MONTH, 1);
        }
        issueDays = issueDates;
        enabledClick = !loading;
        titleEnabled = label == null || label.isEmpty();
        if (!titleEnabled) {
            titleView.setText(label);
        }
    }

    private static boolean sameDay(Date a, Date b) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }
}
