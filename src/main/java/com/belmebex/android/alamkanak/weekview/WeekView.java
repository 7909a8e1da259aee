/*
 * Draws a week grid from two pieces of state: firstVisibleDay and scrollY, which the gestures
 * change before calling invalidate. notifyDatasetChanged sets eventRects to null. The next onDraw
 * then calls loadEvents, which asks the MonthLoader for each month the week touches and splits
 * every event into its day parts. Each draw places the parts into rectangles, and the tap handler
 * tests those same rectangles, so taps match what was last drawn. The header of day names is drawn
 * last, over the grid.
 */
package com.belmebex.android.alamkanak.weekview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.belmebex.android.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A seven-day grid, one column a day and one row an hour, showing the events its MonthLoader
 * gives for the months the visible week touches. It scrolls vertically; a horizontal fling moves a
 * week; a tap on an event calls the EventClickListener with the event as it was loaded.
 */
public class WeekView extends View {

    /**
     * The number of columns, and also the step of a fling.
     */
    private static final int DAYS = 7;

    public interface EventClickListener {
        void onEventClick(WeekViewEvent event, RectF eventRect);
    }

    /** One drawn part of an event (see WeekViewEvent.splitWeekViewEvents) and the event it came from. */
    private static class EventRect {
        final WeekViewEvent event;
        final WeekViewEvent originalEvent;
        /**
         * Null when this part was not drawn in the last onDraw, so taps skip it; it is set again
         * on each draw.
         */
        RectF rectF;

        EventRect(WeekViewEvent event, WeekViewEvent originalEvent) {
            this.event = event;
            this.originalEvent = originalEvent;
        }
    }

    /**
     * Pixel sizes computed from dp once in the constructor. The text size uses scaledDensity, so
     * it follows the user's font scale.
     */
    private final float hourHeight;
    private final float headerHeight;
    private final float timeColumnWidth;
    private final float padding;
    private final Paint linePaint = new Paint();
    private final Paint headerPaint = new Paint();
    private final Paint eventPaint = new Paint();
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint eventTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int defaultEventColor;
    private final GestureDetector gestureDetector;

    /**
     * First day of the shown week by the Calendar's first day of week; the constructor and
     * goToDate align it, and flings move it by whole weeks.
     */
    private Calendar firstVisibleDay;
    /**
     * Pixels scrolled down from midnight, clamped at each draw.
     */
    private float scrollY;
    private MonthLoader monthLoader;
    private EventClickListener eventClickListener;
    /** Null until the events are loaded again (after notifyDatasetChanged or a change of week). */
    private List<EventRect> eventRects;

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        float textSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        hourHeight = 50 * density;
        headerHeight = 36 * density;
        timeColumnWidth = 44 * density;
        padding = 4 * density;
        linePaint.setColor(Color.LTGRAY);
        headerPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(textSize);
        eventTextPaint.setColor(Color.WHITE);
        eventTextPaint.setTextSize(textSize);
        defaultEventColor = getResources().getColor(R.color.colorPrimary);

        firstVisibleDay = WeekViewUtil.today();
        // Steps back to the week's first day. With Monday first (2) and a Thursday (5), (5-2+7)%7
        // = 3 days back. The +7 keeps the result non-negative for a Sunday (1): (1-2+7)%7 = 6.
        firstVisibleDay.add(Calendar.DATE, -((firstVisibleDay.get(Calendar.DAY_OF_WEEK) - firstVisibleDay.getFirstDayOfWeek() + 7) % 7));
        // Opens at 7 am, where a working day begins.
        scrollY = 7 * hourHeight;

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event lets the detector receive the rest of the
                // gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which brings later hours into
                // view; onDraw clamps the value.
                scrollY += distanceY;
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Mostly vertical flings are ignored. A left fling (negative velocityX) goes
                // forward a week and a right fling goes back.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                firstVisibleDay.add(Calendar.DATE, velocityX < 0 ? DAYS : -DAYS);
                notifyDatasetChanged();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Taps on the header row match nothing, and the rectangles come from the last
                // draw.
                if (eventRects == null || eventClickListener == null || e.getY() < headerHeight) {
                    return false;
                }
                // Searched from last to first, so where parts overlap in one column, the one drawn
                // last, on top, wins.
                for (int i = eventRects.size() - 1; i >= 0; i--) {
                    EventRect eventRect = eventRects.get(i);
                    if (eventRect.rectF != null && eventRect.rectF.contains(e.getX(), e.getY())) {
                        // The listener gets the event as it was loaded, not the split part.
                        eventClickListener.onEventClick(eventRect.originalEvent, eventRect.rectF);
                        playSoundEffect(android.view.SoundEffectConstants.CLICK);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void setMonthChangeListener(MonthLoader.MonthChangeListener monthChangeListener) {
        // Replacing the listener drops the loaded events, so the next draw asks the new listener.
        monthLoader = new MonthLoader(monthChangeListener);
        notifyDatasetChanged();
    }

    public void setOnEventClickListener(EventClickListener listener) {
        eventClickListener = listener;
    }

    /** Shows the week that holds the given day. */
    public void goToDate(Calendar date) {
        firstVisibleDay = (Calendar) date.clone();
        firstVisibleDay.add(Calendar.DATE, -((firstVisibleDay.get(Calendar.DAY_OF_WEEK) - firstVisibleDay.getFirstDayOfWeek() + 7) % 7));
        notifyDatasetChanged();
    }

    /** Asks the month listener for the events again at the next draw. */
    public void notifyDatasetChanged() {
        // Setting null forces loadEvents in the next onDraw, and invalidate schedules that draw.
        eventRects = null;
        invalidate();
    }

    private void loadEvents() {
        // Starts with an empty list rather than null, so a missing loader does not trigger a
        // reload on every draw.
        eventRects = new ArrayList<>();
        if (monthLoader == null) {
            return;
        }
        Calendar lastVisibleDay = (Calendar) firstVisibleDay.clone();
        lastVisibleDay.add(Calendar.DATE, DAYS - 1);
        // One load per month the week touches. A week from the 29th to the 4th gives two periods,
        // such as year*12+0 and year*12+1. December into January also gives consecutive indexes,
        // because the index is year*12+month.
        for (int period = monthLoader.toWeekViewPeriodIndex(firstVisibleDay); period <= monthLoader.toWeekViewPeriodIndex(lastVisibleDay); period++) {
            List<? extends WeekViewEvent> events = monthLoader.onLoad(period);
            if (events == null) {
                continue;
            }
            for (WeekViewEvent event : events) {
                // Each part is kept with its whole event so that taps and text can reach the
                // original.
                for (WeekViewEvent part : event.splitWeekViewEvents()) {
                    eventRects.add(new EventRect(part, event));
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (eventRects == null) {
            loadEvents();
        }
        float width = getWidth();
        float dayWidth = (width - timeColumnWidth) / DAYS;
        // Keeps the scroll between 0 and the point where 24:00 meets the bottom edge. With
        // hourHeight 50, a 600 px view and a 36 px header, the maximum is 1200-564 = 636. If the
        // view is taller than the grid, that maximum is below 0 and 0 wins.
        scrollY = Math.max(0, Math.min(scrollY, 24 * hourHeight - (getHeight() - headerHeight)));

        for (int hour = 0; hour < 24; hour++) {
            float y = headerHeight + hour * hourHeight - scrollY;
            // Hour lines scrolled under the header or past the bottom are not drawn.
            if (y < headerHeight || y > getHeight()) {
                continue;
            }
            canvas.drawLine(timeColumnWidth, y, width, y, linePaint);
            canvas.drawText(String.format(Locale.getDefault(), "%02d:00", hour), padding, y + textPaint.getTextSize() / 2, textPaint);
        }

        Calendar day = (Calendar) firstVisibleDay.clone();
        // All rectangles are cleared first so that parts not drawn this time cannot be tapped.
        for (EventRect eventRect : eventRects) {
            eventRect.rectF = null;
        }
        for (int i = 0; i < DAYS; i++) {
            float left = timeColumnWidth + i * dayWidth;
            canvas.drawLine(left, headerHeight, left, getHeight(), linePaint);
            for (EventRect eventRect : eventRects) {
                // A part is drawn only in the column of its start day, so parts starting outside
                // the week are not shown.
                if (!WeekViewUtil.isSameDay(eventRect.event.getStartTime(), day)) {
                    continue;
                }
                // At density 1, a 9:30 start is 570 minutes × 50/60 = 475 px below the header,
                // before scroll.
                float top = headerHeight + minutesOfDay(eventRect.event.getStartTime()) * hourHeight / 60 - scrollY;
                // An end at the next midnight stays on this day (see splitWeekViewEvents).
                int endMinutes = WeekViewUtil.isSameDay(eventRect.event.getStartTime(), eventRect.event.getEndTime()) ? minutesOfDay(eventRect.event.getEndTime()) : 24 * 60;
                float bottom = headerHeight + endMinutes * hourHeight / 60 - scrollY;
                if (bottom <= headerHeight || top >= getHeight()) {
                    continue;
                }
                // The top is clipped to the header and the sides are inset by a pixel so
                // neighbouring columns stay apart.
                eventRect.rectF = new RectF(left + 1, Math.max(top, headerHeight), left + dayWidth - 1, bottom);
                // A colour of 0 counts as unset and takes the primary colour.
                eventPaint.setColor(eventRect.event.getColor() != 0 ? eventRect.event.getColor() : defaultEventColor);
                canvas.drawRect(eventRect.rectF, eventPaint);
                drawEventText(canvas, eventRect);
            }
            day.add(Calendar.DATE, 1);
        }

        // The header is painted after the events so it covers any that scrolled under it.
        canvas.drawRect(0, 0, width, headerHeight, headerPaint);
        day = (Calendar) firstVisibleDay.clone();
        Calendar today = WeekViewUtil.today();
        for (int i = 0; i < DAYS; i++) {
            String label = day.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()) + " " + day.get(Calendar.DATE);
            // Today's label is bold; the flag is reset after the loop so the hour labels of the
            // next draw stay regular.
            textPaint.setFakeBoldText(WeekViewUtil.isSameDay(day, today));
            canvas.drawText(TextUtils.ellipsize(label, textPaint, dayWidth - padding, TextUtils.TruncateAt.END).toString(),
                    timeColumnWidth + i * dayWidth + padding / 2, headerHeight / 2 + textPaint.getTextSize() / 2, textPaint);
            day.add(Calendar.DATE, 1);
        }
        textPaint.setFakeBoldText(false);
        canvas.drawLine(0, headerHeight, width, headerHeight, linePaint);
    }

    /** Name, advisor and customer, one a line, as many as the event's height holds. */
    private void drawEventText(Canvas canvas, EventRect eventRect) {
        RectF rect = eventRect.rectF;
        // Lines step by the text size plus half the padding. Empty lines are skipped, and drawing
        // stops once a baseline would fall below the rectangle.
        float lineHeight = eventTextPaint.getTextSize() + padding / 2;
        float y = rect.top + lineHeight;
        // The name comes from the split part; the advisor and customer come from the original
        // event.
        for (String line : new String[]{eventRect.event.getName(), eventRect.originalEvent.getAdvisorName(), eventRect.originalEvent.getCustomerName()}) {
            if (line == null || line.isEmpty()) {
                continue;
            }
            if (y > rect.bottom) {
                break;
            }
            canvas.drawText(TextUtils.ellipsize(line, eventTextPaint, rect.width() - padding, TextUtils.TruncateAt.END).toString(),
                    rect.left + padding / 2, y, eventTextPaint);
            y += lineHeight;
        }
    }

    private static int minutesOfDay(Calendar time) {
        return time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches the detector does not use go to View's own handling.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
