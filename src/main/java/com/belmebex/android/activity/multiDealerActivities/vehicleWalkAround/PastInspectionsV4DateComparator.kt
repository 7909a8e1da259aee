/*
 * Provides a comparator for sorting inspection records.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround

import com.belmebex.android.model.multiDealerModels.videoWalkAround.VehicleInspectionData

// Orders inspections by check-in time, newest first.
class PastInspectionsV4DateComparator<T> : Comparator<VehicleInspectionData> {
    /**
     * The arguments are swapped in compareValues to reverse the order; a null record throws
     * NullPointerException.
     */
    override fun compare(o: VehicleInspectionData?, o1: VehicleInspectionData?): Int {
        return compareValues(o1!!.checkInDateTime, o!!.checkInDateTime)
    }
}
