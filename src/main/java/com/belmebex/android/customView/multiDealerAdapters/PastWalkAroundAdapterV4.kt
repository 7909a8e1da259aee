/*
 * Builds one list row per past vehicle inspection, showing a report icon, repair-order number,
 * date, customer, vehicle line and message status, and passes button taps back to the hosting
 * activity. Data comes in through setVehicleInspectionSaveDatas or the public pastWalkarounds
 * property, and neither one refreshes the list on its own. Each getView call inflates a new row,
 * ignores convertView, and stores the inspection record as the tag on three clickable views, so
 * their listeners read the record from the tag. The listeners act only when the context is one of
 * four activity classes and do nothing for any other context.
 */
package com.belmebex.android.customView.multiDealerAdapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.belmebex.android.R
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.CustomerVehicleActivityV3
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.PastInspectionsCalendarV3
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.PastInspectionsCalendarV4
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.PastInspectionsV4
import com.belmebex.android.databinding.PastWalkaroundsViewV4Binding
import com.belmebex.android.model.Vehicle
import com.belmebex.android.model.multiDealerModels.videoWalkAround.VehicleInspectionData
import com.belmebex.android.utils.DateUtils

class PastWalkAroundAdapterV4(context: Context) : BaseAdapter() {
    private val layoutInflater: LayoutInflater
    var pastWalkarounds: List<VehicleInspectionData> = ArrayList()
    /**
     * Used for resources, drawables and the host-type checks in the click listeners. It is
     * assigned in init.
     */
    var context: Context
    override fun getCount(): Int {
        return pastWalkarounds.size
    }

    override fun getItem(position: Int): Any {
        return pastWalkarounds[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: PastWalkaroundsViewV4Binding =
            PastWalkaroundsViewV4Binding.inflate(layoutInflater, parent, false)
        val vehicleInspectionData: VehicleInspectionData = pastWalkarounds[position] as VehicleInspectionData
        // A null or REGULAR category gets the walkaround icon, and TECHNICIAN gets the report
        // icon. Any other category keeps the layout's default image. The customer-name check
        // further down sets the final send-report visibility either way.
        if (vehicleInspectionData.inspectionCategory == null || vehicleInspectionData.inspectionCategory.equals(
                "REGULAR",
                ignoreCase = true
            )
        ) {
            binding.reportImage.setImageResource(R.drawable.walkaround_icon)
            binding.sendReportParent.visibility = View.GONE
        } else if (vehicleInspectionData.inspectionCategory != null && vehicleInspectionData.inspectionCategory.equals(
                "TECHNICIAN",
                ignoreCase = true
            )
        ) {
            binding.reportImage.setImageResource(R.drawable.report_icon)
        }
        // For example, orderNumber "4512" shows "RO# 4512-", and a null or empty number shows "RO#
        // N.A.".
        if (vehicleInspectionData.orderNumber != null && vehicleInspectionData.orderNumber.length != 0) {
            binding.roNumber.text = "RO# " + vehicleInspectionData.orderNumber + "-"
        } else {
            binding.roNumber.text = "RO# N.A."
        }
        binding.inspectionDate.text =
            DateUtils.getPastWalkaroundFormattedDateFromISODate(vehicleInspectionData.checkInDateTime)
        binding.customerName.text =
            getCustomerName(pastWalkarounds[position])
        binding.vehicleDetails.text = getVehicleDetails(vehicleInspectionData.vehicleIdentifier)
        // getVehicleDetails returns only spaces or nothing when the vehicle is null or all its
        // fields are empty, so the trim test catches both cases. The row is freshly inflated, so
        // nothing needs to be reset to VISIBLE.
        if (binding.vehicleDetails.text.trim().length == 0) {
            binding.vehicleDetails.visibility = View.GONE
        }
        // User would not be able to send report for which customer is not linked
        val customerName: String? = getCustomerName(pastWalkarounds[position])
        // getCustomerName returns this exact text when both name parts are null or blank, so the
        // button is hidden for those records.
        if (customerName.equals("Unassigned Customer", ignoreCase = true)) {
            binding.sendReportParent.visibility = View.GONE
        } else {
            binding.sendReportParent.visibility = View.VISIBLE
        }
        // message status / cancel button is only shown when isStc is set
        if (vehicleInspectionData.isStc) {
            // The drawables are wrapped before setTint so the tint applies to the wrapped copy.
            // The !! throws if the resource cannot be loaded.
            val tickDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_msg_sent_tick)
            val tickState: Drawable = DrawableCompat.wrap(tickDrawable!!)
            DrawableCompat.setTint(
                tickState,
                ContextCompat.getColor(context, R.color.darkGreen)
            )
            val cancelDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_not_interested)
            val cancelState: Drawable = DrawableCompat.wrap(cancelDrawable!!)
            DrawableCompat.setTint(
                cancelState,
                ContextCompat.getColor(context, R.color.roStatusRed)
            )
            // SENT shows a green tick on a disabled button aligned to the start. CANCELLED shows a
            // red icon on a disabled button. Any other status, including null, gives an enabled
            // gray Cancel button.
            if (vehicleInspectionData.inspectionMessageStatus.equals("SENT", ignoreCase = true)) {
                binding.cancelMsgBtn.setCompoundDrawablesWithIntrinsicBounds(tickState, null, null, null)
                binding.cancelMsgBtn.text = context.resources.getString(R.string.SENT)
                binding.cancelMsgBtn.background = null
                binding.cancelMsgBtn.isEnabled = false
                binding.cancelMsgBtn.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            } else if (vehicleInspectionData.inspectionMessageStatus.equals(
                    "CANCELLED",
                    ignoreCase = true
                )
            ) {
                binding.cancelMsgBtn.setCompoundDrawablesWithIntrinsicBounds(cancelState, null, null, null)
                binding.cancelMsgBtn.text = context.resources.getString(R.string.CANCELED)
                binding.cancelMsgBtn.background = null
                binding.cancelMsgBtn.isEnabled = false
                binding.cancelMsgBtn.textAlignment = View.TEXT_ALIGNMENT_CENTER
            } else {
                binding.cancelMsgBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.cancelMsgBtn.text = context.resources.getString(R.string.CANCEL)
                binding.cancelMsgBtn.setBackgroundColor(ContextCompat.getColor(context, R.color.darkerGray))
                binding.cancelMsgBtn.isEnabled = true
                binding.cancelMsgBtn.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
            binding.cancelMsgBtn.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the button's layout space instead of collapsing it as GONE would.
            binding.cancelMsgBtn.visibility = View.INVISIBLE
        }
        // attaching tag to button so as to provide on Click action
        binding.sendReport.tag = vehicleInspectionData
        binding.pastWalkaroundParentV4.tag = vehicleInspectionData
        binding.cancelMsgBtn.tag = vehicleInspectionData
        // A tap is dispatched by checking the host type in this order: PastInspectionsV4,
        // PastInspectionsCalendarV3, CustomerVehicleActivityV3, PastInspectionsCalendarV4. The
        // first match wins.
        binding.cancelMsgBtn.setOnClickListener { v ->
            val vehicleInspectionData1: VehicleInspectionData = v.tag as VehicleInspectionData
            if (context is PastInspectionsV4){
                (context as PastInspectionsV4).cancelMsgSending(vehicleInspectionData1)
            } else if (context is PastInspectionsCalendarV3){
                (context as PastInspectionsCalendarV3).cancelMsgSending(vehicleInspectionData1)
            } else if (context is CustomerVehicleActivityV3) {
                (context as CustomerVehicleActivityV3).cancelMsgSending(vehicleInspectionData1)
            } else if (context is PastInspectionsCalendarV4) {
                (context as PastInspectionsCalendarV4).cancelMsgSending(vehicleInspectionData1)
            }
        }
        binding.sendReport.setOnClickListener { v ->
            val vehicleInspectionData1: VehicleInspectionData = v.tag as VehicleInspectionData
            if (context is PastInspectionsV4){
                (context as PastInspectionsV4).sendReport(vehicleInspectionData1)
            } else if (context is PastInspectionsCalendarV3){
                (context as PastInspectionsCalendarV3).sendReport(vehicleInspectionData1)
            } else if (context is CustomerVehicleActivityV3) {
                (context as CustomerVehicleActivityV3).sendReport(vehicleInspectionData1)
            } else if (context is PastInspectionsCalendarV4) {
                (context as PastInspectionsCalendarV4).sendReport(vehicleInspectionData1)
            }
        }
        // showHotSpots receives the tagged record together with a customer name built from the
        // captured record for this position. Both refer to the same list item.
        binding.pastWalkaroundParentV4.setOnClickListener { v ->
            val vehicleInspectionData1: VehicleInspectionData? = v.tag as VehicleInspectionData?
            if (context is PastInspectionsV4){
                (context as PastInspectionsV4).showHotSpots(vehicleInspectionData1!!,getCustomerName(
                    vehicleInspectionData))
            } else if (context is PastInspectionsCalendarV3){
                (context as PastInspectionsCalendarV3).showHotSpots(vehicleInspectionData1!!,getCustomerName(
                    vehicleInspectionData))
            } else if (context is CustomerVehicleActivityV3) {
                (context as CustomerVehicleActivityV3).showHotSpots(vehicleInspectionData1!!,getCustomerName(
                    vehicleInspectionData))
            } else if (context is PastInspectionsCalendarV4) {
                (context as PastInspectionsCalendarV4).showHotSpots(vehicleInspectionData1!!,getCustomerName(
                    vehicleInspectionData))
            }
        }
        return binding.root
    }

    /**
     * Only the list reference is stored here. The caller must refresh the list afterwards for the
     * new rows to appear.
     */
    fun setVehicleInspectionSaveDatas(dataList: List<VehicleInspectionData>) {
        this.pastWalkarounds = dataList
    }

    /**
     * Missing parts become empty strings. If first name is "A" and last name is null, it returns
     * "A " with a trailing space, because the trim is used only in the blank test. If both are
     * null or whitespace, it returns "Unassigned Customer".
     */
    private fun getCustomerName(vehicleInspectionData: VehicleInspectionData?): String {
        val fName = if (vehicleInspectionData?.customerFname == null) "" else vehicleInspectionData.customerFname
        val lName = if (vehicleInspectionData?.customerLname == null) "" else vehicleInspectionData.customerLname
        return if (("$fName $lName").trim { it <= ' ' }.length == 0) "Unassigned Customer" else "$fName $lName"
    }

    /**
     * Each non-empty field is added with a trailing space, and the VIN gets a "- " prefix. For
     * example, year "2019", model "X" and VIN "V1" give "2019 X - V1 ". A null vehicle gives an
     * empty string.
     */
    private fun getVehicleDetails(vehicle: Vehicle?): String {
        val vehicleDetails = StringBuilder("")
        if (vehicle != null) {
            if (!(vehicle.vehicleYear == null || vehicle.vehicleYear.length == 0)) {
                vehicleDetails.append(vehicle.vehicleYear).append(" ")
            }
            if (!(vehicle.vehicleMake == null || vehicle.vehicleMake.length == 0)) {
                vehicleDetails.append(vehicle.vehicleMake).append(" ")
            }
            if (!(vehicle.vehicleModel == null || vehicle.vehicleModel.length == 0)) {
                vehicleDetails.append(vehicle.vehicleModel).append(" ")
            }
            if (!(vehicle.vin == null || vehicle.vin.length == 0)) {
                vehicleDetails.append("- ").append(vehicle.vin).append(" ")
            }
        }
        return vehicleDetails.toString()
    }

    /**
     * The inflater is created from the constructor's context, and getView uses it for every row.
     */
    init {
        layoutInflater = LayoutInflater.from(context)
        this.context = context
    }
}
