/*
 * One adapter class implements many single-method callback interfaces and chooses what to do from
 * the type it casts target to and from the kind code given at construction. Each method casts
 * target to the type its interface needs, so a target, kind and method that do not match throw
 * ClassCastException. processImage drives a camera frame through barcode detection: it reads the
 * analyzer's state, closes frames it skips, and attaches a kind 22 adapter for results and a kind
 * 23 adapter for completion. A frame that is not skipped is closed only by that kind 23 completion
 * listener.
 */
package app.scanner

import analysis.ScanAnalyzer
import androidx.compose.runtime.MutableState
import app.assistant.SwitchInvoker
import app.printer.ActionRunner
import app.printer.ZoomSteps
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import com.zaltevik.print.MainActivity

import A0.M0_2
import B.L_2
import B.b0_2
import K0.p_2
import P.v_2
import android.content.Context
import java.util.concurrent.Executor
import kotlin.jvm.internal.t_2
import app.ui2.m_2
import app.print3.V_2
import A0.k0_2
import B.a0_2
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.SystemClock
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.nio.Buffer
import okhttp3.Call
import okhttp3.EventListener
import androidx.camera.core.ImageProxy
import androidx.core.splashscreen.SplashScreen
import app.printer.ScanResultHandler
import com.google.android.gms.tasks.OnSuccessListener
import z.e0_2

class CallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : a0_2,
    N1.j_2,
    E.a,
    p.a,
    EventListener.Factory,
    e.c_2,
    Y1.e_2,
    d5.d_2,
    OnSuccessListener<Any?>,
    a3.h,
    OnFailureListener,
    OnCompleteListener<Any?>,
    SplashScreen.KeepOnScreenCondition {

    /**
     * Kind is fixed at 3 here, with the argument stored in target after a cast to t_2.
     */
    constructor(fn: q7.e_2) : this(fn as t_2, 3)

    /**
     * Copies the incoming configuration with the context held in target, the same name and third
     * field, and true for the last two arguments. It then builds the result from that copy's five
     * fields.
     */
    override fun a(configuration: a3.g_2): a3.i_2 {
        val context = target as Context
        val name = configuration.b
        // A null or empty name throws before anything is built.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory."
            )
        }
        val noBackupConfiguration = a3.g_2(context, name, configuration.c, true, true)
        return b3.k_2(
            noBackupConfiguration.a,
            noBackupConfiguration.b,
            noBackupConfiguration.c,
            noBackupConfiguration.d,
            noBackupConfiguration.e,
        )
    }

    /**
     * Every call gets the same listener held in target, whatever the call, so all calls share one
     * instance.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * The function's result is cast to I4.a, so a different return type throws here rather than
     * inside the function.
     */
    override fun apply(input: Any?): I4.a {
        val function = target as M0_2
        return function.invoke(input) as I4.a
    }

    /**
     * Kind 0 closes any image it acquires, kind 21 passes the latest image on, and any other kind
     * delegates to target as z.V_2.
     */
    override fun c(imageReader: b0_2) {
        when (kind) {
            0 -> {
                try {
                    // An IllegalStateException from acquisition is swallowed without logging in
                    // this branch.
                    val acquired: AutoCloseable? = imageReader.c()
                    if (acquired != null) {
                        s7.a.j()
                        V_2.C("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $acquired")
                        acquired.close()
                    }
                } catch (e: IllegalStateException) {
                    // ignored
                }
            }
            21 -> {
                val zslControl = target as e4.b_2
                try {
                    val image = imageReader.c()
                    if (image != null) {
                        val zsl = zslControl.e as m_2
                        zsl.n(image)
                    }
                } catch (e: IllegalStateException) {
                    V_2.n(
                        "ZslControlImpl",
                        "Failed to acquire latest image IllegalStateException = ${e.message}"
                    )
                }
            }
            else -> {
                val node = target as z.V_2
                // The increment runs under node.a's lock and finishes before node.g receives the
                // reader.
                synchronized(node.a) {
                    node.c++
                }
                node.g(imageReader)
            }
        }
    }
    fun registerListener() {
        val observer = target as t_2
        // The current list is read and the new one assigned inside the same lock, so two calls
        // cannot both start from the same old list.
        synchronized(p_2.b) {
            p_2.g = d7.q_2.u0(p_2.g as List<Any?>, observer)
        }
    }

    override fun h(container: q3.i_2): Any? {
        // Kind 10 returns target itself without touching container.
        if (kind == 10) {
            return target
        }
        // Otherwise each dependency is looked up from container by class, and target is the key
        // for the executor lookup.
        val context = container.c(Context::class.java) as Context
        val timeBase = container.c(Y4.f_2::class.java) as Y4.f_2
        return k5.c_2(
            context,
            timeBase.e(),
            container.Q<k5.d_2>(k5.d_2::class.java),
            container.i<p5.b_2>(p5.b_2::class.java),
            container.e(target as d5.s_2<Any?>) as Executor,
        )
    }

    override fun i(result: Any?) {
        val state = target as k0_2
        // The function is read from the state on every call, so replacing state.value changes
        // which function gets later results.
        val itemAction = state.value as q7.c_2
        itemAction.invoke(result)
    }

    override fun o(completer: N1.i_2): Any? {
        // Each kind stores completer in its target and returns a label string; kinds not listed
        // fall to the s.i_2 branch.
        return when (kind) {
            1 -> {
                val future = target as J.k_2
                future.p = completer
                "SettableFuture hashCode: ${future.hashCode()}"
            }
            2 -> {
                val surfaceOutput = target as J.m_2
                surfaceOutput.U = completer
                "SurfaceOutputImpl close future complete"
            }
            6 -> {
                val implementation = target as v_2
                // This kind stores completer through set, unlike the plain field writes of the
                // other kinds.
                implementation.k.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
            19 -> {
                val session = target as s.k_2
                // Kind 19 does not store completer directly; it hands it, with the session, to a
                // task run on the session's own executor.
                session.b.execute(L_2(24, session, completer))
                "updateSessionConfigAsync"
            }
            else -> {
                val listener = target as s.i_2
                listener.c = completer
                "RequestCompleteListener[$listener]"
            }
        }
    }
    override fun apply_2(input: Any?): O.e_2 {
        // The function's result is cast to O.e_2, so a different return type throws here.
        val function = target as M0_2
        return function.invoke(input) as O.e_2
    }

    /**
     * Unlike the ImageProxy overload below, this one builds the detection input itself: it checks
     * the format, converts the frame, records frame metrics, checks detector state and size, and
     * then starts detection.
     */
    fun processImage(imageProxy: e0_2) {
        val analyzer = target as ScanAnalyzer
        val scanner = analyzer.scanner as x5.a
        val zoomFlow = analyzer.zoomFlow as k0_2
        val selectedCamera = analyzer.selectedCamera as k0_2
        val zoom = analyzer.zoom as k0_2
        val recordingTrigger = analyzer.recordingTrigger as ZoomSteps
        // Both casts throw if the states hold other types; frames are processed only while this
        // flag is true.
        val isRecording = zoomFlow.value as Boolean
        val cameraItem = selectedCamera.value as q7.c_2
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
        val image = imageProxy.b.C()
        if (image != null && isRecording) {
            val rotationDegrees = imageProxy.e.c()
            // At 90 degrees, 90 % 180 = 90, so imageProxy.Q is used. At 180 degrees, 180 % 180 =
            // 0, so imageProxy.f is kept.
            val keepsDimensions = rotationDegrees % 180 == 0
            val rotatedWidth = if (keepsDimensions) {
                imageProxy.f
            } else {
                imageProxy.Q
            }

            val elapsedRealtime = SystemClock.elapsedRealtime()
            B5.a.b(rotationDegrees)
            // The check passes only for the two formats named in the message, 256 and 35.
            com.google.android.gms.common.internal.F_2.a(
                "Only JPEG and YUV_420_888 are supported now",
                image.format == 256 || image.format == 35,
            )

            val rotationDims = rotationDegrees
            val planes = image.planes
            val imageByteBuffer: B5.a
            val frameSize: Int
            // JPEG frames are decoded and rotated into a bitmap, YUV frames are wrapped as they are
            if (image.format == 256) {
                // For JPEG, frameSize is the encoded byte count, taken as the single plane's
                // limit.
                frameSize = image.planes[0].buffer.limit()
                com.google.android.gms.common.internal.F_2.a(
                    "Only JPEG is supported now",
                    image.format == 256,
                )
                val data = image.planes
                // A JPEG must arrive as exactly one plane that holds the whole encoded image; any
                // other count throws before decoding.
                if (data == null || data.size != 1) {
                    throw IllegalArgumentException(
                        "Unexpected image format, JPEG should have exactly 1 image plane",
                    )
                }
                val buffer = data[0].buffer
                (buffer as Buffer).rewind()
                val totalSize = buffer.remaining()
                val byteArray = ByteArray(totalSize)
                buffer.get(byteArray)
                val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, totalSize)
                val width = bitmap.width
                val height = bitmap.height
                val newBitmap: Bitmap
                // At rotation 0 the bitmap is copied unchanged. Otherwise the matrix rotates it,
                // so a 640x480 image at 90 degrees becomes 480x640.
                if (rotationDims == 0) {
                    newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height)
                } else {
                    val matrix = Matrix()
                    matrix.postRotate(rotationDims.toFloat())
                    newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                }
                imageByteBuffer = B5.a(newBitmap)
            } else {
                // Each plane buffer is rewound so that wrapping reads it from the start.
                for (plane in planes) {
                    if (plane.buffer != null) {
                        (plane.buffer as Buffer).rewind()
                    }
                }
                val width = image.width
                val height = image.height
                val rotation = rotationDims
                imageByteBuffer = B5.a(image, width, height, rotation)
                // A 4:2:0 frame holds 1.5 bytes per first-plane byte, so a first-plane limit of
                // 307200 gives 307200 * 3 / 2 = 460800.
                frameSize = image.planes[0].buffer.limit() * 3 / 2
            }
            val outRotation = rotationDims
            val format = image.format
            val height = image.height
            val width = image.width
            // Metrics use the source image's format and unrotated dimensions, not those of a
            // rotated bitmap.
            zzmu.zza(
                zzms.zzb("vision-common"),
                format,
                5,
                elapsedRealtime,
                height,
                width,
                frameSize,
                outRotation,
            )

            val scannerImpl: C5.b_2 = scanner as A5.e_2
            val optionalModuleTask: Task<Any?>
            // The closed check, the size check and the dispatch all run while holding
            // scannerImpl's monitor. Each outcome becomes a Task, so the chain below is attached
            // the same way in every case.
            synchronized(scannerImpl) {
                if (scannerImpl.a_3.get()) {
                    optionalModuleTask = Tasks.forException(
                        r5.a("This detector is already closed!", 14),
                    )
                } else if (
                    imageByteBuffer.c < 32 ||
                    imageByteBuffer.d < 32
                ) {
                    optionalModuleTask = Tasks.forException(
                        r5.a(
                            "InputImage width and height should be at least 32!",
                            3,
                        ),
                    )
                } else {
                    optionalModuleTask = scannerImpl.b.a(
                        scannerImpl.d,
                        C5.e_2(scannerImpl, imageByteBuffer),
                        scannerImpl.c.token,
                    ) as Task<Any?>
                }
            }

            // A failed task skips the onSuccessTask step and the success listener, but the kind 23
            // completion listener still closes the frame.
            val onSuccessTask = A5.c_2()
            onSuccessTask.a_3 = scannerImpl
            optionalModuleTask.onSuccessTask(onSuccessTask)
                .addOnSuccessListener(
                    CallbackAdapter(ScanResultHandler(cameraItem, rotatedWidth, onZoomChange, onCameraListUpdate), 22),
                )
                .addOnCompleteListener(CallbackAdapter(imageProxy, 23))
        } else {
            // Nothing else is attached on this path, so a skipped frame must be closed here.
            imageProxy.close()
        }
    }

    override fun onSuccess(obj: Any?) {
        when (kind) {
            // Only kinds 11 to 14 pass the result on, to target cast as g2.d_2; other kinds return
            // with no effect.
            11,
            12,
            13,
            14,
            -> {
                val oldAction = target as g2.d_2
                oldAction.invoke(obj)
            }
        }
    }

    override fun onFailure(e: Exception) {
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // Completion fires after success or failure, so a kind 23 target is closed however
            // detection ends.
            23 -> {
                val frame = target as AutoCloseable
                frame.close()
            }
        }
    }

    // The app's splash condition (MainActivity.isAppLoading, which exists nowhere; MainActivity keeps the splash
    // up itself) and its first QR frame analysis (on ScanAnalyzer, SwitchInvoker, ActionRunner, which exist
    // nowhere; the QR screen analyses frames with app.analysis.FrameAnalyzer), moved whole from the app's part:
    override fun shouldKeepOnScreen(): Boolean {
        // The splash stays on screen while this returns true; the answer comes from the activity
        // held in target.
        return MainActivity.isAppLoading(target as MainActivity)
    }


    /**
     * Passes the frame to the scanner directly as a media image with its rotation, with no
     * conversion here.
     */
    fun processImage(imageProxy: ImageProxy) {
        val analyzer = target as ScanAnalyzer
        val scanner = analyzer.scanner as BarcodeScanner
        val zoomFlow = analyzer.zoomFlow as MutableState<*>
        val selectedCamera = analyzer.selectedCamera as MutableState<*>
        val zoom = analyzer.zoom as MutableState<*>
        val recordingTrigger = analyzer.recordingTrigger as ZoomSteps
        val isRecording = zoomFlow.value as Boolean
        // The cast checks only that the value is a one-argument function, because its parameter
        // types are erased.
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
        if (image != null && isRecording) {
            val rotationDegrees = imageProxy.imageInfo.rotationDegrees
            // Rotations of 0 or 180 keep the width, while 90 or 270 swap in the height.
            val rotatedWidth = if (rotationDegrees % 180 == 0) imageProxy.width else imageProxy.height
            // The frame stays open until detection completes, because the scanner reads from the
            // same media image.
            scanner.process(InputImage.fromMediaImage(image, rotationDegrees))
                .addOnSuccessListener(
                    CallbackAdapter(ScanResultHandler(cameraItem, rotatedWidth, onZoomChange, onCameraListUpdate), 22),
                )
                .addOnCompleteListener(CallbackAdapter(imageProxy, 23))
        } else {
            imageProxy.close()
        }
    }

}
