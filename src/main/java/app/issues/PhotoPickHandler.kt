/*
 * Acts as a one-argument callback in one of two modes, chosen by which constructor runs. Mode 0
 * reads a Boolean result and, when it is true, sends the URI held in `uriState` to `addPhotos`.
 * Mode 1 sends the argument to `selectOrder`. Both modes then reset `uriState`.
 */
package app.issues

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.models.ReportableJob

/** Kind 0 handles the camera result for the pending photo uri; kind 1 handles a picked order. */
class PhotoPickHandler : (Any?) -> Unit {
    val kind: Int
    val uriState: MutableState<Any?>
    val listener: ReportViewModel

    constructor(uriState: MutableState<Any?>, listener: ReportViewModel) {
        kind = 0
        this.uriState = uriState
        this.listener = listener
    }

    /**
     * The swapped parameter order is the only thing that selects mode 1.
     */
    constructor(listener: ReportViewModel, uriState: MutableState<Any?>) {
        kind = 1
        this.listener = listener
        this.uriState = uriState
    }

    override fun invoke(p1: Any?) {
        if (kind == 0) {
            // Throws `ClassCastException` if the argument is not a Boolean; the cast in mode 1
            // behaves the same way.
            val granted = p1 as Boolean
            if (granted) {
                (uriState.value as Uri?)?.let { uri ->
                    listener.addPhotos(listOf(uri.toString()))
                }
            }
            // The URI is cleared whether the result is true or false.
            uriState.value = null
        } else {
            listener.selectOrder(p1 as ReportableJob)
            uriState.value = false
        }
    }
}
