/*
 * Drives one walkaround recording with CameraX. It binds preview, photo and video use cases to the
 * back camera and records a single video. While recording, the user can take hotspot photos, and
 * each photo pauses the video until it is labelled or dropped. Every file, storage key and the
 * queued inspection share one offlineInspectionID made with the fragment. Stopping hands control
 * to the Finalize event: it fills a WalkaroundData from the envoy, intent extras and dealer
 * associate, queues it with its media, tries a sync and closes the activity. ChronometerX shows
 * the time and is the fallback for the video length.
 */
package com.belmebex.android.cameraXRecorder.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Chronometer
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.belmebex.android.MyApplication
import com.belmebex.android.R
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.CameraRecorderV3
import com.belmebex.android.cameraXRecorder.CameraXRecorder
import com.belmebex.android.cameraXRecorder.utils.CameraXUtils
import com.belmebex.android.databinding.CameraUiContainerBinding
import com.belmebex.android.databinding.FragmentCameraBinding
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundDataEnvoy
import com.belmebex.android.model.MatchingCustomer
import com.belmebex.android.model.Vehicle
import com.belmebex.android.model.WalkaroundData
import com.belmebex.android.services.VehicleInspectionServiceV2
import com.belmebex.android.utils.AWSUtils
import com.belmebex.android.utils.DateUtils
import com.belmebex.android.utils.GeneralUtils
import com.belmebex.android.utils.HasAuthority
import com.belmebex.android.utils.WalkaroundObjectBoxConverter
import com.belmebex.android.vehicle.walkaround.WalkaroundProcessor
import java.io.File
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

/**
 * The CameraX walkaround recorder. The record button starts and stops the video; the shutter takes
 * a hotspot photo (labelled with a defect type and a comment when the envoy enables them). On stop
 * the video and its hotspots are queued for upload as one offline inspection.
 */
class CameraFragment : androidx.fragment.app.Fragment() {

    /**
     * Filled by the app component in onViewCreated, so it cannot be read before that.
     */
    @Inject
    lateinit var vehicleInspectionServiceV2: VehicleInspectionServiceV2

    private lateinit var binding: FragmentCameraBinding
    private lateinit var uiBinding: CameraUiContainerBinding
    lateinit var walkaroundDataEnvoy: WalkaroundDataEnvoy
    /**
     * The photo waiting for a label or comment; cleared once it is added as a hotspot or dropped.
     */
    var imageFile: File? = null
    var hotspotDateTime: String = ""
    /**
     * Video position passed with each hotspot when the photo is processed.
     */
    var positionInSec: Double = 0.0
    var chronometerX: ChronometerX? = null

    private var camera: Camera? = null
    private var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture<Recorder>? = null
    /**
     * Set when recording starts and cleared when it is stopped for good; the record and back
     * buttons test it for null.
     */
    private var recording: Recording? = null
    private var paused = false
    private var torchOn = false
    private var hotspotType = ""
    /**
     * Counts hotspots; it is incremented before each one is added, so the first hotspot is number
     * 1.
     */
    private var hotspotCounter = 0
    private var videoFile: File? = null
    private var checkInDateTime: String = ""
    private var customer: MatchingCustomer? = null
    private var vehicle: Vehicle? = null
    /**
     * Made once per fragment instance. It names the video, every photo and the storage folder, and
     * it is the id returned to a pickup/delivery caller.
     */
    private val offlineInspectionID = "offlineInspection_" + UUID.randomUUID()
    /**
     * Collects the video metadata and hotspots; built in onViewCreated and handed to the queue in
     * finishInspection.
     */
    private lateinit var media: CameraRecorderV3.InspectionMedia

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCameraBinding.inflate(inflater, container, false)
        // The control overlay is attached into cameraContainer, so only the outer binding's root
        // is returned.
        uiBinding = CameraUiContainerBinding.inflate(inflater, binding.cameraContainer, true)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Permissions can be withdrawn while the app is paused.
        if (!PermissionsFragment.hasPermissions(requireContext())) {
            Navigation.findNavController(requireActivity(), R.id.fragment_container)
                .navigate(CameraFragmentDirections.actionCameraToPermissions())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injects vehicleInspectionServiceV2 from the application's component before any other
        // setup.
        MyApplication.get(requireContext()).appComponent.inject(this)
        walkaroundDataEnvoy = CameraXUtils.getWalkaroundDataEnvoy()
        // The as? casts leave customer and vehicle null when the extra is missing or of another
        // type; the rest of the class treats null as no customer or no vehicle.
        customer = requireActivity().intent.getSerializableExtra("walkaround_customer_envoy") as? MatchingCustomer
        vehicle = requireActivity().intent.getSerializableExtra("walkaround_vehicle_envoy") as? Vehicle
        // The media label uses the loaner flag and customerName, so the envoy and customer must be
        // read before this line.
        media = CameraRecorderV3.newMetadata(
            if (walkaroundDataEnvoy.inspectLoaner) "Loaner Vehicle" else "Customer Vehicle", customerName())
        chronometerX = ChronometerX(uiBinding.chronometerCamerax)

        uiBinding.defectLabelerParent.visibility = View.GONE
        uiBinding.commentHolderParent.visibility = View.GONE
        uiBinding.progressBar.visibility = View.GONE
        uiBinding.recordingSignal.visibility = View.GONE
        uiBinding.cameraPauseButton.visibility = View.GONE
        // The shutter stays disabled until a recording starts, so photos can only be taken after
        // recording has begun.
        uiBinding.cameraShutterButton.isEnabled = false
        // One button toggles: with no recording it starts one, otherwise it ends the current one,
        // which then gets queued.
        uiBinding.cameraRecordButton.setOnClickListener { if (recording == null) startVideoRecording() else stopVideoRecording(false) }
        // The pause button only pauses or resumes; stopVideoRecording(true) never ends the
        // recording.
        uiBinding.cameraPauseButton.setOnClickListener { if (paused) resumeVideoRecording() else stopVideoRecording(true) }
        uiBinding.cameraShutterButton.setOnClickListener { takePhoto() }
        uiBinding.cameraTorchButton.setOnClickListener {
            torchOn = !torchOn
            camera?.cameraControl?.enableTorch(torchOn)
        }
        uiBinding.cameraBackButton.setOnClickListener {
            // Leaving is ignored while a recording exists.
            if (recording == null) {
                CameraXRecorder.canGoBack(requireActivity() as CameraXRecorder)
                requireActivity().finish()
            }
        }
        // Each of the ten label buttons takes the string at its index, so the array needs at least
        // ten entries or this loop throws.
        val defectTypes = resources.getStringArray(R.array.walkaround_defect_types)
        val labelButtons: List<Button> = listOf(uiBinding.btn1, uiBinding.btn2, uiBinding.btn3, uiBinding.btn4, uiBinding.btn5,
            uiBinding.btn6, uiBinding.btn7, uiBinding.btn8, uiBinding.btn9, uiBinding.btn10)
        labelButtons.forEachIndexed { i, button ->
            button.text = defectTypes[i]
            button.setOnClickListener { onLabelPicked(defectTypes[i]) }
        }
        uiBinding.btn0.setText(R.string.walkaround_no_label)
        // btn0 labels the hotspot with an empty type.
        uiBinding.btn0.setOnClickListener { onLabelPicked("") }
        uiBinding.closeDefectLabelerBtn.setOnClickListener {
            // The photo is dropped and recording goes on.
            uiBinding.defectLabelerParent.visibility = View.GONE
            imageFile?.delete()
            imageFile = null
            resumeVideoRecording()
        }
        uiBinding.commentDoneButton.setOnClickListener {
            uiBinding.commentHolderParent.visibility = View.GONE
            // With no pending photo the panel is only hidden, and recording is not resumed here.
            val file = imageFile ?: return@setOnClickListener
            processCapturedImage(hotspotType, uiBinding.hotspotCommentBox.text.toString(), file.name,
                CameraXUtils.getFileSize(file), positionInSec, file.absolutePath)
            // Cleared so the next hotspot's comment starts empty.
            uiBinding.hotspotCommentBox.text.clear()
            resumeVideoRecording()
        }
        // Posting waits until the view finder is attached, so its surface provider is ready when
        // the camera binds.
        binding.viewFinder.post { setUpCamera() }
    }

    private fun setUpCamera() {
        // The fragment may be detached by the time the post runs; then no camera is set up.
        val context = context ?: return
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(binding.viewFinder.surfaceProvider) }
                imageCapture = ImageCapture.Builder().build()
                videoCapture = VideoCapture.withOutput(Recorder.Builder().build())
                // Clears any earlier binding so the three use cases are bound afresh.
                cameraProvider.unbindAll()
                // Binding to the view's lifecycle closes the camera when the view is destroyed;
                // the returned Camera is what the torch button controls.
                camera = cameraProvider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA,
                    preview, imageCapture, videoCapture)
            } catch (e: Exception) {
                Timber.e(e)
                // A setup failure is logged and shown as a toast, and the fragment stays open.
                Toast.makeText(context, "Unable to open the camera", Toast.LENGTH_SHORT).show()
            }
        }, ContextCompat.getMainExecutor(context))
    }

    @SuppressLint("MissingPermission")
    private fun startVideoRecording() {
        // Returns quietly if the camera is not bound yet.
        val capture = videoCapture ?: return
        // The file name is the inspection id, so a second recording in the same fragment writes to
        // the same path.
        val file = File(CameraXRecorder.getOutputDirectory(requireContext()), "$offlineInspectionID.mp4")
        videoFile = file
        val dA = GeneralUtils.getDaFromDealerUuid(walkaroundDataEnvoy.dealerUUID)
        val pending = capture.output.prepareRecording(requireContext(), FileOutputOptions.Builder(file).build())
        // Audio is left out only when the dealer associate exists and has the mute authority; with
        // no associate, audio is recorded.
        val muted = dA != null && GeneralUtils.hasAuthority(HasAuthority.VEHICLE_WALKAROUND_MUTE, dA.authorities)
        recording = (if (muted) pending else pending.withAudioEnabled())
            .start(ContextCompat.getMainExecutor(requireContext())) { event ->
                if (event is VideoRecordEvent.Finalize) {
                    // A Finalize with an error still finishes the inspection when the file exists,
                    // so a partly written video is kept. Only an error with no file re-enables the
                    // record button for another try.
                    if (!event.hasError() || file.exists()) {
                        finishInspection(file)
                    } else {
                        Timber.i(event.cause)
                        uiBinding.cameraRecordButton.isEnabled = true
                    }
                }
            }
        // The check-in time is taken when recording starts, not when it ends.
        checkInDateTime = DateUtils.getISODate(Date())
        chronometerX?.start()
        paused = false
        uiBinding.recordingSignal.visibility = View.VISIBLE
        uiBinding.cameraPauseButton.visibility = View.VISIBLE
        uiBinding.cameraShutterButton.isEnabled = true
        uiBinding.cameraBackButton.isEnabled = false
    }

    /**
     * pause true only pauses (while a hotspot is being labelled or by the pause button); false
     * ends the recording, which then queues the inspection.
     */
    fun stopVideoRecording(pause: Boolean) {
        // Nothing to do without a current recording.
        val current = recording ?: return
        if (pause) {
            // Guarding on paused keeps the chronometer from taking a second pause time, which
            // would count part of the pause as recorded time.
            if (!paused) {
                current.pause()
                chronometerX?.pause()
                paused = true
            }
        } else {
            chronometerX?.stop()
            uiBinding.progressBar.visibility = View.VISIBLE
            uiBinding.cameraShutterButton.isEnabled = false
            uiBinding.cameraRecordButton.isEnabled = false
            // stop returns before the file is final; finishInspection runs later from the Finalize
            // event. recording is cleared now, so later calls see no recording.
            current.stop()
            recording = null
        }
    }

    private fun resumeVideoRecording() {
        val current = recording ?: return
        if (paused) {
            current.resume()
            chronometerX?.resume()
            paused = false
        }
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        // Each photo name is the inspection id plus the current time in milliseconds, so two
        // photos need distinct milliseconds to get distinct files.
        val photoFile = File(CameraXRecorder.getOutputDirectory(requireContext()), offlineInspectionID + "_" + System.currentTimeMillis() + ".jpg")
        capture.takePicture(ImageCapture.OutputFileOptions.Builder(photoFile).build(),
            ContextCompat.getMainExecutor(requireContext()), PhotoCaptureCallback(photoFile, this))
    }

    /**
     * Shows the captured photo and the label panel; the panel's buttons then go through
     * onLabelPicked or the close button.
     */
    fun showDefectLabeler(photoFile: File) {
        uiBinding.labelCandidateImage.setImageURI(Uri.fromFile(photoFile))
        uiBinding.defectLabelerParent.visibility = View.VISIBLE
    }

    private fun onLabelPicked(type: String) {
        uiBinding.defectLabelerParent.visibility = View.GONE
        // Kept for commentDoneButton, which reads it after the comment is typed.
        hotspotType = type
        val file = imageFile ?: return
        // With comments enabled, the hotspot waits for the comment panel; otherwise it is added at
        // once with an empty comment.
        if (walkaroundDataEnvoy.hotspotCommentEnabled) {
            uiBinding.commentLabel.text = type
            uiBinding.commentHolderParent.visibility = View.VISIBLE
        } else {
            processCapturedImage(type, "", file.name, CameraXUtils.getFileSize(file), positionInSec, file.absolutePath)
            resumeVideoRecording()
        }
    }

    /**
     * Adds the photo as a hotspot of the inspection. fileName is kept in the photo's path.
     */
    fun processCapturedImage(type: String, comment: String, fileName: String, sizeInMB: Double, positionInSec: Double, filePath: String) {
        hotspotCounter++
        val dealerUUID = walkaroundDataEnvoy.dealerUUID
        // The hotspot goes into media under the same inspection id, with the dealer's key prefix
        // and bucket.
        CameraRecorderV3.addHotspot(media, File(filePath), type, comment, positionInSec, hotspotCounter,
            CameraRecorderV3.keyPrefix(dealerUUID), CameraRecorderV3.bucketName(dealerUUID), offlineInspectionID)
        Timber.d("hotspot %s (%s, %.2f MB)", fileName, type, sizeInMB)
        // Clearing imageFile ends this photo's turn, so a later close or comment action cannot
        // reuse it.
        imageFile = null
    }

    /**
     * Stores the recording as an offline inspection, starts its uploads and submission, and closes
     * the recorder; from a pickup/delivery trip the offline id and vehicle go back as the result.
     */
    private fun finishInspection(file: File) {
        val envoy = walkaroundDataEnvoy
        val bucket = CameraRecorderV3.bucketName(envoy.dealerUUID)
        // Key prefix, then inspection/, then the id as a folder, then the video file name; the
        // same key forms the stored video URL below.
        val videoKey = CameraRecorderV3.keyPrefix(envoy.dealerUUID) + "inspection/" + offlineInspectionID + "/" + file.name
        media.metaData.setVideoUrl(file.absolutePath)
        media.metaData.setAwsVideoUrl(videoKey)
        media.localFileURl[offlineInspectionID] = file.absolutePath
        val walkaroundData = WalkaroundData()
        walkaroundData.offlineInspectionID = offlineInspectionID
        walkaroundData.checkInDateTime = checkInDateTime
        walkaroundData.checkInVideoUrl = AWSUtils.getAWSBaseUrl(bucket) + "/" + videoKey
        // If the duration cannot be read, or comes out 0 or less, the chronometer's seconds are
        // used instead, which leave out paused time.
        val duration = try { CameraXUtils.getVideoDurationInSec(file.absolutePath) } catch (e: Exception) { 0.0 }
        walkaroundData.checkInVideoDurationInSec = if (duration > 0) duration else chronometerX?.getElapsedSeconds()
        // Snapshot size is the view finder's size in pixels at finish time.
        walkaroundData.snapshotWidth = binding.viewFinder.width.toLong()
        walkaroundData.snapshotHeight = binding.viewFinder.height.toLong()
        walkaroundData.mileage = envoy.mileage
        walkaroundData.hangTag = envoy.hangTag
        walkaroundData.dealerUUID = envoy.dealerUUID
        walkaroundData.isInspectLoaner = envoy.inspectLoaner
        walkaroundData.bucketName = bucket
        val matched = customer?.customer
        // With no matched customer, or when the envoy skips the customer, the customer id is an
        // empty string and the names stay unset.
        if (matched != null && !envoy.skipCustomer) {
            walkaroundData.customerUUID = matched.customerId
            walkaroundData.customerFname = matched.firstName
            walkaroundData.customerLname = matched.lastName
        } else {
            walkaroundData.customerUUID = ""
        }
        vehicle?.let { walkaroundData.vehicleDb.target = WalkaroundObjectBoxConverter.convertVehicle(it) }
        val dA = GeneralUtils.getDaFromDealerUuid(envoy.dealerUUID)
        if (dA != null) {
            walkaroundData.advisorFname = dA.getfName()
            walkaroundData.advisorLname = dA.getlName()
            // Set only when the associate is found. A loaner inspection gets false; a customer one
            // follows the technician authority.
            walkaroundData.isTechnicianInspection = !envoy.inspectLoaner &&
                GeneralUtils.hasAuthority(HasAuthority.WALKAROUND_TECHNICIAN, dA.authorities)
        }
        // Queued before the sync, so a failed sync below is only logged and the queued inspection
        // remains.
        CameraRecorderV3.queueInspection(walkaroundData, media, bucket, envoy.dealerUUID)
        try {
            WalkaroundProcessor().syncOfflineInspections(MyApplication.getInstance().boxStore.boxFor(WalkaroundData::class.java))
        } catch (e: Exception) {
            Timber.i(e)
        }
        val activity = activity ?: return
        // Only a pickup/delivery caller receives the offline id and the vehicle as a result.
        if (envoy.fromPdo) {
            val result = Intent()
            result.putExtra("inspectionUUID", offlineInspectionID)
            result.putExtra("Vehicle", vehicle)
            activity.setResult(Activity.RESULT_OK, result)
        }
        Toast.makeText(activity, R.string.walkaround_queued, Toast.LENGTH_SHORT).show()
        CameraXRecorder.canGoBack(activity as CameraXRecorder)
        activity.finish()
    }

    /**
     * First and last name are joined with a space. Both missing gives " ", which is blank and
     * becomes Unassigned Customer; a skipped customer gets the same text.
     */
    private fun customerName(): String {
        val c = customer?.customer
        val name = ((c?.firstName ?: "") + " " + (c?.lastName ?: ""))
        return if (c == null || walkaroundDataEnvoy.skipCustomer || name.isBlank()) "Unassigned Customer" else name
    }

    override fun onDestroyView() {
        // A recording still running when the view is destroyed is stopped, which ends its file.
        recording?.stop()
        super.onDestroyView()
    }

    /**
     * The on-screen chronometer with pause support; elapsed seconds leave out paused time.
     */
    class ChronometerX(private val chronometer: Chronometer) {
        /**
         * Time of the latest pause in elapsedRealtime milliseconds; read by resume and by
         * getElapsedSeconds while not running.
         */
        private var pausedAt = 0L
        private var running = false

        fun start() {
            // The base is the clock reading at start, and the elapsed time is the clock minus
            // base.
            chronometer.base = SystemClock.elapsedRealtime()
            chronometer.start()
            running = true
        }

        fun pause() {
            pausedAt = SystemClock.elapsedRealtime()
            chronometer.stop()
            running = false
        }

        fun resume() {
            // Moves the base forward by the paused span so it is not counted. For example, base
            // 1000, paused at 5000 and resumed at 8000 gives base 4000; at 10000 the elapsed time
            // is 6 s, that is 4 s before the pause and 2 s after.
            chronometer.base = chronometer.base + SystemClock.elapsedRealtime() - pausedAt
            chronometer.start()
            running = true
        }

        fun stop() {
            // Stopping while paused keeps the earlier pause time as the end.
            if (running) pause()
        }

        /**
         * Running uses the clock now minus base; otherwise pausedAt minus base. The result is
         * divided by 1000 for seconds.
         */
        fun getElapsedSeconds(): Double =
            ((if (running) SystemClock.elapsedRealtime() else pausedAt) - chronometer.base) / 1000.0
    }
}
