/*
 * Binds the back camera's preview and frame analysis to a lifecycle, then publishes the bound
 * camera and its torch state into Compose state and adds pinch-zoom and tap-to-focus to the
 * preview view. run() waits for the camera provider, builds the Preview and ImageAnalysis use
 * cases, unbinds everything, and binds both use cases in one call. Listeners are attached only
 * after a camera exists. Every step sits inside runCatching, so a failure before the bind leaves
 * cameraState untouched and nothing reaches the caller.
 */
package app.printer

import android.content.Context
import android.util.Size
import android.view.ScaleGestureDetector
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.analysis.FrameAnalyzer
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService

/**
 * run() writes cameraState and torchState, and analyzer callbacks run on executor rather than on
 * the caller's thread.
 */
class CameraBindTask(
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val lifecycleOwner: LifecycleOwner,
    private val cameraState: MutableState<Camera?>,
    private val context: Context,
    private val previewView: PreviewView,
    private val executor: ExecutorService,
    private val analyzer: FrameAnalyzer,
    private val torchState: MutableState<Boolean>,
) : Runnable {
    override fun run() {
        // The Result is discarded, so exceptions from the future, the builders or binding end the
        // task silently.
        runCatching {
            // Future.get() blocks this thread until the provider is ready, and it throws if the
            // future failed.
            val cameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(previewView.surfaceProvider)

            // Analysis frames target 1920x1080; only the latest frame is kept.
            val resolutionSelector = ResolutionSelector.Builder()
                .setResolutionStrategy(
                    ResolutionStrategy(Size(1920, 1080), ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER)
                )
                .build()
            // If 1920x1080 is unsupported, the fallback rule tries the closest larger size before
            // any smaller one.
            val imageAnalysis = ImageAnalysis.Builder()
                .setResolutionSelector(resolutionSelector)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            // The executor must stay usable while analysis is bound, because every frame is handed
            // to analyzer on it.
            imageAnalysis.setAnalyzer(executor, analyzer)

            // We must unbind the use-cases before rebinding them.
            cameraProvider.unbindAll()

            // Binding both use cases together ties camera open and close to lifecycleOwner's
            // state.
            val camera = cameraProvider.bindToLifecycle(
                lifecycleOwner,
                CameraSelector.DEFAULT_BACK_CAMERA, // uses back facing camera
                preview,
                imageAnalysis
            )
            // This runs only after bindToLifecycle returns, so readers never see a camera that
            // failed to bind.
            cameraState.value = camera

            // The observer is tied to lifecycleOwner, and any state other than ON maps to false.
            camera.cameraInfo.torchState.observe(lifecycleOwner) { torchState.value = it == TorchState.ON }

            // Pinch-to-zoom and touch handling on the preview
            val focusImage = ScaleGestureDetector(
                context,
                ZoomScaleListener(camera)
            )
            // setOnTouchListener replaces any earlier listener, so repeated runs do not stack
            // handlers. The scale detector is built around ZoomScaleListener for the same camera.
            previewView.setOnTouchListener(
                TapToFocusListener(
                    focusImage,
                    previewView,
                    camera
                )
            )
        }
    }
}
