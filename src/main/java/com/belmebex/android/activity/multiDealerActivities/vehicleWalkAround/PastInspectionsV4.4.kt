package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.belmebex.android.R
import com.belmebex.android.databinding.ActivityPastInspectionsV4Binding
import com.belmebex.android.utils.Utils

class PastInspectionsV4 : AppCompatActivity() {

    /**
     * All six switches start on, so every section is visible until a switch is turned off.
     */
    private var mrSwitchState: Boolean = true
    private var ptiSwitchState: Boolean = true
    private var pwSwitchState = true
    private var stcSwitchState: Boolean = true
    private var lwSwitchState = true
    private var cuSwitchState: Boolean = true

    internal lateinit var pastInspectionV4Binding: ActivityPastInspectionsV4Binding

    /**
     * Shows or hides each section to match its switch, then restores the saved expand/collapse
     * state and refetches only if a switch changed.
     */
    private fun applyInspectionFilter() {
        if (mrSwitchState) {
            pastInspectionV4Binding.mrParent.visibility = View.VISIBLE
        } else {
            pastInspectionV4Binding.mrParent.visibility = View.GONE
        }
        if (ptiSwitchState) {
            pastInspectionV4Binding.ptiParent.visibility = View.VISIBLE
        } else {
            pastInspectionV4Binding.ptiParent.visibility = View.GONE
        }
        if (pwSwitchState) {
            pastInspectionV4Binding.pwParent.visibility = View.VISIBLE
        } else {
            pastInspectionV4Binding.pwParent.visibility = View.GONE

        }
        if (stcSwitchState) {
            pastInspectionV4Binding.stcParent.visibility = View.VISIBLE
        } else {
            pastInspectionV4Binding.stcParent.visibility = View.GONE
        }

        if (cuSwitchState) {
            pastInspectionV4Binding.cuParent.visibility = View.VISIBLE
        } else {
            pastInspectionV4Binding.cuParent.visibility = View.GONE
        }

        if (lwSwitchState) {
            pastInspectionV4Binding.lwParent.visibility = View.VISIBLE
        } else {
            pastInspectionV4Binding.lwParent.visibility = View.GONE
        }
        // The search-VIN label appears only when every one of the six switches is off.
        if (!mrSwitchState && !ptiSwitchState && !pwSwitchState && !stcSwitchState && !cuSwitchState && !lwSwitchState) {
            pastInspectionV4Binding.searchVinLabel.visibility = View.VISIBLE
        } else {
            pastInspectionV4Binding.searchVinLabel.visibility = View.GONE
        }

        renderPanelState()
        refreshInspectionFilter()
    }

    /**
     * Set when a switch changes. Cleared once the filter has been repopulated, so later calls skip
     * the refetch.
     */
    private var switchChanged: Boolean = false

    // Panels: 1 my requests, 2 pending to inspect, 3 past work orders,
    // 4 search to create, 5 currently uploading, 6 live walkaround
    private fun controlPanelState(panel: Int, expand: Boolean) {
        // A panel number outside 1..6 changes nothing, but the save below still runs.
        when (panel) {
            1 -> {
                if (expand) {
                    // The arrow is turned 180 degrees while expanded and back to 0 when collapsed.
                    pastInspectionV4Binding.mrDropBtn?.rotation = 180F
                    pastInspectionV4Binding.mrBody?.visibility = View.VISIBLE
                } else {
                    pastInspectionV4Binding.mrDropBtn?.rotation = 0F
                    pastInspectionV4Binding.mrBody?.visibility = View.GONE
                }
            }
            2 -> {
                if (expand) {
                    pastInspectionV4Binding.ptiDropBtn?.rotation = 180F
                    pastInspectionV4Binding.ptiBody?.visibility = View.VISIBLE
                } else {
                    pastInspectionV4Binding.ptiDropBtn?.rotation = 0F
                    pastInspectionV4Binding.ptiBody?.visibility = View.GONE
                }
            }
            3 -> {
                if (expand) {
                    pastInspectionV4Binding.pwDropBtn?.rotation = 180F
                    pastInspectionV4Binding.pwBody?.visibility = View.VISIBLE
                } else {
                    pastInspectionV4Binding.pwDropBtn?.rotation = 0F
                    pastInspectionV4Binding.pwBody?.visibility = View.GONE
                }
            }
            4 -> {
                if (expand) {
                    pastInspectionV4Binding.stcDropBtn?.rotation = 180F
                    pastInspectionV4Binding.stcBody?.visibility = View.VISIBLE
                } else {
                    pastInspectionV4Binding.stcDropBtn?.rotation = 0F
                    pastInspectionV4Binding.stcBody?.visibility = View.GONE
                }
            }
            5 -> {
                if (expand) {
                    pastInspectionV4Binding.cuDropBtn?.rotation = 180F
                    pastInspectionV4Binding.cuBody?.visibility = View.VISIBLE
                } else {
                    pastInspectionV4Binding.cuDropBtn?.rotation = 0F
                    pastInspectionV4Binding.cuBody?.visibility = View.GONE
                }
            }
            6 -> {
                if (expand) {
                    pastInspectionV4Binding.lwDropBtn?.rotation = 180F
                    pastInspectionV4Binding.lwBody?.visibility = View.VISIBLE
                } else {
                    pastInspectionV4Binding.lwDropBtn?.rotation = 0F
                    pastInspectionV4Binding.lwBody?.visibility = View.GONE
                }
            }
        }
        // Saves after every single panel change, so restoring six panels saves six times.
        savePanelCollapseState()
    }

    private fun renderPanelState() {
        val mrState = Utils.getPdoSwitch("pastInspectionsV4Panel", this)
        // A null result throws here. A non-empty list needs at least five entries, or indexing
        // throws.
        if (!mrState!!.isEmpty()) {
            controlPanelState(1, mrState[0])
            controlPanelState(2, mrState[1])
            controlPanelState(3, mrState[2])
            controlPanelState(4, mrState[3])
            controlPanelState(5, mrState[4])
            // Older saved states have no entry for the live walkaround panel
            if (mrState.size == 6)
                controlPanelState(6, mrState[5])
            else
                controlPanelState(6, true)
        } else {
            // With nothing saved, every panel opens expanded.
            controlPanelState(1, true)
            controlPanelState(2, true)
            controlPanelState(3, true)
            controlPanelState(4, true)
            controlPanelState(5, true)
            controlPanelState(6, true)
        }
    }

    private fun refreshInspectionFilter() {
        if (switchChanged) {
            populateFilters()
            // Reset only after repopulating, so a failure inside populateFilters leaves the flag
            // set.
            switchChanged = false
        }
    }

    private fun populateFilters() {
        // The currently-uploading list is filled whether or not the network is available.
        populateCurrentlyUploading()
        if (Utils.isNetworkAvailable(this)) {
            fetchWalkarounds()
        } else {
            // Offline, only 1 through 4 are emptied. The uploading list was already filled above.
            emptyPastInspections(1)
            emptyPastInspections(2)
            emptyPastInspections(3)
            emptyPastInspections(4)
            Toast.makeText(this, R.string.noInternet, Toast.LENGTH_SHORT).show()
        }
    }

}
