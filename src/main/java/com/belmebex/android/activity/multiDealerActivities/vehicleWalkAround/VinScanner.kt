/*
 * Runs the VIN-scanning step of a vehicle walkaround. It launches a camera scanner for a result,
 * then sends the scanned or skipped VIN to one follow-up flow chosen by the intent flags read in
 * onCreate: adding a loaner, attaching a vehicle to a customer, a PDO inspection, a loaner
 * inspection, or a customer lookup by VIN. Follow-up screens and network callbacks either finish
 * this activity with a result or reopen the scanner, so scanning repeats until a flow completes.
 * Request codes link each launched screen to a branch of onActivityResult. The flags
 * activateScannerPending, forceOpenScanner and openScanner decide whether a later onResume or
 * helper call relaunches the scanner.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.belmebex.android.MyApplication
import com.belmebex.android.R
import com.belmebex.android.camera.CameraScanner
import com.belmebex.android.cameraXRecorder.CameraXRecorder
import com.belmebex.android.cameraXRecorder.utils.CameraXUtils
import com.belmebex.android.databinding.ActivityVinScannerBinding
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundDataEnvoy
import com.belmebex.android.model.CustomerWithDealerOrderListResponse
import com.belmebex.android.model.CustomerWithVehiclesMinimalResponse
import com.belmebex.android.model.MatchingCustomer
import com.belmebex.android.model.Vehicle
import com.belmebex.android.model.VehicleConfig
import com.belmebex.android.model.Vin
import com.belmebex.android.model.multiDealerModels.videoWalkAround.DealerLoanerVehicle
import com.belmebex.android.model.multiDealerModels.videoWalkAround.LoanerVehicleModel
import com.belmebex.android.model.multiDealerModels.videoWalkAround.SaveLoanerVehicleRequest
import com.belmebex.android.model.multiDealerModels.videoWalkAround.SaveLoanerVehicleResponse
import com.belmebex.android.services.VehicleInspectionService
import com.belmebex.android.services.VehiclePickUpDropOffService
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices
import com.belmebex.android.services.rest.RequestBuilderUtil
import com.belmebex.android.services.rest.interfaces.CustomerInterface
import com.belmebex.android.utils.GeneralUtils
import com.belmebex.android.utils.Utils
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class VinScanner : AppCompatActivity() {
    @Inject
    lateinit var customerInterface: CustomerInterface


    /**
     * Customer that a scanned vehicle is attached to. onCreate sets it only when addCustVehicle is
     * true, and attachVehicleToCustomer reads its customer id, which is null when this field is
     * null.
     */
    private var customer: MatchingCustomer? = null
    /**
     * Set whenever a screen is launched that should lead back to scanning. onResume turns it into
     * forceOpenScanner on the return, and armRescanOnReturn makes the same change at once for
     * screens launched from network callbacks.
     */
    private var activateScannerPending = false

    @Inject
    lateinit var vehicleInspectionService: VehicleInspectionService

    @Inject
    lateinit var vehiclePickUpDropOffService: VehiclePickUpDropOffService
    private lateinit var binding: ActivityVinScannerBinding

    @Inject
    lateinit var multiDealerCustomServices: MultiDealerCustomServices

    /**
     * Request codes for screens launched here. onActivityResult matches on these and on the
     * literals 12121 (customer search) and 23846 (vehicle-not-found screen).
     */
    private val barcodeScanReqCode = 3258
    private val PDO_SCAN = 67
    private val SEARCH_VEHICLE = 16
    /**
     * Most recent customer search by VIN, kept so that a new search can cancel one still in
     * flight.
     */
    private var searchRequest: Call<CustomerWithDealerOrderListResponse>? = null
    /**
     * mileage and hangTag are copied from the launching intent into every inspection and search
     * screen started here, either as extras or in the saved envoy.
     */
    private var mileage: String? = ""
    private var hangTag: String? = ""
    private var forceOpenScanner = false
    /**
     * When null, PDO inspections start with the customer marked as skipped.
     */
    private var pdoMatchingCustomer: MatchingCustomer? = null
    /**
     * Vehicle supplied by the caller. It is used only when the scan is skipped in a PDO flow and
     * may be null.
     */
    private var pdoVehicle: Vehicle? = null
    internal var fromPdo = false
    internal var dealerUUID: String? = ""
    private var addLoaner = false
    private var addCustvehicle: Boolean = false
    private var dealerAssociateLiteMobileDb: DealerAssociateLiteMobileDb? = null
    /**
     * Sends scanned and searched VINs down the loaner-inspection path in vinDetected, decodeVin,
     * onActivityResult and startUnassignedCustInspection.
     */
    internal var inspectLoaner = false
    private var inspectionByUuid: String? = null
    /**
     * When true and neither add flag is set, onCreate bypasses scanning. startLoanerInspection
     * also finishes this activity after its launch when it is true.
     */
    private var skipVinSearch = false
    /**
     * Inspection UUID from the last successful PDO inspection, forwarded to this activity's
     * caller.
     */
    private var custInspectionUUID: String? = ""
    /**
     * Lets decodeVin start a PDO inspection while offline. Without it, an offline PDO scan closes
     * the activity.
     */
    private var fromPdoMap = false
    /**
     * Gate checked by openBarcodeScanner and openManateeScanner. It becomes false only when
     * onCreate hands off through skipVinSearch, and result and error paths set it back to true
     * before scanning again.
     */
    private var openScanner: Boolean = true
    /**
     * Sent to the scanner as skipVinBtnState: 0 by default, 1 for addLoaner, 2 for addCustvehicle.
     * When both flags are set, the later assignment leaves it at 2.
     */
    private var skipBtnState = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVinScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection runs after the layout is set but before any injected service is used.
        MyApplication.get(this).getAppComponent().inject(this)
        fromPdo = intent.getBooleanExtra("fromPdo", false)
        fromPdoMap = intent.getBooleanExtra("frompdoMap", false)
        inspectLoaner = intent.getBooleanExtra("inspectLoaner", false)
        mileage = intent.getStringExtra("mileage")
        hangTag = intent.getStringExtra("hangTag")
        dealerUUID = intent.getStringExtra("dealerUUID")
        inspectionByUuid = intent.getStringExtra("inspectionByUuid")
        pdoMatchingCustomer = intent.getSerializableExtra("pdoMatchingCustomer") as? MatchingCustomer
        skipVinSearch = intent.getBooleanExtra("skipVinSearch",false)
        addLoaner=intent.getBooleanExtra("addLoaner",false)
        addCustvehicle=intent.getBooleanExtra("addCustVehicle",false)
        pdoVehicle = intent.getSerializableExtra("vehicleIdentifier") as? Vehicle
        // The dealerUUID extra is required, because the !! throws when it is absent. The dealer
        // associate found here is reused for authority checks and request fields.
        dealerAssociateLiteMobileDb = GeneralUtils.getDaFromDealerUuid(dealerUUID!!)
        if (addLoaner){
            skipBtnState=1
        }
        if (addCustvehicle){
            skipBtnState=2
            customer = intent.getSerializableExtra("matchingCustomer") as? MatchingCustomer
        }
        // In the plain flow with skipVinSearch, the customer-vehicle screen opens at once and
        // closes this activity. openScanner=false makes the permission path below a no-op.
        if (skipVinSearch && !addLoaner && !addCustvehicle) {
            openCustomerVehicleActivity(intent.getSerializableExtra("MatchingCustomer") as? MatchingCustomer ?: customer,intent.getBooleanExtra("isAssignToCustomer",false),intent.getStringExtra("vin"),skipVinSearch)
            openScanner = false
        }
        // Scanning starts here only when all four permissions are already held; otherwise
        // onRequestPermissionsResult starts it once the user answers.
        if (!hasPermissions(
                this,
                *PERMISSIONS
            )
        )
            checkPermission()
        else
            openBarcodeScanner()
    }
    /**
     * Stops at the first permission that is not granted and returns false. It returns true when
     * every permission is granted, and also when context is null.
     */
    private fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
        if (context != null && permissions != null) {
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission!!) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    private fun checkPermission() {

        // Checks again so that the request, which covers all four permissions under
        // PERMISSION_ALL, is sent only when something is missing.
        if (!hasPermissions(
                this,
                *PERMISSIONS
            )
        ) {
            ActivityCompat.requestPermissions(
                this,
                PERMISSIONS,
                PERMISSION_ALL
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_ALL) {
            // Only the first grant result decides the outcome. It belongs to CAMERA, the first
            // entry of PERMISSIONS, so a denial of location, storage or audio alone still opens
            // the scanner. A camera denial or an unknown request code shows a toast and closes
            // this activity.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openBarcodeScanner()
            } else {
                Toast.makeText(this, this.resources.getString(R.string.permissionDenied),Toast.LENGTH_SHORT).show()
                finish()
            }
        } else {
            Toast.makeText(this, this.resources.getString(R.string.permissionDenied),Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    // The scanner is reopened on the resume after the one that follows returning from a launched screen
    override fun onResume() {
        // forceOpenScanner is tested before activateScannerPending is converted, so one resume
        // never does both. For example, a launch sets pending, the resume on return sets force,
        // and the resume after that opens the scanner.
        if (forceOpenScanner) {
            openScanner = true
            forceOpenScanner = false
            openBarcodeScanner()
        }

        if (activateScannerPending) {
            // The flag is true inside this branch, so the negation clears it.
            activateScannerPending = !activateScannerPending
            forceOpenScanner = true
        }

        super.onResume()
    }

    private fun openManateeScanner() {
        // Unlike openBarcodeScanner, this always asks for OCR and sends no manateeOff extra. It is
        // reached only from the delayed relaunch in onActivityResult.
        if(openScanner) {
            var intent = Intent(this@VinScanner, ManateeScanner::class.java)
            intent.putExtra("skipVinBtnState", skipBtnState)
            intent.putExtra("ocrEnabled", true)
            startActivityForResult(intent, barcodeScanReqCode)
        }
    }

    internal fun openBarcodeScanner() {
        if(openScanner) {
            val dealerAssociate = dealerAssociateLiteMobileDb
            // OCR is offered only when the dealer associate exists and holds the
            // videowalkaround.ocr.vinscanner.enable authority. With no associate, the scanner runs
            // without OCR.
            val ocrEnabled = dealerAssociate != null && GeneralUtils.hasAuthority(
                "videowalkaround.ocr.vinscanner.enable",
                dealerAssociate.authorities
            )
            val intent = Intent(this, CameraScanner::class.java)
            intent.putExtra("manateeOff", true)
            intent.putExtra("skipVinBtnState", skipBtnState)
            intent.putExtra("ocrEnabled", ocrEnabled)
            startActivityForResult(intent, barcodeScanReqCode)
        }
    }

    private fun openOCRScanner() {
        // Relaunches the same scanner with OCR forced on. Unlike the other two launchers, it does
        // not check openScanner.
        var intent = Intent(this@VinScanner, CameraScanner::class.java)
        intent.putExtra("skipVinBtnState", skipBtnState)
        intent.putExtra("manateeOff", true)
        intent.putExtra("ocrEnabled", true)
        startActivityForResult(intent, barcodeScanReqCode)
    }

    private fun skipPressed() {
        // A skipped scan depends on the mode. PDO flows start the inspection with the caller's
        // vehicle, which may be null. Customer-vehicle flows open a vehicle search whose pick
        // returns under SEARCH_VEHICLE. All other flows open the customer search in skip mode,
        // which answers under 12121.
        if (fromPdo) {
            startPdoInspection(pdoVehicle)
        } else if(addCustvehicle){
            val intent = Intent(this@VinScanner, VehicleSearchV3::class.java)
            intent.putExtra("dealerUUID",dealerUUID)
            startActivityForResult(intent, SEARCH_VEHICLE)
        }
        else {
            val intent = Intent(this@VinScanner, VehicleCustomerSearchV3::class.java)
            intent.putExtra("skipFlow", true)
            intent.putExtra("nativeScanner", false)
            intent.putExtra("mileage", mileage)
            intent.putExtra("hangTag", hangTag)
            intent.putExtra("dealerUUID", dealerUUID)
            intent.putExtra("inspectLoaner", inspectLoaner)
            intent.putExtra("inspectionByUuid", inspectionByUuid)
            startActivityForResult(intent, 12121)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The scanner's result is read in a fixed order: an OCR request, then a request for the
        // other scanner, then the skip button, then a detected VIN. For example, ocrEnabled=true
        // together with a detectedVin relaunches with OCR and ignores the VIN. A VIN that is null
        // or only whitespace closes this activity.
        if (requestCode == barcodeScanReqCode && resultCode == Activity.RESULT_OK) {
            val ocrEnabled = data?.getBooleanExtra("ocrEnabled",false)
            val openManatee = data?.getBooleanExtra("openManatee",false)

            if (ocrEnabled != null && ocrEnabled) {
                openOCRScanner()
            } else if (openManatee != null && openManatee) {
                openScanner = true
                // openScanner is set to true first so that the gate in openManateeScanner passes.
                // The launch is delayed 500 ms through a Handler on the current thread's looper.
                Handler().postDelayed({
                    openManateeScanner()
                },500)
            } else {
                // The scanner returns a boolean under skipVinBtnState, unlike the integer sent to
                // it under the same key.
                val isSkipVinBtnPressed = data?.getBooleanExtra("skipVinBtnState", false)
                if (isSkipVinBtnPressed != null && isSkipVinBtnPressed) {
                    skipPressed()
                } else {
                    val vin = data?.getStringExtra("detectedVin")
                    if (vin != null && vin.trim().isNotEmpty()) {
                        vinDetected(vin)
                    } else {
                        finish()
                    }
                }
            }
        } else if (requestCode == 12121 && resultCode == Activity.RESULT_OK) {
            // Customer search result, where data must be non-null. With a selected customer,
            // loaner inspections decode the VIN for that customer and other flows open the
            // customer-vehicle screen. With no selection, an inspection without a customer starts.
            val customerSelected = data!!.getSerializableExtra("MatchingCustomer")
            val selectedCustomer = if (customerSelected is MatchingCustomer) customerSelected else null

            val isAssignToCustomer = data.getBooleanExtra("isAssignToCustomer", false)
            val vin = data.getStringExtra("vin")

            if (selectedCustomer != null) {
                if (inspectLoaner) {
                    decodeLoanerVehicle(vin, false, selectedCustomer)
                } else {
                    openCustomerVehicleActivity(selectedCustomer, isAssignToCustomer, vin, false)
                }
            } else {
                startUnassignedCustInspection(vin)
            }

        } else if (requestCode == 23846 && resultCode == Activity.RESULT_OK) {
            // Vehicle-not-found result. skipCust starts an inspection without a customer;
            // otherwise the customer search opens with no matches, asking to assign the VIN.
            val vin = data!!.getStringExtra("vin")
            val skipCustomer = data.getBooleanExtra("skipCust", false)

            if (skipCustomer) {
                startUnassignedCustInspection(vin)
            } else {
                openCustomerSearch(null, vin)
            }
        } else if (requestCode == SEARCH_VEHICLE && resultCode == Activity.RESULT_OK) {
            // The vehicle picked in the search goes straight back to this activity's caller along
            // with searchVehicle=true and the dealer UUID. The cast expects the vehicleConfig
            // extra to be present.
            val vehicle = data?.getSerializableExtra("vehicleConfig") as VehicleConfig
            val intent = Intent()
            intent.putExtra("vehicleConfig",vehicle)
            intent.putExtra("searchVehicle",true)
            intent.putExtra("dealerUUID", dealerUUID)
            setResult(Activity.RESULT_OK,intent)
            finish()

        } else if (requestCode == PDO_SCAN) {
            if (resultCode == Activity.RESULT_OK) {
                custInspectionUUID = data!!.getStringExtra("inspectionUUID")
                val vehicle = data.getSerializableExtra("Vehicle")
                val vehicleId = if (vehicle is Vehicle) vehicle else null
                val intent = Intent()
                intent.putExtra("inspectionUUID",custInspectionUUID)
                intent.putExtra("vehicle",vehicleId)
                intent.putExtra("dealerUUID", dealerUUID)
                setResult(Activity.RESULT_OK,intent)
                finish()
            } else {
                Toast.makeText(this@VinScanner, R.string.pdo_noInspection, Toast.LENGTH_SHORT)
                    .show()
                openBarcodeScanner()
            }
        } else {
            // Every other case reopens the scanner. This includes a cancelled scanner, a cancelled
            // customer search, a cancelled vehicle-not-found screen and a cancelled vehicle
            // search.
            openScanner = true
            openBarcodeScanner()
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun startUnassignedCustInspection(vin: String?) {
        // Starts an inspection with no customer. Loaner inspections decode the VIN first; other
        // inspections go straight to a recorder with a Vehicle that carries only the VIN.
        if (inspectLoaner) {
            decodeLoanerVehicle(vin, true, null)
        } else {
            var vehicle = Vehicle()
            vehicle.vin = vin
            val dealerAssociate = dealerAssociateLiteMobileDb
            // The recorder upgrade authority selects the CameraX recorder, which takes only the
            // vehicle as an extra and gets the other values through the saved WalkaroundDataEnvoy.
            // Without the authority, CameraActivityV3 receives the same values as extras.
            val isVideoUpgradeEnabled = dealerAssociate != null && GeneralUtils.hasAuthority(
                "videowalkaround.android.recorder.upgrade",
                dealerAssociate.authorities
            )

            if (isVideoUpgradeEnabled) {
                val walkaroundDataEnvoy = WalkaroundDataEnvoy()
                walkaroundDataEnvoy.skipCustomer = true
                walkaroundDataEnvoy.mileage = mileage
                walkaroundDataEnvoy.hangTag = hangTag
                walkaroundDataEnvoy.dealerUUID = dealerUUID
                walkaroundDataEnvoy.inspectLoaner = inspectLoaner
                walkaroundDataEnvoy.inspectionByUuid = inspectionByUuid
                CameraXUtils.saveWalkaroundDataEnvoy(walkaroundDataEnvoy)
                val intent = Intent(this@VinScanner, CameraXRecorder::class.java)
                intent.putExtra("walkaround_vehicle_envoy", vehicle)
                startActivity(intent)
                // Returning from the recorder then reopens the scanner on a later resume,
                // following the two-step sequence in onResume.
                activateScannerPending = true
            } else {
                val intent = Intent(this@VinScanner, CameraActivityV3::class.java)
                intent.putExtra("skipCustomer", true)
                intent.putExtra("vehicleIdentifier", vehicle)
                intent.putExtra("mileage", mileage)
                intent.putExtra("hangTag", hangTag)
                intent.putExtra("dealerUUID", dealerUUID)
                intent.putExtra("inspectLoaner", inspectLoaner)
                intent.putExtra("inspectionByUuid", inspectionByUuid)
                activateScannerPending = true
                startActivity(intent)
            }
        }
    }

    /**
     * Decodes the VIN and then always starts a loaner inspection, with or without a customer
     * depending on unassignedCustomer; decoding only adds detail to the vehicle. A 200 response
     * copies year, model, estimated mileage and make from the body. Any other code or a network
     * failure leaves a vehicle with only the VIN.
     */
    private fun decodeLoanerVehicle(vin: String?, unassignedCustomer: Boolean, matchingCustomer: MatchingCustomer?) {
        val vehicle = Vehicle()
        vehicle.vin = vin
        val callDecodeVin = multiDealerCustomServices.decodeVin(
            "mkid="+GeneralUtils.getmkid(),
            vin
        )

        callDecodeVin.enqueue(object: Callback<Vin> {
            override fun onResponse(call: Call<Vin>, response: Response<Vin>) {
                if (response.code() == 200) {
                    vehicle.vehicleYear = response.body()?.year
                    vehicle.vehicleModel = response.body()?.model
                    vehicle.estimatedMileage = response.body()?.mileage
                    vehicle.vin = vin
                    vehicle.vehicleMake = response.body()?.brand
                    if (unassignedCustomer) {
                        startUnassignedLoanerInspection(vehicle)
                    } else {
                        startLoanerInspection(matchingCustomer, vehicle)
                    }
                } else {
                    if (unassignedCustomer) {
                        startUnassignedLoanerInspection(vehicle)
                    } else {
                        startLoanerInspection(matchingCustomer, vehicle)
                    }
                }
                // The inspection is launched from an asynchronous callback that can run after this
                // activity has already resumed from the search screen, so the pending flag is
                // converted now rather than on a resume.
                armRescanOnReturn()
            }

            override fun onFailure(call: Call<Vin>, t: Throwable) {
                if (unassignedCustomer) {
                    startUnassignedLoanerInspection(vehicle)
                } else {
                    startLoanerInspection(matchingCustomer, vehicle)
                }
                armRescanOnReturn()
            }
        })
    }

    /**
     * Used when a screen is launched after this activity has already resumed, so the next resume
     * is the return and should reopen the scanner.
     */
    private fun armRescanOnReturn() {
        if (activateScannerPending) {
            activateScannerPending = false
            forceOpenScanner = true
        }
    }

    /**
     * Starts a loaner inspection for the given customer. In the upgraded path, the customer and
     * vehicle travel as extras and the other values in the saved envoy; in the other path,
     * everything goes as extras. With skipVinSearch, this activity finishes after the launch, so
     * no rescan follows.
     */
    internal fun startLoanerInspection(matchingCustomer: MatchingCustomer?, vehicle: Vehicle?) {

        val dealerAssociate = dealerAssociateLiteMobileDb
        val isVideoUpgradeEnabled = dealerAssociate != null && GeneralUtils.hasAuthority(
            "videowalkaround.android.recorder.upgrade",
            dealerAssociate.authorities
        )
        if (isVideoUpgradeEnabled) {
            val walkaroundDataEnvoy = WalkaroundDataEnvoy()
            walkaroundDataEnvoy.mileage = mileage
            walkaroundDataEnvoy.hangTag = hangTag
            walkaroundDataEnvoy.dealerUUID = dealerUUID
            walkaroundDataEnvoy.inspectLoaner = inspectLoaner
            walkaroundDataEnvoy.inspectionByUuid = inspectionByUuid
            CameraXUtils.saveWalkaroundDataEnvoy(walkaroundDataEnvoy)
            var intent = Intent(this@VinScanner, CameraXRecorder::class.java)
            intent.putExtra("walkaround_customer_envoy", matchingCustomer)
            intent.putExtra("walkaround_vehicle_envoy", vehicle)
            activateScannerPending = true
            startActivity(intent)
        } else {
            val intent = Intent(this@VinScanner, CameraActivityV3::class.java)
            intent.putExtra("matchingCustomer", matchingCustomer)
            intent.putExtra("vehicleIdentifier", vehicle)
            intent.putExtra("mileage", mileage)
            intent.putExtra("hangTag", hangTag)
            intent.putExtra("dealerUUID", dealerUUID)
            intent.putExtra("inspectLoaner", inspectLoaner)
            intent.putExtra("inspectionByUuid", inspectionByUuid)
            activateScannerPending = true
            startActivity(intent)
        }
        if (skipVinSearch)
            finish()
    }

    /**
     * Works like startLoanerInspection but with no customer: the recorder is told to skip the
     * customer. It never finishes this activity, so the pending flag brings the scanner back after
     * the inspection.
     */
    internal fun startUnassignedLoanerInspection(vehicle: Vehicle?) {
        val dealerAssociate = dealerAssociateLiteMobileDb
        val isVideoUpgradeEnabled = dealerAssociate != null && GeneralUtils.hasAuthority(
            "videowalkaround.android.recorder.upgrade",
            dealerAssociate.authorities
        )
        if (isVideoUpgradeEnabled) {
            val walkaroundDataEnvoy = WalkaroundDataEnvoy()
            walkaroundDataEnvoy.skipCustomer = true
            walkaroundDataEnvoy.mileage = mileage
            walkaroundDataEnvoy.hangTag = hangTag
            walkaroundDataEnvoy.dealerUUID = dealerUUID
            walkaroundDataEnvoy.inspectLoaner = inspectLoaner
            walkaroundDataEnvoy.inspectionByUuid = inspectionByUuid
            CameraXUtils.saveWalkaroundDataEnvoy(walkaroundDataEnvoy)
            var intent = Intent(this@VinScanner, CameraXRecorder::class.java)
            intent.putExtra("walkaround_vehicle_envoy", vehicle)
            activateScannerPending = true
            startActivity(intent)
        } else {
            val intent = Intent(this@VinScanner, CameraActivityV3::class.java)
            intent.putExtra("skipCustomer", true)
            intent.putExtra("vehicleIdentifier", vehicle)
            intent.putExtra("mileage", mileage)
            intent.putExtra("hangTag", hangTag)
            intent.putExtra("dealerUUID", dealerUUID)
            intent.putExtra("inspectLoaner", inspectLoaner)
            intent.putExtra("inspectionByUuid", inspectionByUuid)
            activateScannerPending = true
            startActivity(intent)
        }
    }

    private fun vinDetected(vin: String?) {
        // Routes a scanned VIN by mode. PDO flows always go to decodeVin, which handles being
        // offline itself. Online, adding a loaner saves it directly, adding a customer vehicle or
        // inspecting a loaner decodes first, and the default flow looks up customers by VIN. For
        // example, inspectLoaner=true while online leads to decodeVin and then
        // searchCustomerForLoaner.
        if (fromPdo)
        {
            decodeVin(vin)
        }
        else if (isNetworkAvailable) {
            if(addLoaner){
                addLoaner(vin)
            } else if(addCustvehicle){
                decodeVin(vin)
            } else if (inspectLoaner) {
                decodeVin(vin)
            } else {
                searchCustomerFromVin(vin)
            }
        } else {
            // Offline and outside PDO flows, a toast is shown and an inspection without a customer
            // starts with a VIN-only vehicle, whatever the add and loaner flags are.
            Toast.makeText(this@VinScanner, R.string.noInternetInspection, Toast.LENGTH_SHORT)
                .show()
            val vehicle = Vehicle()
            vehicle.vin = vin
            val dealerAssociate = dealerAssociateLiteMobileDb
            val isVideoUpgradeEnabled = dealerAssociate != null && GeneralUtils.hasAuthority(
                "videowalkaround.android.recorder.upgrade",
                dealerAssociate.authorities
            )
            if (isVideoUpgradeEnabled) {
                val walkaroundDataEnvoy = WalkaroundDataEnvoy()
                walkaroundDataEnvoy.skipCustomer = true
                walkaroundDataEnvoy.mileage = mileage
                walkaroundDataEnvoy.hangTag = hangTag
                walkaroundDataEnvoy.dealerUUID = dealerUUID
                walkaroundDataEnvoy.inspectLoaner = inspectLoaner
                walkaroundDataEnvoy.inspectionByUuid = inspectionByUuid
                CameraXUtils.saveWalkaroundDataEnvoy(walkaroundDataEnvoy)
                var intent = Intent(this@VinScanner, CameraXRecorder::class.java)
                intent.putExtra("walkaround_vehicle_envoy", vehicle)
                activateScannerPending = true
                startActivity(intent)
            } else {
                val intent = Intent(this@VinScanner, CameraActivityV3::class.java)
                intent.putExtra("skipCustomer", true)
                intent.putExtra("vehicleIdentifier", vehicle)
                intent.putExtra("mileage", mileage)
                intent.putExtra("hangTag", hangTag)
                intent.putExtra("dealerUUID", dealerUUID)
                intent.putExtra("inspectLoaner", inspectLoaner)
                intent.putExtra("inspectionByUuid", inspectionByUuid)
                activateScannerPending = true
                startActivity(intent)
            }
        }
    }

    /**
     * Decodes the VIN for the loaner, PDO and customer-vehicle flows. The vehicle starts with only
     * the VIN so that the fallbacks below still have something to pass on.
     */
    private fun decodeVin(scannedVin: String?) {
        val vehicle = Vehicle()
        vehicle.vin = scannedVin
        if (isNetworkAvailable) {
            val callDecodeVin : Call<Vin> = multiDealerCustomServices.decodeVin(
                "mkid="+GeneralUtils.getmkid(),
                scannedVin
            )

            callDecodeVin.enqueue(object : Callback<Vin> {
                override fun onResponse(call: Call<Vin>, response: Response<Vin>) {
                    // A 200 response fills in the vehicle and picks the next step. Loaner
                    // inspections go to customer search, PDO flows start the inspection, and the
                    // remaining caller, the addCustvehicle flow, attaches the vehicle to the
                    // customer.
                    if (response.code() == 200) {
                        vehicle.vehicleYear = response.body()?.year
                        vehicle.vehicleModel = response.body()?.model
                        vehicle.estimatedMileage = response.body()?.mileage
                        vehicle.vin = scannedVin
                        vehicle.vehicleMake = response.body()?.brand
                        if (inspectLoaner) {
                            searchCustomerForLoaner(vehicle)
                        }
                        else if (fromPdo) {
                            startPdoInspection(vehicle)
                        } else {
                            attachVehicleToCustomer(vehicle)
                        }
                    } else {
                        // On a non-200 code, loaner inspections still continue with a VIN-only
                        // vehicle, while other flows, PDO included, show a toast and scan again.
                        // onFailure below handles a network failure the same way.
                        if (inspectLoaner) {
                            searchCustomerForLoaner(vehicle)
                        } else {
                            Toast.makeText(
                                this@VinScanner,
                                R.string.somethingWrongMsg,
                                Toast.LENGTH_SHORT
                            ).show()
                            openBarcodeScanner()
                        }
                    }
                }

                override fun onFailure(call: Call<Vin>, t: Throwable) {
                    if (inspectLoaner) {
                        searchCustomerForLoaner(vehicle)
                    } else {
                        Toast.makeText(
                            this@VinScanner,
                            R.string.somethingWrongMsg,
                            Toast.LENGTH_SHORT
                        ).show()
                        openBarcodeScanner()
                    }
                }
            })
        } else {
            // Offline, loaner inspections continue with only the VIN, and fromPdoMap starts the
            // PDO inspection. Any other flow, including fromPdo without fromPdoMap, shows a toast
            // and closes this activity.
            if (inspectLoaner) {
                searchCustomerForLoaner(vehicle)
            } else if (fromPdoMap) {
                startPdoInspection(vehicle)
            } else {
                Toast.makeText(this@VinScanner, R.string.noInternetBanner, Toast.LENGTH_SHORT)
                    .show()
                finish()
            }
        }
    }

    /**
     * Hands the vehicle to the customer search and finishes this activity, so the rest of the
     * loaner flow runs without it and no result comes back here.
     */
    internal fun searchCustomerForLoaner(vehicleIdentifier: Vehicle) {
        val intent = Intent(this@VinScanner, VehicleCustomerSearchV3::class.java)
        intent.putExtra("vehicleIdentifier", vehicleIdentifier)
        intent.putExtra("nativeScanner", false)
        intent.putExtra("mileage", mileage)
        intent.putExtra("hangTag", hangTag)
        intent.putExtra("dealerUUID", dealerUUID)
        intent.putExtra("inspectLoaner", inspectLoaner)
        intent.putExtra("inspectionByUuid", inspectionByUuid)
        startActivity(intent)
        finish()
    }

    /**
     * A missing pdoMatchingCustomer marks the inspection as skipping the customer. The vehicle
     * extra is added only when vehicle is non-null. The screen starts under PDO_SCAN so its
     * outcome returns through onActivityResult, and openScanner is set to true so that a failed
     * outcome can reopen the scanner.
     */
    internal fun startPdoInspection(vehicle: Vehicle?) {
        var skippedCustomer = false
        if (pdoMatchingCustomer == null) {
            skippedCustomer = true
        }
        val dealerAssociate = dealerAssociateLiteMobileDb
        val isVideoUpgradeEnabled = dealerAssociate != null && GeneralUtils.hasAuthority(
            "videowalkaround.android.recorder.upgrade",
            dealerAssociate.authorities
        )

        if (isVideoUpgradeEnabled) {
            val walkaroundDataEnvoy = WalkaroundDataEnvoy()
            walkaroundDataEnvoy.skipCustomer = skippedCustomer
            walkaroundDataEnvoy.fromPdo = true
            walkaroundDataEnvoy.dealerUUID = dealerUUID
            CameraXUtils.saveWalkaroundDataEnvoy(walkaroundDataEnvoy)
            var intent = Intent(this@VinScanner, CameraXRecorder::class.java)
            intent.putExtra("walkaround_customer_envoy", pdoMatchingCustomer)
            if (vehicle != null) {
                intent.putExtra("walkaround_vehicle_envoy", vehicle)
            }
            openScanner = true
            startActivityForResult(intent, PDO_SCAN)
        } else {
            val intent = Intent(this@VinScanner, CameraActivityV3::class.java)
            intent.putExtra("matchingCustomer", pdoMatchingCustomer)
            intent.putExtra("skipCustomer", skippedCustomer)
            intent.putExtra("fromPdo", true)
            intent.putExtra("dealerUUID", dealerUUID)
            vehicle?.let {
                intent.putExtra("vehicleIdentifier", vehicle)
            }
            openScanner = true

            startActivityForResult(intent, PDO_SCAN)
        }
    }

    /**
     * Attaches the vehicle to the customer through the customer API. It sends the associate's
     * department UUID when both the associate and its dealerDepartment target exist, and null
     * otherwise. A 200 returns the vehicle under vehicleIdentifiers with the dealer UUID and
     * finishes. Any other code or a failure shows a toast and rescans. If the call object is null,
     * nothing is enqueued.
     */
    fun attachVehicleToCustomer(vehicleIdentifier: Vehicle) {
        val customerId = customer?.customer?.customerId
        var currentDealerDepartmentUUID: String? = null
        val dealerDepartment =
            dealerAssociateLiteMobileDb?.dealerDepartment
        if (dealerDepartment != null) {
            val departmentInfo = dealerDepartment.target
            if (departmentInfo != null) {
                currentDealerDepartmentUUID = departmentInfo.uuid
            }
        }
        val call = customerInterface.attachVehicleToCustomer(vehicleIdentifier, customerId,currentDealerDepartmentUUID)

        call?.enqueue(object : Callback<CustomerWithVehiclesMinimalResponse?> {
            override fun onResponse(
                call: Call<CustomerWithVehiclesMinimalResponse?>,
                response: Response<CustomerWithVehiclesMinimalResponse?>
            ) {
                if (response.code() == 200) {
                    val intent = Intent()
                    intent.putExtra("vehicleIdentifiers",vehicleIdentifier)
                    intent.putExtra("dealerUUID", dealerUUID)
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                } else {
                    Toast.makeText(this@VinScanner, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                    openBarcodeScanner()
                }
            }

            override fun onFailure(
                call: Call<CustomerWithVehiclesMinimalResponse?>,
                t: Throwable
            ) {
                Timber.i(t)
                Toast.makeText(this@VinScanner, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                openBarcodeScanner()
            }
        })
    }

    /**
     * Opens the customer-vehicle screen with the VIN and the session values. This activity stays
     * open only when skipVinSearch is false and isAssignToCustomer is true, and then
     * activateScannerPending leads to a rescan on return. finish() only schedules the close, so
     * the startActivity after it still runs.
     */
    private fun openCustomerVehicleActivity(selectedCustomer: MatchingCustomer?, isAssignToCustomer: Boolean, vin: String?, skipVinSearch: Boolean) {
        val intent = Intent(this@VinScanner, CustomerVehicleActivityV3::class.java)
        intent.putExtra("matchingCustomer", selectedCustomer)
        intent.putExtra("isAssignToCustomer", isAssignToCustomer)
        intent.putExtra("vin", vin)
        intent.putExtra("skipVinSearch", skipVinSearch)
        intent.putExtra("nativeScanner", false)
        intent.putExtra("mileage", mileage)
        intent.putExtra("hangTag", hangTag)
        intent.putExtra("dealerUUID", dealerUUID)
        intent.putExtra("inspectLoaner", inspectLoaner)
        intent.putExtra("inspectionByUuid", inspectionByUuid)
        if (!skipVinSearch) {
            activateScannerPending = true
            if (!isAssignToCustomer) {
                finish()
            }
        }
        startActivity(intent)
        if (skipVinSearch)
            finish()
    }

    /**
     * Registers the scanned VIN as a loaner for the associate's own dealer and department. The
     * request holds one DealerLoanerVehicle entry with the associate, department and dealer UUIDs,
     * plus the department list from PickupDeliveryV3Utils. It requires the dealer associate and
     * its department and dealer targets. A 200 finishes with RESULT_OK and an empty intent;
     * anything else shows a toast and rescans.
     */
    private fun addLoaner(vin: String?){
        var request: SaveLoanerVehicleRequest = SaveLoanerVehicleRequest()
        var dealerLoanerVehicleModel = LoanerVehicleModel()
        var dealerLoanerVehicleList: ArrayList<DealerLoanerVehicle> = ArrayList()
        var dealerLoanerVehicle = DealerLoanerVehicle()
        var daLite = dealerAssociateLiteMobileDb!!
        dealerLoanerVehicle.dealerAssociateUUID = daLite.uuid
        dealerLoanerVehicle.dealerDepartmentUUID = daLite.dealerDepartment.target.uuid
        dealerLoanerVehicle.dealerUUID = daLite.dealer.target.uuid
        dealerLoanerVehicleList.add(dealerLoanerVehicle)
        dealerLoanerVehicleModel.dealerLoanerVehicleList = dealerLoanerVehicleList
        dealerLoanerVehicleModel.vin = vin
        request.setLoanerVehicleModel(dealerLoanerVehicleModel)
        request.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb))
        val  call= vehiclePickUpDropOffService.addLoanerV3(request)
        call.enqueue(object: Callback<SaveLoanerVehicleResponse>{
            override fun onResponse(call: Call<SaveLoanerVehicleResponse>, response: Response<SaveLoanerVehicleResponse>) {
                if(response.code() == 200){
                    var intent = Intent()
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                } else {
                    Toast.makeText(this@VinScanner, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                    openScanner = true
                    openBarcodeScanner()
                }
            }

            override fun onFailure(call: Call<SaveLoanerVehicleResponse>, t: Throwable) {
                Toast.makeText(this@VinScanner, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                openScanner = true
                openBarcodeScanner()
            }
        })
    }

    private fun searchCustomerFromVin(vin: String?) {
        // Any earlier search still in flight is cancelled first, so only the latest search can
        // render results. The cancelled call ends in onFailure, where isCanceled keeps it out of
        // the error log.
        if (searchRequest != null) {
            searchRequest?.cancel()
        }
        val dealerUUIDList = ArrayList<String>()

        // The dealer filter holds this dealer's UUID, or is empty when dealerUUID is null. The
        // associate's UUID is required by the !! below.
        if (dealerUUID != null) {
            dealerUUIDList.add(dealerUUID!!)
        }
        val daUUID: String = dealerAssociateLiteMobileDb?.uuid!!
        searchRequest = customerInterface.getCustomerWithRoList(RequestBuilderUtil.getCustomerSearchRequest(vin, daUUID, dealerUUIDList))
        searchRequest?.enqueue(object : Callback<CustomerWithDealerOrderListResponse?> {
                override fun onResponse(
                    call: Call<CustomerWithDealerOrderListResponse?>,
                    response: Response<CustomerWithDealerOrderListResponse?>
                ) {
                    if (response.isSuccessful) {
                        renderSearchResults(response.body(), vin)
                    }
                }

                override fun onFailure(
                    call: Call<CustomerWithDealerOrderListResponse?>,
                    t: Throwable
                ) {
                    // A failed search returns to scanning before the failure is logged.
                    openScanner = true
                    openBarcodeScanner()
                    if (call.isCanceled) {
                        Timber.i("Request cancelled")
                    } else {
                        Timber.e(t)
                    }
                }
            })

    }

    /**
     * Picks the next screen by the number of matches. None opens the vehicle-not-found screen
     * (23846), or the customer search in skip mode (12121) for loaner inspections. Exactly one is
     * converted to a MatchingCustomer and opened on the customer-vehicle screen, which closes this
     * activity. Two or more go to the customer search with the full response.
     */
    private fun renderSearchResults(result: CustomerWithDealerOrderListResponse?, vin: String?) {
        if (result == null || result.getCustomersWithDealerOrder()==null || result.getCustomersWithDealerOrder().isEmpty()) {
            if (!inspectLoaner) {
                val intent = Intent(this@VinScanner, VehicleNotFoundActivityV3::class.java)
                intent.putExtra("vin", vin)
                intent.putExtra("dealerUUID", dealerUUID)
                startActivityForResult(intent, 23846)
            }
            else {
                val intent: Intent = Intent(this, VehicleCustomerSearchV3::class.java)
                intent.putExtra("isAssignToCustomer", false)
                intent.putExtra("vin", vin)
                intent.putExtra("nativeScanner", false)
                intent.putExtra("nativeScanner", false)
                intent.putExtra("mileage", mileage)
                intent.putExtra("hangTag", hangTag)
                intent.putExtra("dealerUUID", dealerUUID)
                intent.putExtra("inspectLoaner", inspectLoaner)
                intent.putExtra("skipFlow", true)
                startActivityForResult(intent, 12121)
            }
        } else if (result.getCustomersWithDealerOrder().size == 1) {
            val matchingCustomer = MatchingCustomer()
            Utils.convertCustomer(
                matchingCustomer,
                result.getCustomersWithDealerOrder()[0]
            )
            openCustomerVehicleActivity(matchingCustomer,false,vin,false)
        } else {
            openCustomerSearch(result, vin)
        }
    }

    /**
     * With a response, the search screen receives the matches to choose from. Without one, as
     * after the vehicle-not-found screen, it is told to assign the VIN to a customer. Either way
     * the choice returns under 12121.
     */
    private fun openCustomerSearch(result: CustomerWithDealerOrderListResponse?, vin: String?) {
        val intent = Intent(this@VinScanner, VehicleCustomerSearchV3::class.java)

        if (result != null) {
            intent.putExtra("CustomerSearchResponse", result)
            intent.putExtra("vin", vin)
            intent.putExtra("nativeScanner", false)
        } else {
            intent.putExtra("isAssignToCustomer", true)
            intent.putExtra("vin", vin)
            intent.putExtra("nativeScanner", false)
        }
        intent.putExtra("mileage", mileage)
        intent.putExtra("hangTag", hangTag)
        intent.putExtra("dealerUUID", dealerUUID)
        intent.putExtra("inspectLoaner", inspectLoaner)
        intent.putExtra("inspectionByUuid", inspectionByUuid)
        startActivityForResult(intent, 12121)
    }

    /**
     * Recomputed on each read from the connected state of the active network; having no active
     * network counts as offline.
     */
    private val isNetworkAvailable: Boolean
        get() {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }

    companion object {
        /**
         * All four are requested together. onRequestPermissionsResult checks only the first
         * result, so CAMERA has to stay first for that check to mean the camera.
         */
        private val PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        /**
         * Request code matched in onRequestPermissionsResult; any other code is treated as a
         * denial.
         */
        private val PERMISSION_ALL = 1
    }
}
