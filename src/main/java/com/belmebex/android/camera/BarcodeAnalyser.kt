/*
 * Reads camera frames looking for a VIN, either by decoding QR, Code 39, Code 128 and Data Matrix
 * barcodes or, when ocrActive is set, by recognizing printed text. analyze picks the path for each
 * frame. Both paths clean candidates with getCorrectedVin, check them with VinValidator and pass
 * each match to the CameraScanner through vinDetected. Every branch closes the ImageProxy itself,
 * either at once or in the ML Kit success or failure callback.
 */
package com.belmebex.android.camera

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.belmebex.android.utils.VinValidator
import java.util.Locale
import timber.log.Timber

class BarcodeAnalyser(private val parentContext: CameraScanner) : ImageAnalysis.Analyzer {

    private val scannerOptions: BarcodeScannerOptions = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(
            Barcode.FORMAT_QR_CODE,
            Barcode.FORMAT_CODE_39,
            Barcode.FORMAT_CODE_128,
            Barcode.FORMAT_DATA_MATRIX
        )
        .build()

    private val barcodeScanner: BarcodeScanner = BarcodeScanning.getClient(scannerOptions)
    private val ocrRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    /**
     * Switches analyze from barcode decoding to text recognition. It is public and mutable, so
     * other code can toggle it between frames.
     */
    var ocrActive = false
    private val rotationSet = listOf(0, 90, 180, 270)
    /**
     * Index into rotationSet. It advances only after a successful OCR pass and wraps from 3 to 0,
     * so four successive frames are read at 0, 90, 180 and 270 degrees.
     */
    private var rotationCounter = 0

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {

        //don't scan while a value is typed in or waiting for confirmation
        if (parentContext.getScanTextField().text.toString().trim().isNotEmpty() || parentContext.getConfirmTextField().text.toString().trim().isNotEmpty()) {
            // Closing the proxy releases the frame so the camera can deliver later ones.
            imageProxy.close()
            return
        }

        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            if(ocrActive){
                // The sensor rotation is ignored here. The cycling angle lets text in any
                // orientation be read upright on one of four frames.
                val image = InputImage.fromMediaImage(mediaImage, rotationSet[rotationCounter])
                scanForBarcodeOcr(image, imageProxy)
            } else{
                val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
                scanForBarcode(image, imageProxy)
            }
        } else {
            // A proxy without a media image is still released.
            imageProxy.close()
        }
    }

    private fun scanForBarcodeOcr(inputImage: InputImage, imageProxy: ImageProxy) {
        ocrRecognizer.process(inputImage)
            .addOnSuccessListener { visionText ->
                for (block in visionText.textBlocks) {
                    for (line in block.lines) {
                        for (element in line.elements) {
                            // Each word-level element is checked on its own, so a VIN split by
                            // spaces into several elements is not matched.
                            val elementText = getCorrectedVin(element.text)

                            if (VinValidator.isValidVin(elementText)) {
                                // Several valid VINs in one frame are each reported.
                                vinDetected(elementText,"text_detection")
                            }
                        }
                    }
                }
                if(rotationCounter == 3)
                    rotationCounter = 0
                else
                    rotationCounter++

                imageProxy.close()

            }
            .addOnFailureListener {
                imageProxy.close()
            }
    }

    private fun scanForBarcode(inputImage: InputImage, imageProxy: ImageProxy) {

        barcodeScanner.process(inputImage)
            .addOnSuccessListener { barcodes: List<Barcode> ->
                for (barcode in barcodes) {
                    var vin = barcode.displayValue
                    vin?.let {
                        if (barcode.format == Barcode.FORMAT_QR_CODE) {
                            //keep only the part before the first comma
                            try {
                                // For "ABC,xyz" this keeps "ABC". With no comma, indexOf gives -1
                                // and substring throws; the exception is only logged, so vin keeps
                                // the full value.
                                vin = it.substring(0, it.indexOf(","))
                            } catch (e: Exception) {
                                Timber.i(e)
                            }
                        }
                        //check if leading character remain, then substring again
                        if (vin?.length == 18) {
                            vin = vin?.substring(1)
                        }
                        vin = vin?.let { getCorrectedVin(it) }
                        if (vin != null) {
                            if (VinValidator.isValidVin(vin)) {
                                vinDetected(vin, "native")
                            }
                        }
                    }
                }
                imageProxy.close()
            }
            .addOnFailureListener { e ->
                imageProxy.close()
            }
    }

    internal fun vinDetected(vin: String,scannerType: String){
        parentContext.vinDetected(vin,scannerType)
    }

    /** * removes all the dashes from the vin and replaces all the I's, O's and Q's. */
    internal fun getCorrectedVin(vin: String): String {
        // Dashes go first, then uppercasing, so lowercase letters are replaced too, e.g. "wdb-io"
        // becomes "WDB10" and "q" becomes "9".
        return vin
            .replace("-".toRegex(),"").uppercase(Locale.ROOT)
            .replace("I","1").replace("O","0").replace("Q","9")
    }
}
