/*
 * Holds one contact time window as a start string and an end string, plus a long id.
 * BestTimeToContactDbCursor.put reads the strings through the getters and writes the assigned id
 * back through setId.
 */
package com.belmebex.android.dbModels;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class BestTimeToContactDb {
    private String mStartTime;
    private String mEndTime;

    @Id
    public long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMEndTime() {
        return mEndTime;
    }

    public void setmEndTime(String mEndTime) {
        this.mEndTime = mEndTime;
    }

    public String getMStartTime() {
        return mStartTime;
    }

    public void setmStartTime(String mStartTime) {
        this.mStartTime = mStartTime;
    }
}
