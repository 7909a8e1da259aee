package com.belmebex.android.serviceCart.activities

import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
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
import com.belmebex.android.R
import com.belmebex.android.databinding.ActivityScCameraScannerBinding
import com.belmebex.android.serviceCart.utils.ScQrCodeAnalyser
import com.belmebex.android.utils.GeneralUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import timber.log.Timber

class ScCameraScanner : AppCompatActivity() {
    /*
    * This class represents an Android device's camera.
    * It uses the Cameras Library of Jetpack by Google.
    * Once a QR code is detected, it calls the qrDetected() method
    * which signals the detection and sends the UUID back to the calling Activity.
    * */

    lateinit var binding: ActivityScCameraScannerBinding
    var camera: Camera? = null
    private var preview: Preview? = null
    /**
     * Frames are analysed on this single background thread, one at a time, off the main thread. It
     * is shut down in onDestroy.
     */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * The analyser holds this activity so it can call qrDetected when a code is read.
     */
    private var qrCodeAnalyser: ScQrCodeAnalyser = ScQrCodeAnalyser(this)
    private lateinit var focusParams: ViewGroup.MarginLayoutParams
    private lateinit var focusDrawable: Drawable
    private lateinit var focusAnimation: Animation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScCameraScannerBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Camera setup is asynchronous, so the focus indicator is prepared before any touch can
        // reach it.
        startCamera()
        prepareFocusIndicator()
        setUpPinchToZoom()
        setupCloseBtn()
    }

    private fun startCamera() {
        /*
        * This method is responsible for setting up and running the camera.
        * The Preview is built and a surface provided.
        * */
        val context = this
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        // The listener runs on the main executor, so views and the camera field are only touched
        // on the main thread.
        cameraProviderFuture.addListener({
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
            val scCameraScannerCtx = this
            val previewBuilder = Preview.Builder()
            // Portrait-oriented target: 720 wide by 1280 high.
            previewBuilder.setTargetResolution(Size(720, 1280))
            preview = previewBuilder.build().also {
                it.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            }
            val imageAnalyser = ImageAnalysis.Builder()
                .build()
            imageAnalyser.setAnalyzer(cameraExecutor, qrCodeAnalyser)
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Earlier use cases are unbound first, so a repeated setup does not stack
                // bindings. Any failure is logged and leaves camera unchanged, so zoom and focus
                // calls do nothing.
                cameraProvider.unbindAll()
                camera = cameraProvider.bindToLifecycle(
                    scCameraScannerCtx, cameraSelector, preview, imageAnalyser)
            }catch (e: Exception)
            {
                Timber.i(e)
            }

            // This runs after binding because it reads the bound camera's flash unit.
            setupFlashToggle()
        }, ContextCompat.getMainExecutor(context))
    }

    private fun setUpPinchToZoom() {
        /*
        * This method facilitates the pinch-to-zoom action by the user.
        * The class ScaleGestureDetector is central to this task.
        * The default method used here is onScale().
        * Once a scale is registered by the detector,
        * the scale factors are multiplied and sent to the cameraControl method.
        * */
        class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Falls back to 1 when no zoom state has been published yet. For example, a ratio
                // of 2.0 with a scale factor of 1.1 requests 2.2.
                val currentZoomRatio =
                    camera?.cameraInfo?.zoomState?.value?.zoomRatio ?: 1F
                val delta = detector.scaleFactor
                camera?.cameraControl?.setZoomRatio(currentZoomRatio * delta)
                return true
            }
        }
        val context = binding.viewFinder.context
        val scaleGestureDetector = ScaleGestureDetector(context, ScaleListener())
        // Set when a second finger lands, so the lift that ends a pinch does not also trigger
        // tap-to-focus. It is reset on every ACTION_UP.
        var zoomPresent = false
        binding.viewFinder.setOnTouchListener{ _, event ->
            scaleGestureDetector.onTouchEvent(event)
            if(event.action == MotionEvent.ACTION_UP) {
                if (!zoomPresent) {
                    // Maps view pixel coordinates to a metering point using the view finder's
                    // current size.
                    val factory = SurfaceOrientedMeteringPointFactory(
                        binding.viewFinder.width.toFloat(), binding.viewFinder.height.toFloat()
                    )
                    val autoFocusPoint = factory.createPoint(event.x, event.y)
                    try {
                        camera?.cameraControl?.startFocusAndMetering( FocusMeteringAction.Builder(
                            autoFocusPoint,
                            FocusMeteringAction.FLAG_AF
                        ).apply {
                            // Keeps focus held on the tapped point instead of letting it cancel
                            // after the default timeout.
                            disableAutoCancel()
                        }.build())
                    } catch (e: CameraInfoUnavailableException) {
                        Log.d("ERROR", "cannot access camera", e)
                    }

                    showFocusIndicator(event.x.toInt(), event.y.toInt())
                }
                zoomPresent= false

            }
            else{
                if(event.actionMasked == MotionEvent.ACTION_POINTER_DOWN)
                    zoomPresent= true
            }
            // Every touch on the view finder is consumed here.
            true
        }
    }

    private fun setUpTapToFocus() {
        class TapGestureDetector(private val scanner: ScCameraScanner): GestureDetector.SimpleOnGestureListener() {
            /*
            * This class detects single taps, focuses the camera on the tapped point and shows the focus indicator.
            * */
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                val factory = SurfaceOrientedMeteringPointFactory(
                    scanner.binding.viewFinder.width.toFloat(), scanner.binding.viewFinder.height.toFloat()
                )
                val autoFocusPoint = factory.createPoint(e.x, e.y)
                try {
                    scanner.camera?.cameraControl?.startFocusAndMetering( FocusMeteringAction.Builder(
                        autoFocusPoint,
                        FocusMeteringAction.FLAG_AF
                    ).apply {
                        disableAutoCancel()
                    }.build())
                } catch (e: CameraInfoUnavailableException) {
                    Log.d("ERROR", "cannot access camera", e)
                }

                scanner.showFocusIndicator(e.x.toInt(), e.y.toInt())
                return super.onSingleTapConfirmed(e)
            }
        }
        val scanner = this
        binding.viewFinder.setOnTouchListener { _, event ->
            val tapGestureDetector = TapGestureDetector(scanner)
            tapGestureDetector.onSingleTapConfirmed(event)
        }
    }

    /**
     * Shifts the indicator left by half its drawable width to centre it on the tap, and up by 100.
     * For example, x = 500 with a width of 80 gives a left margin of 460.
     */
    fun showFocusIndicator(x: Int, y: Int){
        /*
        * Sets the focus indicator on the screen once it has focused on the QR code.
        * */
        focusParams.setMargins(
            x - (focusDrawable.intrinsicWidth / 2),
            y - 100,
            0,
            0
        )
        binding.focusIndicator.layoutParams = focusParams
        binding.focusIndicator.startAnimation(focusAnimation)
        binding.focusIndicator.visibility = View.VISIBLE
    }

    private fun prepareFocusIndicator(){
        focusDrawable = binding.focusIndicator.drawable
        focusParams = binding.focusIndicator.layoutParams as ViewGroup.MarginLayoutParams
        // The fade runs 200 ms per pass. A repeat count of 4 in reverse mode gives 5 passes (out,
        // in, out, in, out), about 1000 ms in total, ending fully transparent.
        focusAnimation = AlphaAnimation(1f,0f)
        focusAnimation.duration = 200L
        focusAnimation.interpolator =  LinearInterpolator()
        focusAnimation.repeatCount = 4
        focusAnimation.repeatMode = Animation.REVERSE

        // hide focus indicator once the animation is finished
        focusAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Hidden once fully faded, so it does not linger until the next tap.
                binding.focusIndicator.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    private fun setupFlashToggle(){
        /*
        * Set the flash icon if it exists for the back of the phone.
        * */
        try{
            val hasFlash = camera?.cameraInfo?.hasFlashUnit() == true
            if(hasFlash)
                binding.scFlashButton.visibility = View.VISIBLE
            else {
                binding.scFlashButton.visibility = View.GONE
            }
        } catch (e: CameraInfoUnavailableException) {
            // If flash information cannot be read, the button is still shown.
            binding.scFlashButton.visibility = View.VISIBLE
        }
        val scCameraCtx = this
        binding.scFlashButton.setOnClickListener {
            val flashOn = preview?.camera?.cameraInfo?.torchState
            if(flashOn?.value == 1) {
                preview?.camera?.cameraControlInternal?.enableTorch(false)
                binding.scFlashButton.background = ContextCompat.getDrawable(scCameraCtx, R.drawable.flash_off)
            } else {
                preview?.camera?.cameraControlInternal?.enableTorch(true)
                binding.scFlashButton.background = ContextCompat.getDrawable(scCameraCtx, R.drawable.flash_on)
            }
        }
    }

    fun qrDetected(mpiUuid: String) {
        /*
        * This method is called in case a QR code is detected by the Analyser.
        * An intent is created to transfer the UUID from the QR code to the calling Activity.
        * */
        signalQrDetected()
        val returnToCreatingActivityIntent = Intent()
        // This extra key is shared with the close button's result and must match what the caller
        // reads.
        returnToCreatingActivityIntent.putExtra("MPI UUID", mpiUuid)
        setResult(RESULT_OK, returnToCreatingActivityIntent)
        this.finish()
    }

    private fun signalQrDetected() {
        /*
        * Signals the user that a QR code has been detected.
        * */
        val toneGen = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
        toneGen.startTone(ToneGenerator.TONE_CDMA_PIP,150)
        // The generator is released once the tone has played.
        Handler(Looper.getMainLooper()).postDelayed({ toneGen.release() }, 150)
        GeneralUtils.vibratePhone(200,this)
    }

    private fun setupCloseBtn(){
        /*
        * Close button sends an empty UUID back to the calling class.
        * The intent is created.
        * */
        binding.closeBtn.setOnClickListener {
            val returnToCreatingActivityIntent = Intent()
            // Closing still returns RESULT_OK. The empty UUID, not the result code, marks that
            // nothing was scanned.
            returnToCreatingActivityIntent.putExtra("MPI UUID", "")
            setResult(RESULT_OK,returnToCreatingActivityIntent)
            this.finish()
        }
    }

    override fun onDestroy() {
        /*
        * When the camera is closed, even if the close button was not pressed,
        * the analyser needs to be shut down.
        * */
        super.onDestroy()
        // Stops the analysis thread. No further frames are processed after this.
        cameraExecutor.shutdown()
    }
}
