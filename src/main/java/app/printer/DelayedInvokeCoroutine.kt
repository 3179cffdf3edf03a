package app.printer

import androidx.compose.runtime.State
import kotlinx.coroutines.delay

// Keeps a connected result on screen for a moment (longer when it carries a note),
// then calls onDismiss.
suspend fun delayedInvokeCoroutine(onDismiss: () -> Unit, stateHolder: State<ScanPrinterUiState>) {
    // The stage is read once; any stage other than ConnectedState returns without calling
    // onDismiss.
    val stage = stateHolder.value.stage
    if (stage is ConnectedState) {
        val delayMs = if (stage.note == null) 700L else 2600L
        delay(delayMs)
        onDismiss.invoke()
    }
}
