/*
 * Turns one target object into a Play services task listener, casting target to the type that each
 * callback needs: completion closes a camera frame, failure passes a fixed message to a
 * one-argument function, and success picks its handler by kind. Each instance holds only its own
 * target, so a task chain gets one instance per listener.
 */
package app.scanner

import androidx.camera.core.ImageProxy
import app.printer.ScanResultHandler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.common.Barcode
import com.zaltevik.print.setup.SetupResultCallback

class CallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : OnSuccessListener<Any?>,
    OnFailureListener,
    OnCompleteListener<Any?> {

    override fun onComplete(it: Task<Any?>) {
        // Completion fires whether the task succeeded or failed, so the frame is closed either
        // way; a target that is not an ImageProxy throws ClassCastException here.
        val imageProxy = target as ImageProxy
        imageProxy.close()
    }

    override fun onFailure(it: Exception) {
        val oldAction = target as (Any?) -> Any?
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
                // The list cast is unchecked, so a non-list result throws here while wrong element
                // types surface only inside the handler.
                oldAction.invoke(obj as List<Barcode>)
            }
        }
    }

}
