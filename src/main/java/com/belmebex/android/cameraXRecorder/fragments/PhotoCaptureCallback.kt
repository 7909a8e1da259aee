/*
 * Receives the outcome of an ImageCapture save into photoFile and hands it to the CameraFragment
 * that started the capture. Failures are only logged. On success, the fragment's fields are filled
 * in. Then, depending on the stored defect labelling flag, either the labeler is shown and
 * recording is stopped, or the image is processed at once.
 */
package com.belmebex.android.cameraXRecorder.fragments

import android.net.Uri
import android.util.Log

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException

import com.belmebex.android.cameraXRecorder.utils.CameraXUtils
import com.belmebex.android.utils.DateUtils

import java.io.File
import java.util.Calendar

class PhotoCaptureCallback(
    private val photoFile: File,
    private val fragment: CameraFragment
) : ImageCapture.OnImageSavedCallback {

    override fun onError(exc: ImageCaptureException) {
        Log.e("mkInspectionBlazed", "Photo capture failed: ${exc.message}", exc)
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // savedUri may be null, so the file's own URI is used instead. The result only feeds the
        // log.
        val savedUri = output.savedUri ?: Uri.fromFile(photoFile)
        Log.d("mkInspectionBlazed", "Photo capture succeeded: $savedUri")

        // This is set before branching so that both paths see the new file.
        fragment.imageFile = photoFile
        if (fragment.walkaroundDataEnvoy.defectLabellingEnabled) {
            val currentDate = DateUtils.getISODate(Calendar.getInstance().time)
            fragment.hotspotDateTime = currentDate
            // chronometerX must already be set, because the !! throws otherwise. The else branch
            // has the same requirement.
            fragment.positionInSec = fragment.chronometerX!!.getElapsedSeconds()
            fragment.showDefectLabeler(photoFile)
            fragment.stopVideoRecording(true)
        } else {
            fragment.processCapturedImage(
                "",
                "",
                photoFile.name,
                CameraXUtils.getFileSize(photoFile),
                fragment.chronometerX!!.getElapsedSeconds(),
                photoFile.absolutePath
            )
        }
    }
}
