package app.print.ui3

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import app.scanner.ScanningResult

/**
 * Callback adapter: [kind] selects how the received value is converted before it is passed to [callback].
 */
class ResultForwarder(
    val kind: Int,
    val callback: ((Any) -> Unit)?,
) : Function1<Any, Unit> {

    /**
     * The runtime type of value must match kind: a list of Uri for 0, 1, 3 and 4, a String for 2,
     * and an ActivityResult for anything else. A mismatch throws ClassCastException.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val uris = value as List<Uri>
                // An empty list never reaches the callback. This differs from the scanner branch,
                // which forwards an empty list.
                if (uris.isNotEmpty()) {
                    // Kinds 0, 1, 2 and the scanner branch throw NullPointerException when
                    // callback is null. Kinds 3 and 4 skip it silently.
                    callback!!.invoke(uris.map { it.toString() })
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val uris = value as List<Uri>
                if (uris.isNotEmpty()) {
                    callback!!.invoke(uris.map { it.toString() })
                }
            }
            2 -> {
                val text = value as String
                callback!!.invoke(text.uppercase())
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val uris = value as List<Uri>
                if (uris.isNotEmpty()) {
                    callback?.invoke(uris.map { it.toString() })
                }
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val uris = value as List<Uri>
                if (uris.isNotEmpty()) {
                    callback?.invoke(uris.map { it.toString() })
                }
            }
            else -> {
                // Scanner activity result: forwards the scanned items as strings, or nothing if cancelled
                val result = value as ActivityResult
                // A cancelled result, or one with no data or extra, still forwards an empty list.
                var uris: List<String> = emptyList()
                if (result.resultCode == Activity.RESULT_OK) {
                    val scanningResult = result.data?.getParcelableExtra<ScanningResult>("extra_scanning_result")
                    uris = (scanningResult?.items ?: emptyList()).map { it.uri.toString() }
                }
                callback!!.invoke(uris)
            }
        }
    }
}
