package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener
import com.mikepenz.materialdrawer.model.AbstractSwitchableDrawerItem
import com.mikepenz.materialdrawer.model.DividerDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.SwitchDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.belmebex.android.R
import com.belmebex.android.customView.CustomerSearchAdapter
import com.belmebex.android.databinding.ActivityPastInspectionsV4Binding
import com.belmebex.android.model.CustomerWithDealerOrderListResponse
import com.belmebex.android.utils.Utils
import timber.log.Timber

class PastInspectionsV4 : AppCompatActivity() {

    // Drawer
    private var inspectionDrawer: Drawer? = null
    /**
     * These are declared with the abstract type but cast to SwitchDrawerItem when added to the
     * drawer. prepareInspectionFilter must keep creating SwitchDrawerItem instances.
     */
    private var omiSwitch: AbstractSwitchableDrawerItem<*>? = null
    private var cuSwitch: AbstractSwitchableDrawerItem<*>? = null
    private var mrSwitch: AbstractSwitchableDrawerItem<*>? = null
    private var pwSwitch: AbstractSwitchableDrawerItem<*>? = null
    private var ptiSwitch: AbstractSwitchableDrawerItem<*>? = null
    private var stcSwitch: AbstractSwitchableDrawerItem<*>? = null
    private var lwSwitch: AbstractSwitchableDrawerItem<*>? = null
    private var switchChanged = false
    /**
     * Every filter defaults to on, so with nothing saved all inspection types are shown.
     */
    private var omiSwitchState = true
    private var mrSwitchState = true
    private var cuSwitchState = true
    private var pwSwitchState = true
    private var ptiSwitchState = true
    private var stcSwitchState = true
    private var lwSwitchState = true

    // Search views
    private var customerSearchAdapter: CustomerSearchAdapter? = null


    /**
     * customerSearchAdapter must already be set. A null list only hides the progress bar and
     * leaves the result list as it was.
     */
    private fun renderSearchResults(result: CustomerWithDealerOrderListResponse) {
        when (result.customersWithDealerOrder) {
            null -> pastInspectionV4Binding.parentProgressBar.visibility = View.GONE
            else -> {
                pastInspectionV4Binding.customerSearchResultListView.visibility = View.VISIBLE
                pastInspectionV4Binding.parentProgressBar.visibility = View.GONE
                customerSearchAdapter!!.setList(result.customersWithDealerOrder)
                customerSearchAdapter!!.notifyDataSetChanged()
            }
        }
    }

    private fun prepareInspectionFilter() {
        val headerItem = PrimaryDrawerItem()
            .withIdentifier(0)
            .withBadgeStyle(BadgeStyle().withTextColor(ContextCompat.getColor(this, R.color.lightBlack)))
            .withBadge("X")
            .withName(resources.getString(R.string.vwa_manage_view))
            .withTextColor(ContextCompat.getColor(this, R.color.black))
            .withTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            .withSelectable(false)
        // Each switch reads its state field once, here. The saved states must be loaded before
        // this runs, and later changes to the fields do not move the switches.
        omiSwitch = SwitchDrawerItem()
            .withSwitchEnabled(true)
            .withName(R.string.vw_only_my_inspecions)
            .withIdentifier(2)
            .withSelectable(false)
            .withChecked(omiSwitchState)
        mrSwitch = SwitchDrawerItem()
            .withSwitchEnabled(true)
            .withName(R.string.vw_most_recent)
            .withIdentifier(4)
            .withSelectable(false)
            .withChecked(mrSwitchState)
        ptiSwitch = SwitchDrawerItem()
            .withSwitchEnabled(true)
            .withName(R.string.vw_technican_inspecions)
            .withIdentifier(6)
            .withSelectable(false)
            .withChecked(ptiSwitchState)
        pwSwitch = SwitchDrawerItem()
            .withSwitchEnabled(true)
            .withName(R.string.vw_video_walkarounds)
            .withIdentifier(8)
            .withSelectable(false)
            .withChecked(pwSwitchState)
        stcSwitch = SwitchDrawerItem()
            .withSwitchEnabled(true)
            .withName(R.string.vw_sending_sent)
            .withIdentifier(10)
            .withSelectable(false)
            .withChecked(stcSwitchState)
        cuSwitch = SwitchDrawerItem()
            .withSwitchEnabled(true)
            .withName(R.string.vw_uploading)
            .withIdentifier(11)
            .withSelectable(false)
            .withChecked(cuSwitchState)
        lwSwitch = SwitchDrawerItem()
            .withSwitchEnabled(true)
            .withName(R.string.vw_loaner_inspecions)
            .withIdentifier(14)
            .withSelectable(false)
            .withChecked(lwSwitchState)

        // Close-on-click is off so tapping a switch does not dismiss the drawer. The drawer closes
        // only through the header item or a user gesture.
        inspectionDrawer = DrawerBuilder()
            .withActivity(this)
            .withActionBarDrawerToggle(false)
            .withDrawerGravity(Gravity.END)
            .withSliderBackgroundColor(resources.getColor(R.color.borderGray))
            .withCloseOnClick(false)
            .addDrawerItems(
                headerItem,
                DividerDrawerItem().withIdentifier(1),
                omiSwitch as SwitchDrawerItem,
                DividerDrawerItem().withIdentifier(3),
                mrSwitch as SwitchDrawerItem,
                DividerDrawerItem().withIdentifier(5),
                ptiSwitch as SwitchDrawerItem,
                DividerDrawerItem().withIdentifier(7),
                pwSwitch as SwitchDrawerItem,
                DividerDrawerItem().withIdentifier(9),
                stcSwitch as SwitchDrawerItem,
                DividerDrawerItem().withIdentifier(13),
                lwSwitch as SwitchDrawerItem,
                DividerDrawerItem().withIdentifier(15),
                cuSwitch as SwitchDrawerItem,
                DividerDrawerItem().withIdentifier(12)

                )
            .withOnDrawerItemClickListener(object : Drawer.OnDrawerItemClickListener {
                // The header item with identifier 0 is the only one acted on; it closes the
                // drawer, which then applies the filter through onDrawerClosed.
                override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*>): Boolean {
                    when (drawerItem.identifier) {
                        0L -> {
                            inspectionDrawer!!.closeDrawer()
                        }
                    }
                    return false
                }
            })
            .build()
        // Position -1 leaves no item highlighted, since none of the items is meant to be
        // selectable.
        inspectionDrawer?.setSelectionAtPosition(-1)
        inspectionDrawer?.drawerLayout?.setDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {

            }

            // The filter is applied only when the drawer closes, not on each toggle. Several
            // switches can be changed and then applied together.
            override fun onDrawerClosed(drawerView: View) {
                applyInspectionFilter()
            }

            override fun onDrawerStateChanged(newState: Int) {

            }
        })
    }

    /**
     * prepareInspectionFilter must run first, because every switch is dereferenced with !!.
     */
    private fun setDrawerClickListeners() {
        omiSwitch!!.withOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(drawerItem: IDrawerItem<*>, buttonView: CompoundButton, isChecked: Boolean) {
                // Every toggle persists the full seven-entry array at once, so the saved state
                // survives even if the drawer is never closed.
                if (isChecked) {
                    omiSwitchState = true
                    switchChanged = true
                    saveTripSwitchState()
                } else {
                    omiSwitchState = false
                    switchChanged = true
                    saveTripSwitchState()
                }
            }
        })

        mrSwitch!!.withOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(drawerItem: IDrawerItem<*>, buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    mrSwitchState = true
                    saveTripSwitchState()
                } else {
                    mrSwitchState = false
                    saveTripSwitchState()
                }
            }
        })

        ptiSwitch!!.withOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(drawerItem: IDrawerItem<*>, buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    ptiSwitchState = true
                    saveTripSwitchState()
                } else {
                    ptiSwitchState = false
                    saveTripSwitchState()
                }
            }
        })

        pwSwitch!!.withOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(drawerItem: IDrawerItem<*>, buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    pwSwitchState = true
                    saveTripSwitchState()
                } else {
                    pwSwitchState = false
                    saveTripSwitchState()
                }
            }
        })

        stcSwitch!!.withOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(drawerItem: IDrawerItem<*>, buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    stcSwitchState = true
                    saveTripSwitchState()
                } else {
                    stcSwitchState = false
                    saveTripSwitchState()
                }
            }
        })
        lwSwitch!!.withOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(drawerItem: IDrawerItem<*>, buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    lwSwitchState = true
                    saveTripSwitchState()
                } else {
                    lwSwitchState = false
                    saveTripSwitchState()
                }
            }
        })
        cuSwitch!!.withOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(drawerItem: IDrawerItem<*>, buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    cuSwitchState = true
                    saveTripSwitchState()
                } else {
                    cuSwitchState = false
                    saveTripSwitchState()
                }
            }
        })
    }

    private fun saveTripSwitchState() {
        // The index order here is the storage format, and getTripSwitchState reads it back by
        // position: omi, mr, pti, pw, stc, cu, lw. The loaner state comes last even though its
        // switch sits above the uploading switch in the drawer. That way a six-entry array still
        // maps its first six slots the same way.
        val arr = arrayOf(omiSwitchState, mrSwitchState, ptiSwitchState, pwSwitchState, stcSwitchState, cuSwitchState, lwSwitchState)
        Utils.storePdoSwitch(arr, "pastInspectionsV4", this)
    }

    // A panel counts as expanded when its drop button is rotated away from 0
    private fun savePanelCollapseState() {
        // Six panel flags in the order mr, pti, pw, stc, cu, lw. The only-my-inspections filter
        // has no panel. This is stored under its own key, so it never overwrites the switch array.
        val arr = arrayOf(pastInspectionV4Binding.mrDropBtn.rotation != 0f, pastInspectionV4Binding.ptiDropBtn.rotation != 0f,
            pastInspectionV4Binding.pwDropBtn.rotation != 0f, pastInspectionV4Binding.stcDropBtn.rotation != 0f,
            pastInspectionV4Binding.cuDropBtn.rotation != 0f, pastInspectionV4Binding.lwDropBtn.rotation != 0f)
        Utils.storePdoSwitch(arr, "pastInspectionsV4Panel", this)
    }

    private fun getTripSwitchState() {
        val arr = Utils.getPdoSwitch("pastInspectionsV4", this)
        // A null result from getPdoSwitch fails the !! check inside this try. It ends in the same
        // all-true defaults as an empty or malformed array.
        try {
            if (arr!!.isEmpty()) {
                omiSwitchState = true
                mrSwitchState = true
                cuSwitchState = true
                pwSwitchState = true
                ptiSwitchState = true
                stcSwitchState = true
                lwSwitchState = true
            } else {
                // These indices must match the order written by saveTripSwitchState. An array
                // shorter than six entries throws here and falls through to the catch, so every
                // filter is reset to on.
                omiSwitchState = arr[0]
                mrSwitchState = arr[1]
                ptiSwitchState = arr[2]
                pwSwitchState = arr[3]
                stcSwitchState = arr[4]
                cuSwitchState = arr[5]
                // Older saved states have no loaner entry
                lwSwitchState = if (arr.size == 7) arr[6] else true
            }
        } catch (error: Exception) {
            // Any read failure is logged and shows every inspection type instead of a partial
            // filter.
            Timber.i(error)
            omiSwitchState = true
            mrSwitchState = true
            cuSwitchState = true
            pwSwitchState = true
            ptiSwitchState = true
            stcSwitchState = true
            lwSwitchState = true
        }
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so binding
     * must happen before any view helper here runs.
     */
    internal lateinit var pastInspectionV4Binding: ActivityPastInspectionsV4Binding
}
