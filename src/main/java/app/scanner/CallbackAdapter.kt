package app.scanner

import analysis.ScanAnalyzer
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableState
import androidx.core.splashscreen.SplashScreen
import app.assistant.SwitchInvoker
import app.printer.ActionRunner
import app.printer.ScanResultHandler
import app.printer.ZoomSteps
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import com.zaltevik.print.MainActivity
import com.zaltevik.print.setup.SetupResultCallback

/**
 * One adapter serves many callback interfaces. `kind` decides which cast each method makes on
 * `target`, so a target must match its kind or the call throws ClassCastException.
 */
class CallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : SplashScreen.KeepOnScreenCondition,
    OnSuccessListener<Any?>,
    OnFailureListener,
    OnCompleteListener<Any?> {

    override fun shouldKeepOnScreen(): Boolean {
        return MainActivity.isAppLoading(target as MainActivity)
    }


    fun processImage(imageProxy: ImageProxy) {
        val analyzer = target as ScanAnalyzer
        val scanner = analyzer.scanner as BarcodeScanner
        val zoomFlow = analyzer.zoomFlow as MutableState<*>
        val selectedCamera = analyzer.selectedCamera as MutableState<*>
        val zoom = analyzer.zoom as MutableState<*>
        val recordingTrigger = analyzer.recordingTrigger as ZoomSteps
        val isRecording = zoomFlow.value as Boolean
        val cameraItem = selectedCamera.value as (Any?) -> Any?
        val onZoomChange = SwitchInvoker(
            22,
            zoom,
            recordingTrigger,
        )
        val onCameraListUpdate = ActionRunner(
            0,
            zoom,
            recordingTrigger,
        )
        val image = imageProxy.image
        // A frame is analyzed only when it has an image and the flag in `zoomFlow` is true. Every
        // other frame is closed at once. Analyzed frames are closed by the completion listener
        // instead, so each proxy is closed exactly once.
        if (image != null && isRecording) {
            val rotationDegrees = imageProxy.imageInfo.rotationDegrees
            // Rotations of 0 or 180 keep the width, while 90 or 270 swap in the height.
            val rotatedWidth = if (rotationDegrees % 180 == 0) imageProxy.width else imageProxy.height
            scanner.process(InputImage.fromMediaImage(image, rotationDegrees))
                .addOnSuccessListener(
                    CallbackAdapter(ScanResultHandler(cameraItem, rotatedWidth, onZoomChange, onCameraListUpdate), 22),
                )
                .addOnCompleteListener(CallbackAdapter(imageProxy, 23))
        } else {
            imageProxy.close()
        }
    }


    override fun onComplete(it: Task<Any?>) {
        val imageProxy = target as ImageProxy
        imageProxy.close()
    }

    override fun onFailure(it: Exception) {
        val oldAction = target as (Any?) -> Any?
        // Any failure, whatever its cause, reports the same fixed message.
        oldAction.invoke("The document scanner isn't available on this device. You can still add images from your gallery.")
    }

    /**
     * Kind 17 goes to SetupResultCallback. Every other kind, including 22 from `processImage`,
     * goes to ScanResultHandler (kinds 11 to 14 were library callbacks, now in src/main/raw).
     */
    override fun onSuccess(obj: Any?) {
        when (kind) {
            17 -> {
                val oldAction = target as SetupResultCallback
                oldAction.invoke(obj)
            }
            else -> {
                val oldAction = target as ScanResultHandler
                oldAction.invoke(obj)
            }
        }
    }

}
