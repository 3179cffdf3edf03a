package app.analysis

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * Runs ML Kit's QR scanner on each camera frame and hands the barcodes found to [onBarcodes].
 * ML Kit may ask [zoomCallback] to zoom in on a code that is too small to read.
 */
class FrameAnalyzer(
    zoomCallback: ZoomSuggestionOptions.ZoomCallback,
    maxZoomRatio: Float,
    private val onBarcodes: (List<Barcode>) -> Unit,
) : ImageAnalysis.Analyzer {
    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .setZoomSuggestionOptions(
                ZoomSuggestionOptions.Builder(zoomCallback).setMaxSupportedZoomRatio(maxZoomRatio).build()
            )
            .build()
    )

    @ExperimentalGetImage
    override fun analyze(image: ImageProxy) {
        val media = image.image
        if (media == null) {
            image.close()
            return
        }
        // The frame is closed only when ML Kit is done with it, so the next frame waits.
        scanner.process(InputImage.fromMediaImage(media, image.imageInfo.rotationDegrees))
            .addOnSuccessListener { onBarcodes(it) }
            .addOnCompleteListener { image.close() }
    }

    fun close() = scanner.close()
}
