/*
 * Scans a printer's QR code through CameraX and shows the scan's progress from ScanViewModel.
 * ScanPrinterScreen asks for the camera permission first, then stacks the preview under a status
 * card and the Scan again or Cancel buttons the current stage calls for. ScanCameraPreview builds
 * one FrameAnalyzer that passes confirmed codes to onPayloadScanned and steps through preset zoom
 * levels when frames hold no readable code. The camera is bound asynchronously once the camera
 * provider is ready, and the analyzer and its executor are released when the preview leaves
 * composition. scanStatusText turns each stage into the message shown to the user.
 */
package screens

import android.Manifest
import android.os.SystemClock
import androidx.camera.core.Camera
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import app.analysis.FrameAnalyzer
import app.printer.CameraBindTask
import app.printer.ConnectedState
import app.printer.ConnectingState
import app.printer.FailedState
import app.printer.JobRecord
import app.printer.ScanResultHandler
import app.printer.ScanStage
import app.printer.ScanViewModel
import app.printer.ZoomSteps
import app.printer.delayedInvokeCoroutine
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import java.util.concurrent.Executors

/**
 * Route `printers/scan`: reads the QR code on a printer with the camera and resolves it to a
 * printer. A confirmed printer closes the screen through [onBack].
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ScanPrinterScreen(
    onBack: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenPrintProgress: (String) -> Unit,
    onOpenScanner: () -> Unit,
    viewModel: ScanViewModel = hiltViewModel(),
) {
    // Kept as a State object rather than delegated, so the same holder can be passed to
    // delayedInvokeCoroutine as well as read here.
    val uiState = viewModel.uiState.collectAsState()
    val cameraPermission = rememberPermissionState(Manifest.permission.CAMERA)
    // A connected result stays on screen for a moment, then the screen closes.
    LaunchedEffect(uiState.value.stage) { delayedInvokeCoroutine(onBack, uiState) }

    Box(modifier = Modifier.fillMaxSize()) {
        // Until the permission is granted only the request card is shown.
        if (!cameraPermission.status.isGranted) {
            Column(
                modifier = Modifier.align(Alignment.Center).fillMaxWidth().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text("Camera access needed", style = MaterialTheme.typography.titleMedium)
                Text(
                    "Inkwell uses the camera only to read the QR code on a printer.",
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                )
                // Launches the system permission dialog; once it is granted the status changes and
                // the screen recomposes into the camera branch.
                Button(onClick = { cameraPermission.launchPermissionRequest() }) { Text("Allow camera") }
            }
        } else {
            // The when in scanStatusText covers JobRecord without an else, so these six stages are
            // the only ones the screen has to handle.
            val stage = uiState.value.stage
            // The camera stops reading codes once one was confirmed or the scan failed.
            val paused = stage is ConnectedState || stage is FailedState
            // The preview stays composed while paused, so the camera keeps running and only the
            // delivery of codes stops.
            ScanCameraPreview(paused, viewModel::onPayloadScanned)
            Column(
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Surface(shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surface) {
                    Text(
                        scanStatusText(stage),
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center,
                    )
                }
                // Scan again appears only after a failure.
                if (stage is FailedState) {
                    OutlinedButton(
                        onClick = viewModel::scanAgain,
                        modifier = Modifier.fillMaxWidth().height(52.dp),
                        shape = MaterialTheme.shapes.medium,
                    ) { Text("Scan again") }
                }
                // Cancel is hidden while the code is being resolved or the printer connected.
                val busy = stage == ScanStage.RESOLVING || stage == ScanStage.VERIFYING || stage is ConnectingState
                // Cancel is therefore shown only in the idle and failed stages.
                if (!busy && stage !is ConnectedState) {
                    OutlinedButton(
                        onClick = onBack,
                        modifier = Modifier.fillMaxWidth().height(52.dp),
                        shape = MaterialTheme.shapes.medium,
                    ) { Text("Cancel") }
                }
            }
        }
    }
}

/** The camera preview; each QR code read is passed to [onCodeScanned] unless [paused]. */
@Composable
private fun ScanCameraPreview(paused: Boolean, onCodeScanned: (String) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The analyzer is built once in remember, so these updated states let its callbacks read the
    // latest paused flag and handler without rebuilding it.
    val currentPaused by rememberUpdatedState(paused)
    val currentOnCode by rememberUpdatedState(onCodeScanned)
    // Null until a bound camera is stored in it; every zoom call checks for null first and does
    // nothing without a camera.
    val cameraState = remember { mutableStateOf<Camera?>(null) }
    val zoomSteps = remember { ZoomSteps() }
    // Handed to the bind task but not read or changed anywhere else in this composable.
    val torchState = remember { mutableStateOf(false) }
    // Frames are analysed on this single thread rather than the main thread; the executor is shut
    // down on dispose.
    val executor = remember { Executors.newSingleThreadExecutor() }
    // zoomCallback returns true only when a camera exists, because the safe call yields null
    // without one.
    val analyzer = remember {
        FrameAnalyzer(
            // ML Kit asks for more zoom when a code is too small to read.
            zoomCallback = { ratio -> cameraState.value?.cameraControl?.setZoomRatio(ratio) != null },
            maxZoomRatio = 4.0f,
            onBarcodes = ScanResultHandler(
                onConfirmed = { if (!currentPaused) currentOnCode(it) },
                viewWidth = 0,
                onCenterTap = {},
                // A frame with no readable QR code moves to the next preset zoom, at most every 1400 ms
                // (the first commit's app/printer/ActionRunner, case 0).
                onTapRejected = {
                    val camera = cameraState.value
                    val now = SystemClock.elapsedRealtime()
                    val zoom = camera?.cameraInfo?.zoomState?.value
                    if (camera != null && zoom != null && now >= zoomSteps.startTime && now - zoomSteps.endTime >= 1400L) {
                        // The index cycles through four presets: after 3 it wraps to 0. Each
                        // preset is clamped to the camera's minimum and to the lower of 4.0 and
                        // the camera's maximum, so a preset of 5 on a camera with a maximum of 8
                        // becomes 4.
                        zoomSteps.index = (zoomSteps.index + 1) % 4
                        camera.cameraControl.setZoomRatio(
                            ZoomSteps.zoomValues[zoomSteps.index].coerceIn(zoom.minZoomRatio, minOf(4.0f, zoom.maxZoomRatio)),
                        )
                        // Recording the time of the step starts the 1400 ms wait before the next
                        // one.
                        zoomSteps.endTime = now
                    }
                },
            ),
        )
    }
    // Runs once per entry into composition; leaving it closes the analyzer and stops accepting new
    // analysis work.
    DisposableEffect(Unit) {
        onDispose {
            analyzer.close()
            executor.shutdown()
        }
    }
    // The factory runs once, so the view and camera binding are not redone on recomposition.
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            val view = PreviewView(context)
            // FILL_CENTER fills the view while keeping the aspect ratio.
            view.scaleType = PreviewView.ScaleType.FILL_CENTER
            val providerFuture = ProcessCameraProvider.getInstance(context)
            // The camera is bound once the provider future completes, on the main executor.
            providerFuture.addListener(
                CameraBindTask(providerFuture, lifecycleOwner, cameraState, context, view, executor, analyzer, torchState),
                ContextCompat.getMainExecutor(context),
            )
            view
        },
    )
}

/**
 * Maps each stage to its status line; a connected stage's own note, when present, replaces the
 * default message.
 */
private fun scanStatusText(stage: JobRecord): String = when (stage) {
    ScanStage.IDLE -> "Point the camera at the QR code on the printer."
    ScanStage.RESOLVING -> "Looking up the printer…"
    ScanStage.VERIFYING -> "Checking that the printer's Wi-Fi is on…"
    is ConnectingState -> "Connecting to ${stage.printerName}…"
    is ConnectedState -> stage.note ?: "Connected to ${stage.printerName}."
    is FailedState -> stage.detail
}
