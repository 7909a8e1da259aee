/*
 * Runs the camera screen and turns each capture into a file plus an entry in the shared
 * ServiceCartUtils.scMediaUploadData list. onViewCreated wires the buttons and queues setUpCamera,
 * which binds a preview, a photo capture and a video capture to the view's lifecycle. takePhoto
 * and startRecording write to new files in the output directory, and both report a saved file
 * through onMediaCaptured. The recording, paused and pausedElapsed fields keep the record button,
 * the pause button and the chronometer in step. The recording ends in recordingStopped, which
 * restores the controls.
 */
package com.belmebex.android.serviceCart.recorder

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.belmebex.android.databinding.FragmentScCameraBinding
import com.belmebex.android.databinding.ScCameraUiContainerBinding
import com.belmebex.android.model.multiDealerModels.serviceCart.common.ScMediaItem
import com.belmebex.android.model.multiDealerModels.serviceCart.common.ScUploadMediaData
import com.belmebex.android.serviceCart.activities.ScReviewAttachment
import com.belmebex.android.serviceCart.utils.ServiceCartUtils
import java.io.File
import timber.log.Timber

/**
 * The service cart camera: the shutter takes a photo, the record button starts and stops a video,
 * the pause button pauses and resumes it. Each saved file is added to
 * ServiceCartUtils.scMediaUploadData; the back button opens the review of what was captured.
 */
class ScCameraFragment : Fragment() {

    private lateinit var binding: FragmentScCameraBinding
    private lateinit var uiBinding: ScCameraUiContainerBinding
    /**
     * Set by setUpCamera once the use cases are bound; the torch button reaches cameraControl
     * through it and does nothing to the camera while it is null.
     */
    private var camera: Camera? = null
    private var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture<Recorder>? = null
    /**
     * Non-null from startRecording until the Finalize event clears it in recordingStopped; the
     * record button uses it to choose between starting and stopping.
     */
    private var recording: Recording? = null
    private var paused = false
    /**
     * Milliseconds the chronometer showed when the recording was paused, kept to rebuild its base
     * on resume.
     */
    private var pausedElapsed = 0L
    private var torchOn = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentScCameraBinding.inflate(inflater, container, false)
        // With attachToParent true, the controls layout is added to cameraContainer at once, so
        // returning binding.root brings the controls with it.
        uiBinding = ScCameraUiContainerBinding.inflate(inflater, binding.cameraContainer, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uiBinding.scProgressBar.visibility = View.GONE
        uiBinding.scRecordingSignal.visibility = View.GONE
        uiBinding.scCameraPauseButton.visibility = View.GONE
        uiBinding.scCameraShutterButton.setOnClickListener { takePhoto() }
        // stop() does not clear recording; it stays set until the Finalize event arrives, so the
        // button keeps stopping until then.
        uiBinding.scCameraRecordButton.setOnClickListener { if (recording == null) startRecording() else recording?.stop() }
        uiBinding.scCameraPauseButton.setOnClickListener { togglePause() }
        uiBinding.scCameraTorchButton.setOnClickListener {
            torchOn = !torchOn
            camera?.cameraControl?.enableTorch(torchOn)
        }
        uiBinding.scCameraBackButton.setOnClickListener { reviewCapturedMedia() }
        // Posted so it runs after the view finder is attached, because its surfaceProvider is
        // handed to the preview.
        binding.scViewFinder.post { setUpCamera() }
    }

    private fun setUpCamera() {
        val context = requireContext()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main thread once the provider is ready, so get() returns
        // without waiting.
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(binding.scViewFinder.surfaceProvider) }
                imageCapture = ImageCapture.Builder().build()
                videoCapture = VideoCapture.withOutput(Recorder.Builder().build())
                // Clears anything bound earlier so these three use cases are bound on their own.
                cameraProvider.unbindAll()
                camera = cameraProvider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA,
                    preview, imageCapture, videoCapture)
            } catch (e: Exception) {
                Timber.i(e)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Each capture gets a fresh random UUID name, for example "<uuid>.mp4", so no capture
     * overwrites another.
     */
    private fun newMediaFile(extension: String): File =
        File(ServiceCartUtils.getOutputDirectoryPath(requireContext()), ServiceCartUtils.generateRandomUuid() + extension)

    private fun takePhoto() {
        // Returns without effect until setUpCamera has built the photo use case.
        val capture = imageCapture ?: return
        val photoFile = newMediaFile(".jpg")
        capture.takePicture(ImageCapture.OutputFileOptions.Builder(photoFile).build(),
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // The outer photoFile is used because the result object is not read; the
                    // callback runs on the main thread.
                    onMediaCaptured(photoFile, false)
                }

                override fun onError(exc: ImageCaptureException) {
                    Timber.i(exc)
                }
            })
    }

    /**
     * The RECORD_AUDIO lint check is off here, but withAudioEnabled still needs that permission
     * granted before recording starts.
     */
    @SuppressLint("MissingPermission")
    private fun startRecording() {
        val capture = videoCapture ?: return
        val videoFile = newMediaFile(".mp4")
        recording = capture.output.prepareRecording(requireContext(), FileOutputOptions.Builder(videoFile).build())
            .withAudioEnabled()
            .start(ContextCompat.getMainExecutor(requireContext())) { event ->
                if (event is VideoRecordEvent.Finalize) {
                    // Finalize is the last event of every recording, whether it succeeded or
                    // failed, so the controls are reset before the outcome is checked.
                    recordingStopped()
                    if (!event.hasError()) {
                        onMediaCaptured(videoFile, true)
                    } else {
                        Timber.i(event.cause)
                        // A failed recording's file is deleted rather than added to the list.
                        ServiceCartUtils.deleteRawMediaFile(videoFile.path)
                    }
                }
            }
        paused = false
        // Setting the base to now makes the chronometer count from 00:00.
        uiBinding.scChronometerCamerax.base = SystemClock.elapsedRealtime()
        uiBinding.scChronometerCamerax.start()
        uiBinding.scRecordingSignal.visibility = View.VISIBLE
        uiBinding.scCameraPauseButton.visibility = View.VISIBLE
        // Photos and leaving the screen are blocked while recording; recordingStopped enables them
        // again.
        uiBinding.scCameraShutterButton.isEnabled = false
        uiBinding.scCameraBackButton.isEnabled = false
    }

    private fun togglePause() {
        val current = recording ?: return
        if (paused) {
            current.resume()
            // Rebuilds the base from the saved time: paused at 00:12, pausedElapsed is 12000, so
            // the base becomes now minus 12000 and the display resumes at 00:12.
            uiBinding.scChronometerCamerax.base = SystemClock.elapsedRealtime() - pausedElapsed
            uiBinding.scChronometerCamerax.start()
        } else {
            current.pause()
            pausedElapsed = SystemClock.elapsedRealtime() - uiBinding.scChronometerCamerax.base
            uiBinding.scChronometerCamerax.stop()
        }
        paused = !paused
    }

    private fun recordingStopped() {
        recording = null
        uiBinding.scChronometerCamerax.stop()
        uiBinding.scRecordingSignal.visibility = View.GONE
        uiBinding.scCameraPauseButton.visibility = View.GONE
        uiBinding.scCameraShutterButton.isEnabled = true
        uiBinding.scCameraBackButton.isEnabled = true
    }

    /** Adds a saved photo or video to the media waiting for review. */
    fun onMediaCaptured(file: File, isVideo: Boolean) {
        val scMediaItem = ScMediaItem()
        scMediaItem.fileName = file.name
        scMediaItem.filePath = file.path
        scMediaItem.isVideo = isVideo
        scMediaItem.isFromGallery = false
        // The shared holder is created on the first capture.
        if (ServiceCartUtils.scMediaUploadData == null) {
            ServiceCartUtils.scMediaUploadData = ScUploadMediaData()
        }
        // Items are added in capture order; the same file is not checked for twice.
        ServiceCartUtils.scMediaUploadData!!.scMediaItemList.add(scMediaItem)
    }

    /** With media captured the review opens; with none the camera just closes. */
    private fun reviewCapturedMedia() {
        val captured = ServiceCartUtils.scMediaUploadData?.scMediaItemList
        if (captured != null && captured.isNotEmpty()) {
            startActivity(Intent(requireContext(), ScReviewAttachment::class.java))
        }
        // The activity finishes in both cases; when media exists, the review is started first.
        requireActivity().finish()
    }

    override fun onDestroyView() {
        // Ends an unfinished recording when the screen's view goes away.
        recording?.stop()
        super.onDestroyView()
    }
}
