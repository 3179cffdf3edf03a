/*
 * Builds a preview use case fed by previewView's surface provider and an analysis use case whose
 * options carry Size(1920, 1080) and a FrameAnalyzer. It then unbinds everything inside a trace
 * section, binds both use cases to lifecycleOwner and stores the result in cameraState. After
 * binding, a torch observer feeds torchState, and pinch and tap listeners go on the preview view.
 * All steps run inside runCatching, so an exception ends the task silently.
 */
package app.printer

import A0.k0_2
import B.V_2
import B.Y_2
import B.Z_2
import B.n0_2
import B.o0_2
import android.content.Context
import android.os.Trace
import android.util.Size
import android.view.ScaleGestureDetector
import app.analysis.FrameAnalyzer
import app.scanner.CallbackAdapter
import app.zoom.ZoomCallback
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ExecutorService
import z.a0_2

/**
 * cameraState is written by run() and is also handed to the analyzer, so both share the same
 * holder.
 */
class CameraBindTask(
    private val cameraProviderFuture: E.b_2,
    private val lifecycleOwner: LifecycleOwner,
    private val cameraState: k0_2,
    private val context: Context,
    private val previewView: P.k_2,
    private val executor: ExecutorService,
    private val zoomCallback: ZoomCallback,
    private val zoomState: k0_2,
    private val linearZoomState: k0_2,
    private val focusCallback: ZoomSteps,
    private val torchState: k0_2
) : Runnable {
    override fun run() {
        runCatching {
            // If the future yields another type, the cast throws, runCatching swallows it and
            // nothing is bound.
            val cameraProvider = cameraProviderFuture.get() as O.e_2

            val previewBuilder = z.s_2(1)
            // The builder's options become a config that is passed to Y_2.e before the use case is
            // built from it. The analysis config below follows the same order.
            val previewConfig = o0_2(n0_2.g(previewBuilder.a))
            Y_2.e(previewConfig)
            val preview = a0_2(previewConfig)
            preview.p = a0_2.w
            preview.C(previewView.surfaceProvider)

            val imageAnalysisBuilder = N.e_2()
            val resolutionSelector = M.b_2(M.a.a, M.c_2(Size(1920, 1080)), null)
            // Both options must be written to the builder before the config below is built from
            // its options.
            imageAnalysisBuilder.b.w(Z_2.w, resolutionSelector)
            imageAnalysisBuilder.b.w(V_2.b, 0)
            val imageAnalysisConfig = V_2(n0_2.g(imageAnalysisBuilder.b))
            Y_2.e(imageAnalysisConfig)
            val imageAnalysis = z.C_2(imageAnalysisConfig)
            // Until the bind below stores a new camera, cameraState still holds its initial or
            // earlier value.
            val callback = FrameAnalyzer(
                zoomCallback,
                zoomState,
                linearZoomState,
                cameraState,
                focusCallback
            )
            // Holding imageAnalysis.p makes registration, the null test and storing q one step.
            // m() runs only when no callback was stored before. The callback is wrapped by A.d_2
            // with 25 before being given to o.i with the executor.
            synchronized(imageAnalysis.p) {
                imageAnalysis.o.i(executor, A.d_2(callback, 25))
                if (imageAnalysis.q == null) {
                    imageAnalysis.m()
                }
                imageAnalysis.q = callback
            }

            // We must unbind the use-cases before rebinding them.
            Trace.beginSection(D.k_2.Q0("CX:unbindAll"))
            // try/finally keeps beginSection and endSection paired on this thread even if an
            // unbind call throws.
            try {
                s7.a.j()
                O.e_2.b(cameraProvider, 0)
                cameraProvider.c.z()
            } finally {
                Trace.endSection()
            }

            val camera = cameraProvider.c(
                lifecycleOwner,
                z.o_2.c, // uses back facing camera
                preview,
                imageAnalysis
            )
            // Set only after the bind call returns a camera.
            cameraState.value = camera

            // Values are observed against lifecycleOwner and passed through a CallbackAdapter
            // built with 8 and torchState.
            camera.c.a0
                .b
                .k().observe(
                    lifecycleOwner,
                    ScanScreen_FunctionObserver(
                        CallbackAdapter(
                            8,
                            torchState
                        )
                    )
                )

            // Pinch-to-zoom and touch handling on the preview
            val focusImage = ScaleGestureDetector(
                context,
                ZoomScaleListener(camera)
            )
            // The scale detector wraps ZoomScaleListener(camera), and the tap listener receives it
            // together with the same camera.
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
