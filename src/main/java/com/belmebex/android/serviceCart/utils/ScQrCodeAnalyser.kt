package com.belmebex.android.serviceCart.utils

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.belmebex.android.serviceCart.activities.ScCameraScanner
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * Hands each camera frame to ML Kit and reports the first QR code's text (the inspection UUID) to
 * the scanner. The ImageProxy is closed once ML Kit is done, so CameraX delivers the next frame.
 */
class ScQrCodeAnalyser(private val scCameraScanner: ScCameraScanner) : ImageAnalysis.Analyzer {

    private val barcodeScanner: BarcodeScanner by lazy {
        BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
        )
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage == null) {
            imageProxy.close()
            return
        }
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        barcodeScanner.process(image)
            .addOnSuccessListener { barcodes: List<Barcode> ->
                val mpiUuid = barcodes.firstOrNull { !it.rawValue.isNullOrBlank() }?.rawValue
                if (mpiUuid != null) {
                    scCameraScanner.qrDetected(mpiUuid.trim())
                }
            }
            .addOnCompleteListener { imageProxy.close() }
    }
}
