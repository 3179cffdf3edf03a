package app.assistant

import app.ipp.AttributeValue
import app.ipp.BoolValue
import app.ipp.IntValue
import app.ipp.RawValue
import app.ipp.ResolutionValue
import app.ipp.TextValue
import app.support.chat.SupportBotViewModel

/** Runs one of several callbacks, chosen by [kind], against [target]. */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {


    /**
     * The cast applied to target depends on kind, so a target of the wrong type for its kind
     * throws ClassCastException when invoked.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            (target as SupportBotViewModel).sendMessage(arg as String)
            Unit
        }
        4 -> when (val metric = arg as AttributeValue) {
            is IntValue -> metric.value.toString()
            is TextValue -> metric.value
            is BoolValue -> metric.value.toString()
            is ResolutionValue -> "${metric.horizontal}x${metric.vertical}${if (metric.unitsPerInch) "dpi" else "dpcm"}"
            is RawValue -> "<${metric.bytes.size} bytes>"
            // AttributeValue is an open interface here; the five kinds above are all IppClient decodes.
            else -> metric.toString()
        }
        // The other kinds were library callbacks (src/main/raw/app/assistant/CallbackDispatcher.kt), where the app
        // kinds 11, 12, 14, 18-20, 22-24, 26, 27 stand too: the types they name exist nowhere.
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
