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

    public OnDateSelectedListener listener;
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
            cell.setEnabled(enabled);
            cell.setOnClickListener(new handlers.ClickHandler(this, 0));
            if (selectedDate != null && sameDay(selectedDate, date)) {
                selectedDay = cell;
                cell.setSelected(true);
            }
            daysGrid.addView(cell);
        }
        if (titleEnabled) {
            titleView.setText(selectedDay != null ? dateFormat.format((Date) selectedDay.getTag())
                    : DateFormat.getDateInstance(DateFormat.LONG).format(month.getTime()));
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
