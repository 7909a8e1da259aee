package com.belmebex.android.alamkanak.weekview;

import com.belmebex.android.model.SARForApptLedger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * This class represents the different properties a scheduled event can have. These properties are displayed in the
 * week view.
 */
public class WeekViewEvent {
	/**
	 * Identity is this id alone; equals and hashCode ignore times, name and colour, so the parts
	 * made by splitWeekViewEvents all equal each other and the source event.
	 */
	private long mId;
	private Calendar mStartTime;
	private Calendar mEndTime;
	private String mName;
	private String mLocation;
	private boolean mAllDay;
	private int mColor;
	private SARForApptLedger sarForApptLedger;
	private String customerName;
	private String advisorName;
	private String rideType;
	private String rideTime;
	/**
	 * Start and end stay null until they are set, and splitWeekViewEvents dereferences both.
	 */
	public WeekViewEvent() {
	}

    public WeekViewEvent(long id, String name, int startYear, int startMonth, int startDay, int startHour, int startMinute, int endYear, int endMonth, int endDay, int endHour, int endMinute) {
        mId = id;
        mStartTime = Calendar.getInstance();
        mStartTime.set(Calendar.YEAR, startYear);
        // Month arguments are 1-based (1 = January) and converted to Calendar's 0-based months.
        // Seconds and milliseconds keep the values current at construction.
        mStartTime.set(Calendar.MONTH, startMonth-1);
        mStartTime.set(Calendar.DAY_OF_MONTH, startDay);
        mStartTime.set(Calendar.HOUR_OF_DAY, startHour);
        mStartTime.set(Calendar.MINUTE, startMinute);
        mEndTime = Calendar.getInstance();
        mEndTime.set(Calendar.YEAR, endYear);
        mEndTime.set(Calendar.MONTH, endMonth-1);
        mEndTime.set(Calendar.DAY_OF_MONTH, endDay);
        mEndTime.set(Calendar.HOUR_OF_DAY, endHour);
        mEndTime.set(Calendar.MINUTE, endMinute);
        mName = name;
    }

    /**
     * Initializes the event for week view.
     * @param id The id of the event.
     * @param name Name of the event.
     * @param location The location of the event.
     * @param startTime The time when the event starts.
     * @param endTime The time when the event ends.
     */
    public WeekViewEvent(long id, String name, String location, Calendar startTime, Calendar endTime) {
        this.mId = id;
        this.mName = name;
        this.mLocation = location;
        this.mStartTime = startTime;
        this.mEndTime = endTime;
    }

    /**
     * Initializes the event for week view.
     * @param id The id of the event.
     * @param name Name of the event.
     * @param location The location of the event.
     * @param startTime The time when the event starts.
     * @param endTime The time when the event ends.
     * @param allDay Whether the event lasts all day.
     */
    public WeekViewEvent(long id, String name, String location, Calendar startTime, Calendar endTime, boolean allDay) {
        this.mId = id;
        this.mName = name;
        this.mLocation = location;
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        this.mAllDay = allDay;
    }

    public WeekViewEvent(long id, String name, Calendar startTime, Calendar endTime) {
        this(id, name, null, startTime, endTime);
    }

    public WeekViewEvent(long id, String name, Calendar startTime, Calendar endTime, String rideType,String customerName,String advisorName, String apptTime) {
        this(id, name, null, startTime, endTime);
        this.rideType=rideType;
        this.customerName=customerName;
        this.advisorName=advisorName;
        // The apptTime argument is what getRideTime returns.
        this.rideTime=apptTime;
    }

    /**
     * The argument order here is advisorName then customerName, the reverse of the ride
     * constructor.
     */
    public WeekViewEvent(long id, String name, Calendar startTime, Calendar endTime, String advisorName,String customerName, SARForApptLedger sarForApptLedger) {
        this(id, name, null, startTime, endTime);
        this.customerName=customerName;
        this.advisorName=advisorName;
        this.sarForApptLedger=sarForApptLedger;
    }

    /**
     * Returns the time when the event starts.
     * @return The time when the event starts.
     */
    public Calendar getStartTime() {
        return mStartTime;
    }

    /**
     * Sets the start time of the event.
     * @param startTime The time when the event starts.
     */
    public void setStartTime(Calendar startTime) {
        this.mStartTime = startTime;
    }

    /**
     * Returns the time when the event ends.
     * @return The time when the event ends.
     */
    public Calendar getEndTime() {
        return mEndTime;
    }

    /**
     * Sets the end time of the event.
     * @param endTime The time when the event ends.
     */
    public void setEndTime(Calendar endTime) {
        this.mEndTime = endTime;
    }

    /**
     * Returns the name of the event.
     * @return The name of the event.
     */
    public String getName() {
        return mName;
    }

    /**
     * Sets the name of the event.
     * @param name The name of the event.
     */
    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Returns the location of the event.
     * @return The location of the event.
     */
    public String getLocation() {
        return mLocation;
    }

    /**
     * Sets the location of the event.
     * @param location The location of the event.
     */
    public void setLocation(String location) {
        this.mLocation = location;
    }


    /**
     * Returns the color of the event.
     * @return The color of the event.
     */
    public int getColor() {
        return mColor;
    }

    /**
     * Sets the color of the event.
     * @param color The color of the event.
     */
    public void setColor(int color) {
        this.mColor = color;
    }

    /**
     * Gets the flag which shows whether the event lasts all day.
     * @return Whether the event lasts all day.
     */
    public boolean isAllDay() {
        return mAllDay;
    }

    /**
     * Set whether the event lasts all day.
     * @param allDay Whether the event lasts all day.
     */
    public void setAllDay(boolean allDay) {
        this.mAllDay = allDay;
    }

    /**
     * Gets the id of this event.
     * @return The id of this event.
     */
    public long getId() {
        return mId;
    }

    /**
     * Sets the id of this event.
     */
    public void setId(long id) {
        this.mId = id;
    }

    public SARForApptLedger getSarForApptLedger() {
        return sarForApptLedger;
    }

    public void setSarForApptLedger(SARForApptLedger sarForApptLedger) {
        this.sarForApptLedger = sarForApptLedger;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WeekViewEvent that = (WeekViewEvent) o;

        return mId == that.mId;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves. Example: id
        // 0x100000002 gives 1 ^ 2 = 3.
        return (int) (mId ^ (mId >>> 32));
    }

    /**
     * Splits an event into one part per calendar day it covers. Assumes the end falls on the same
     * day as the start or a later one, because the loop steps forward a day at a time until it
     * reaches the end's day.
     */
    public List<WeekViewEvent>  splitWeekViewEvents(){
        List<WeekViewEvent> events=new ArrayList<>();
        // Moving the end back 1 ms lets an event that ends exactly at midnight stay on its start
        // day. Example: 22:00 to the next day's 00:00 checks 23:59:59.999 of the start day, so it
        // is not split.
        Calendar startTime=(Calendar) getEndTime().clone();
        startTime.add(Calendar.MILLISECOND,-1);
        if(WeekViewUtil.isSameDay(getStartTime(),startTime)){
            // A single-day event is returned as this very object, not a copy.
            events.add(this);
        }
        else{
            Calendar endTime=(Calendar) getStartTime().clone();
            // Only hour and minute are set, so seconds and milliseconds are carried over from the
            // source time.
            endTime.set(Calendar.HOUR_OF_DAY,23);
            endTime.set(Calendar.MINUTE,59);

            // The first part reuses the original start Calendar instance and the last part reuses
            // the original end Calendar instance, so changing either one later also moves the
            // source event.
            WeekViewEvent startDayEvent=new WeekViewEvent(getId(),getName(),getLocation(),getStartTime(),endTime,isAllDay());
            startDayEvent.setColor(getColor());
            events.add(startDayEvent);
            startTime=(Calendar) getStartTime().clone();
            startTime.add(Calendar.DATE,1);

            while(!WeekViewUtil.isSameDay(startTime,getEndTime())){
                Calendar dayStartTime=(Calendar) startTime.clone();
                dayStartTime.set(Calendar.HOUR_OF_DAY,0);
                dayStartTime.set(Calendar.MINUTE,0);

                Calendar dayEndTime=(Calendar) dayStartTime.clone();
                dayEndTime.set(Calendar.HOUR_OF_DAY,23);
                dayEndTime.set(Calendar.MINUTE,59);

                // Middle days run 00:00 to 23:59 and are given no location.
                WeekViewEvent event=new WeekViewEvent(getId(),getName(),null,dayStartTime,dayEndTime,isAllDay());
                event.setColor(getColor());
                events.add(event);
                startTime.add(Calendar.DATE,1);
            }
            Calendar lastDayStartTime=(Calendar) getEndTime().clone();
            lastDayStartTime.set(Calendar.HOUR_OF_DAY,0);
            lastDayStartTime.set(Calendar.MINUTE,0);

            WeekViewEvent endDayEvent=new WeekViewEvent(getId(),getName(),getLocation(),lastDayStartTime,getEndTime(),isAllDay());
            endDayEvent.setColor(getColor());
            events.add(endDayEvent);

        }
        return events;
    }

    public String getRideType() {
        return rideType;
    }

    public String getAdvisorName() {
        return advisorName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getRideTime() {
        return rideTime;
    }
}
