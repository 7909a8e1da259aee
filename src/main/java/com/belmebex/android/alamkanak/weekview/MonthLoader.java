package com.belmebex.android.alamkanak.weekview;

import java.util.Calendar;
import java.util.List;

/**
 * Asks its listener for the events of one month. A period is a month, indexed as year * 12 +
 * the 0-based month, while the listener is given the 1-based month.
 */
public class MonthLoader {

    private MonthChangeListener mOnMonthChangeListener;

    public MonthLoader(MonthChangeListener listener) {
        this.mOnMonthChangeListener = listener;
    }

    public int toWeekViewPeriodIndex(Calendar instance) {
        return instance.get(Calendar.YEAR) * 12 + instance.get(Calendar.MONTH);
    }

    public List<? extends WeekViewEvent> onLoad(int periodIndex) {
        return mOnMonthChangeListener.onMonthChange(periodIndex / 12, periodIndex % 12 + 1);
    }

    public interface MonthChangeListener {
        /**
         * Returns the events of the given year and month (1 = January) to show in the view.
         */
        List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth);
    }
}
