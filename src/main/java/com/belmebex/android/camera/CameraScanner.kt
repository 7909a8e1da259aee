/*
 * Runs a CameraX back-camera preview and feeds its frames to a BarcodeAnalyser on a single
 * background thread, then lets the user check a detected VIN before sending it back to the caller.
 * A VIN enters through vinDetected, which beeps, vibrates, fills both text fields and opens the
 * confirm panel. The edit and confirm buttons use their own labels as the panel's state. Every
 * exit calls setResult(RESULT_OK) and finish with one of the extras "detectedVin", "openManatee"
 * or "skipVinBtnState". ocrActive is kept alongside barcodeAnalyser.ocrActive, and binding must be
 * inflated in onCreate before any setup or accessor runs.
 */
package com.belmebex.android.camera

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.belmebex.android.R
import com.belmebex.android.databinding.ActivityCameraScannerBinding
import com.belmebex.android.utils.AnalyticsHelper
import com.belmebex.android.utils.GeneralUtils

import java.util.concurrent.Executors

import timber.log.Timber

class CameraScanner : AppCompatActivity() {
    lateinit var binding : ActivityCameraScannerBinding

    private var preview: Preview? = null
    /**
     * Stays null until the provider listener in startCamera binds the use cases, and stays null if
     * binding throws, so zoom and focus calls go through safe calls and then do nothing.
     */
    var camera : Camera? = null

    private lateinit var focusAnimation : Animation
    private lateinit var focusDrawable: Drawable
    private lateinit var focusParams : ViewGroup.MarginLayoutParams

    private var mFirebaseAnalytics : FirebaseAnalytics? = null

    /**
     * Only ever holds 0, 0.5 or 1, because setupZoom assigns exactly these literals, so its exact
     * float comparisons always match.
     */
    private var linearZoom = 0f

    /**
     * The activity's record of the scanner mode: true means text detection. It picks the
     * "scanner_used" analytics label and decides what the switch button does on its next tap.
     */
    private var ocrActive = false

    /**
     * A single thread hands frames to the analyser one at a time, in order. onDestroy shuts it
     * down.
     */
    private val cameraExecutor = Executors.newSingleThreadExecutor()

    private var barcodeAnalyser = BarcodeAnalyser(this)

    /**
     * Created lazily on the first detection and released in onDestroy.
     */
    private var toneGenerator: ToneGenerator? = null

    /**
     * The raw value passed to vinDetected, kept apart from the editable box so analytics can
     * report the scanned VIN next to the confirmed one.
     */
    private var scannedVin: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraScannerBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBar(binding.barcodeToolbar)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = ""

        // ADJUST_RESIZE shrinks the layout above the keyboard when the VIN box is edited, and
        // ALWAYS_HIDDEN keeps the keyboard closed when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // startCamera only registers a listener, so camera is still null for the rest of onCreate
        // and the flash and zoom buttons get their handlers later, on the main thread.
        startCamera()
        prepareFocusIndicator()
        setUpTapToFocus()
        prepareCrosshairIndicator()
        setupVinTextBox()

        // Value 1 hides the skip button and 2 relabels it. Any other value, including the default
        // 0 when the extra is missing, leaves the layout unchanged.
        when(intent.getIntExtra("skipVinBtnState", 0)) {
            1 -> {
                binding.skipScanNative.visibility = View.GONE
            }
            2 -> {
                binding.skipScanNative.text = getString(R.string.scan_later)
            }
        }

        setupOcrSwitch(intent.getBooleanExtra("ocrEnabled", false),
            intent.getBooleanExtra("manateeOff", false))

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.closeConfirmVinBtn.setOnClickListener {
            this.handleColseConfirmBtn()
        }

        binding.confirmVinBtn.setOnClickListener {
            this.handleConfirmVinBtn()
        }

        binding.editVinBtn.setOnClickListener {
            this.handleEditVin()
        }
    }

    /**
     * Puts the confirm panel back in its non-editing state (Edit/Confirm labels), empties both
     * text fields and hides the panel. The close button and a back press while the panel is
     * visible both end here.
     */
    private fun handleColseConfirmBtn() {
        GeneralUtils.hideKeyboard(this)
        binding.editVinBtn.text = resources.getString(R.string.vwa_edit_vin)
        binding.confirmVinBtn.text = resources.getString(R.string.vwa_confirm_vin)
        binding.confirmVinBox.setText("")
        binding.confirmVinParent.visibility = View.GONE
        binding.scanInfoText.setText("")
    }

    /**
     * Any exception is logged at info level and swallowed, so a failure in analytics never stops
     * the button's own action.
     */
    private fun logEditConfirmVinBtn(buttonClicked : String) {
        try {
            val bundle = AnalyticsHelper.getInstance().bundle
            bundle.putString("button_clicked", buttonClicked)
            bundle.putString("vin", binding.confirmVinBox.text.toString())
            bundle.putString("scanned_vin", scannedVin)

            if (ocrActive) {
                bundle.putString("scanner_used", "text_detection")
            } else {
                bundle.putString("scanner_used", "native" )
            }
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics!!.logEvent("edit_or_confirm_vin_clicked", bundle)
            }
        } catch (e: Exception) {
            Timber.i(e)
        }
    }

    /**
     * The edit button's label is the state. If it matches the edit string (case ignored), the
     * panel enters edit mode and the label becomes Cancel. If it reads Cancel, the edit is thrown
     * away.
     */
    private fun handleEditVin() {
        if (binding.editVinBtn.text.toString().equals(resources.getString(R.string.vwa_edit_vin),
                ignoreCase = true)) {
            logEditConfirmVinBtn("edit_vin")
            binding.editVinBtn.text = resources.getString(R.string.cancel)
            binding.confirmVinBtn.text = resources.getString(R.string.save)
            binding.confirmVinBox.isEnabled = true
            // Focus, caret and keyboard are posted to run after the current click has finished,
            // once the box is enabled.
            binding.confirmVinBox.post {
                binding.confirmVinBox.requestFocusFromTouch()
                binding.confirmVinBox.setSelection(binding.confirmVinBox.text.length)

                val manager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.showSoftInput(binding.confirmVinBox, 0)
            }
        } else {
            binding.editVinBtn.text = resources.getString(R.string.vwa_edit_vin)
            binding.confirmVinBtn.text = resources.getString(R.string.vwa_confirm_vin)
            // scanInfoText holds the last detected or saved VIN, so Cancel puts back that value
            // and drops the unsaved typing.
            binding.confirmVinBox.setText(binding.scanInfoText.text.toString())
            binding.confirmVinBox.isEnabled = false
            GeneralUtils.hideKeyboard(this)
        }
    }

    /**
     * The confirm button's label is the state as well. "Confirm" returns the VIN. Otherwise the
     * label reads Save, and the box text is copied into scanInfoText, so a later Cancel restores
     * the saved value instead of the scanned one.
     */
    private fun handleConfirmVinBtn() {
        if (binding.confirmVinBtn.text.toString().equals(resources.getString(R.string.vwa_confirm_vin),
                ignoreCase = true)) {
            vinConfirmed()
        } else {
            binding.editVinBtn.text = resources.getString(R.string.vwa_edit_vin)
            binding.confirmVinBtn.text = resources.getString(R.string.vwa_confirm_vin)
            binding.scanInfoText.setText(binding.confirmVinBox.text.toString())
            binding.confirmVinBox.isEnabled = false
            GeneralUtils.hideKeyboard(this)
        }

    }

    private fun logSwitchScanner(switchFrom: String, switchTo : String) {
        try {
            val bundle = AnalyticsHelper.getInstance().bundle
            bundle.putString("switched_from", switchFrom)
            bundle.putString("switched_to", switchTo)

            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics!!.logEvent("scanner_switch_button_clicked", bundle)
            }
        } catch (e: Exception) {
            Timber.i(e)
        }
    }

    /**
     * When enabled, the switch starts in text-detection mode. A tap in that mode either switches
     * the analyser to native scanning in place (manateeOff) or finishes with openManatee=true. A
     * tap in native mode returns to text detection.
     */
    private fun setupOcrSwitch(ocrEnabled: Boolean, manateeOff: Boolean) {
        if (ocrEnabled) {
            binding.ocrSwitchBtn.visibility = View.VISIBLE
            binding.ocrSwitchBtn.setImageDrawable(ContextCompat
                .getDrawable(this, R.drawable.barcode_scan))
            barcodeAnalyser.ocrActive = true
            ocrActive = true
            binding.ocrSwitchBtn.setOnClickListener {
                if (ocrActive) {
                    if (manateeOff) {
                        binding.ocrSwitchBtn.setImageDrawable(ContextCompat
                            .getDrawable(this, R.drawable.ocr_icon))
                        barcodeAnalyser.ocrActive = false
                        logSwitchScanner("text_detection", "native")
                    } else {
                        logSwitchScanner("text_detection", "cognex")
                        val intent = Intent()
                        intent.putExtra("openManatee", true)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                } else {
                    binding.ocrSwitchBtn.setImageDrawable(ContextCompat
                        .getDrawable(this, R.drawable.barcode_scan))
                    barcodeAnalyser.ocrActive = true
                    logSwitchScanner("native", "text_detection")
                }
                // Toggled after every branch, including the one that has already called finish.
                ocrActive = !ocrActive
            }
        } else {
            binding.ocrSwitchBtn.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back closes the confirm panel first. Only when the panel is hidden does it finish, with an
     * empty detectedVin.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.confirmVinParent.visibility == View.VISIBLE) {
            handleColseConfirmBtn()
        } else {
            goBackWithVin("")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Turn the torch off if it is still on
        if (preview != null && preview!!.getCamera() != null && preview!!.getCamera()!!.getCameraInfo() != null && preview!!.getCamera()!!.getCameraInfo().getTorchState().value != null && preview!!.getCamera()!!.getCameraInfo().getTorchState().value == 1) {
            if (preview != null && preview!!.getCamera() != null && preview!!.getCamera()!!.getCameraControlInternal() != null) {
                preview!!.getCamera()!!.getCameraControlInternal().enableTorch(false)
            }
        }
        // Stops the analyser thread from taking new work, then frees the tone generator's audio
        // resources.
        cameraExecutor.shutdown()
        toneGenerator?.release()
        toneGenerator = null

    }

    /**
     * Runs asynchronously: the listener fires on the main executor once the provider is ready. It
     * binds the preview and the default ImageAnalysis to this activity's lifecycle on the back
     * camera, so CameraX starts and stops them with the activity. A binding failure is only
     * logged, and flash and zoom setup still run.
     */
    private fun startCamera() {

        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)


        cameraProviderFuture.addListener({

            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

            // CameraX treats the target resolution as a request and picks the closest size the
            // device supports.
            preview = Preview.Builder().setTargetResolution(Size(720,1280)).build()
            preview!!.setSurfaceProvider(binding.viewFinder.surfaceProvider)

            val imageAnalyzer =
                ImageAnalysis.Builder().build()

            imageAnalyzer.setAnalyzer(cameraExecutor, barcodeAnalyser)

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Clearing earlier bindings first avoids a conflict if use cases are already bound
                // to this lifecycle.
                cameraProvider.unbindAll()

                camera = cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageAnalyzer
                )

            } catch(e: Exception) {
                Timber.i(e)
            }
            // Has to run after binding, because setupFlashToggle reads camera.cameraInfo. It is
            // null if binding failed.
            setupFlashToggle()
            setupZoom()
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * setLinearZoom maps 0 to 1 across the camera's minimum to maximum zoom ratio. Taps go 0 → 0.5
     * → 1 → 0.
     */
    private fun setupZoom() {
        // Each tap steps the zoom through 0, 0.5 and 1
        binding.zoomButton.setOnClickListener {
            if (linearZoom == 0f) {
                linearZoom = 0.5f
                camera?.cameraControl?.setLinearZoom(linearZoom)
            } else if (linearZoom == 0.5f) {
                linearZoom = 1.0f
                camera?.cameraControl?.setLinearZoom(linearZoom)
            } else if (linearZoom == 1f) {
                linearZoom = 0f
                camera?.cameraControl?.setLinearZoom(linearZoom)
            }
        }
    }

    private fun setupFlashToggle() {

        try {
            // A null camera falls through the elvis operator to false, which hides the button.
            val hasFlash: Boolean = camera?.cameraInfo?.hasFlashUnit() ?: false
            if (hasFlash) {
                binding.flashButton.visibility = View.VISIBLE
            } else {
                binding.flashButton.visibility = View.GONE
            }
        } catch(e : CameraInfoUnavailableException) {
            binding.flashButton.visibility = View.VISIBLE
        }



        // If the torch reads 1 (on), it is turned off, the button shows flash_off and the handler
        // returns. Otherwise the torch is turned on and the button shows flash_on.
        binding.flashButton.setOnClickListener {
            if (preview != null && preview!!.getCamera() != null && preview!!.getCamera()!!.getCameraInfo() != null && preview!!.getCamera()!!.getCameraInfo().getTorchState().value != null && preview!!.getCamera()!!.getCameraInfo().getTorchState().value == 1) {
                if (preview != null && preview!!.getCamera() != null && preview!!.getCamera()!!.getCameraControlInternal() != null) {
                    preview!!.getCamera()!!.getCameraControlInternal().enableTorch(false)
                }
                binding.flashButton.background = ContextCompat.getDrawable(this, R.drawable.flash_off)
                return@setOnClickListener
            }
            if (preview != null && preview!!.getCamera() != null && preview!!.getCamera()!!.getCameraControlInternal() != null) {
                preview!!.getCamera()!!.getCameraControlInternal().enableTorch(true)
            }
            binding.flashButton.background = ContextCompat.getDrawable(this, R.drawable.flash_on)
        }
    }

    private fun setUpTapToFocus() {
        // One detector is built here and fed every touch event, so the tap handler runs only for
        // confirmed single taps.
        val gestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
                @SuppressLint("RestrictedApi")
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // Sized to the view finder, so touch coordinates in view pixels become
                    // normalised points. For example, a tap at (360, 640) on a 720×1280 view maps
                    // to the centre (0.5, 0.5).
                    val factory = SurfaceOrientedMeteringPointFactory(
                        binding.viewFinder.width.toFloat(),
                        binding.viewFinder.height.toFloat()
                    )
                    val point = factory.createPoint(e.x, e.y)
                    try {
                        // FLAG_AF asks only for autofocus. disableAutoCancel keeps that focus
                        // until the next action instead of reverting after the default timeout.
                        camera?.cameraControl?.startFocusAndMetering(
                            FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                                .disableAutoCancel()
                                .build()
                        )
                    } catch (e: CameraInfoUnavailableException) {
                        Log.d("ERROR", "cannot access camera", e)
                    }
                    showFocusIndicator(e.x.toInt(), e.y.toInt())
                    return super.onSingleTapConfirmed(e)
                }
            })

        // Returns true so that every event in the gesture, including ACTION_DOWN, keeps reaching
        // the detector. Without the down event no tap would be recognised.
        binding.viewFinder.setOnTouchListener { v, event ->
            gestureDetector.onTouchEvent(event)
            true
        }
    }

    /**
     * The left margin centres the drawable horizontally on x, and the top margin puts its top edge
     * at y. For example, an 80 px wide drawable tapped at x=300 gets a left margin of 260. It
     * needs prepareFocusIndicator to have set the lateinit fields.
     */
    internal fun showFocusIndicator(x: Int, y: Int) {
        focusParams.setMargins(x - focusDrawable.intrinsicWidth / 2, y, 0, 0)
        binding.focusIndicator.layoutParams = focusParams
        binding.focusIndicator.startAnimation(focusAnimation)
        binding.focusIndicator.visibility = View.VISIBLE
    }

    private fun prepareFocusIndicator() {
        focusDrawable = binding.focusIndicator.drawable
        focusParams = binding.focusIndicator.layoutParams as ViewGroup.MarginLayoutParams

        // Create animation and set attributes
        focusAnimation = AlphaAnimation(1f, 0f)
        // With repeatCount 4 and REVERSE, the 200 ms fade runs 5 times (out, in, out, in, out),
        // about 1000 ms in total, and ends at alpha 0 before the listener sets GONE.
        focusAnimation.duration = 200
        focusAnimation.interpolator = LinearInterpolator()
        focusAnimation.repeatCount = 4
        focusAnimation.repeatMode = Animation.REVERSE
        focusAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(p0: Animation?) {
                binding.focusIndicator.visibility = View.GONE
            }

            override fun onAnimationStart(p0: Animation?) {

            }

            override fun onAnimationRepeat(p0: Animation?) {

            }

        })
    }

    /**
     * The crosshair blinks without end, 300 ms per fade, from onCreate on.
     */
    private fun prepareCrosshairIndicator() {
        val crosshairAnimation = AlphaAnimation(1f, 0f)
        crosshairAnimation.duration = 300
        crosshairAnimation.interpolator = LinearInterpolator()
        crosshairAnimation.repeatCount = Animation.INFINITE
        crosshairAnimation.repeatMode = Animation.REVERSE

        binding.crossHair.startAnimation(crosshairAnimation)
    }

    private fun logVinScanned(vin: String?, scannerType : String?) {
        try {
            val bundle = AnalyticsHelper.getInstance().bundle
            bundle.putString("scanned_vin", vin)
            bundle.putString("scanner_used", scannerType)
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics!!.logEvent("vin_scanned", bundle)
            }
        } catch (e: Exception) {
            Timber.i(e)
        }
    }

    /**
     * Stores the raw value for analytics, logs it, signals the user, puts the VIN in both
     * scanInfoText and the confirm box, and shows the confirm panel.
     */
    fun vinDetected(vin: String?, scannerType: String?) {
        scannedVin = vin
        logVinScanned(vin, scannerType)
        signalVinDetected()
        binding.scanInfoText.setText(vin)
        binding.confirmVinBox.setText(vin)
        binding.confirmVinParent.visibility = View.VISIBLE
    }

    private fun signalVinDetected() {
        if (toneGenerator == null) {
            // Volume 100 is the top of ToneGenerator's 0–100 scale, played on the music stream.
            // The generator is built once and reused for each later detection.
            toneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
        }
        toneGenerator?.startTone(
            ToneGenerator.TONE_CDMA_PIP,
            150
        )
        GeneralUtils.vibratePhone(200, this)
    }

    /**
     * An empty box shows a toast and keeps the screen open. Otherwise it logs the confirm click
     * and returns the box text.
     */
    private fun vinConfirmed() {
        if (binding.confirmVinBox.text == null || binding.confirmVinBox.text.toString().isEmpty()) {
            Toast.makeText(this,"No VIN entered",Toast.LENGTH_SHORT).show()
            return
        }
        logEditConfirmVinBtn("confirm_vin")
        goBackWithVin(binding.confirmVinBox.text.toString())
    }

    /**
     * RESULT_OK is also used for the empty VIN from a back press, so only an empty "detectedVin"
     * tells the caller that nothing was chosen.
     */
    private fun goBackWithVin(vin: String) {
        binding.scanInfoText.setText(vin)
        val intent = Intent()
        intent.putExtra("detectedVin", vin)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Leaves the field untouched when it is empty or whitespace-only, and otherwise empties it.
     */
    fun clearVin(view: View?) {
        if (binding.scanInfoText.text == null || binding.scanInfoText.text.toString().trim().isEmpty()) {
            return
        }
        binding.scanInfoText.setText("")
    }

    fun getScanTextField() : EditText {
        return binding.scanInfoText
    }

    fun getConfirmTextField() : EditText {
        return binding.confirmVinBox
    }

    private fun setupVinTextBox() {
        // && binds tighter than ||, so the test reads (event non-null and key is ENTER) or action
        // is DONE. An empty field consumes the action and stays open. A non-empty one returns the
        // VIN and then falls through to return false.
        binding.scanInfoText.setOnEditorActionListener { textView, actionId, event ->
            if (event != null &&
                (event.keyCode == KeyEvent.KEYCODE_ENTER) ||
                (actionId == EditorInfo.IME_ACTION_DONE)) {
                if (binding.scanInfoText.text == null || binding.scanInfoText.text.toString().isEmpty()) {
                    return@setOnEditorActionListener true
                }
                binding.scanInfoText.clearFocus()
                goBackWithVin(binding.scanInfoText.text.toString())

            }

            return@setOnEditorActionListener false
        }
    }

    /**
     * Returns a boolean true under "skipVinBtnState", the same key that arrives in the launching
     * intent as an Int.
     */
    fun skipToCustSearch(view: View) {
        val intent = Intent()
        intent.putExtra("skipVinBtnState", true)
        setResult(RESULT_OK, intent)
        finish()
    }

}
