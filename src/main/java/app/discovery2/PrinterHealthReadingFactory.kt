/*
 * Turns an optional printer attributes snapshot into a health reading. A null snapshot means
 * unreachable. Otherwise paper state comes from the state reasons, toner from the supplies, and
 * status and error from paper state and printer state together.
 */
package app.discovery2

import app.ipp.PaperState
import app.ipp.PrinterAttributes
import app.ipp.toErrorInfo
import app.models.PrinterState

object PrinterHealthReadingFactory {
    fun fromSnapshot(snapshot: PrinterAttributes?): PrinterHealthReading {
        if (snapshot == null) return PrinterHealthReading(reachable = false, tonerPercent = null, paperState = null, status = null, error = null)

        val errorInfo = toErrorInfo(snapshot.stateReasons)
        // Null reasons leave paperState null. Matching ignores case, and empty wins over low, so
        // "media-low,media-empty" gives EMPTY. Any other string yields OK, including blank or
        // "none".
        val paperState = snapshot.stateReasons?.let { reasons ->
            val lower = reasons.lowercase()
            when {
                "media-empty" in lower || "media-needed" in lower || "input-tray-missing" in lower -> PaperState.EMPTY
                "media-low" in lower -> PaperState.LOW
                lower.isNotBlank() && lower != "none" -> PaperState.OK
                else -> PaperState.OK
            }
        }

        // Supplies that are not waste containers, drums or other maintenance parts;
        // falls back to supplies without a type.
        fun norm(t: String) =
            t.lowercase().replace("-", "").replace("_", "")

        // norm strips hyphens and underscores, so "waste-toner" becomes "wastetoner" before the
        // checks; a supply whose type is null is dropped here.
        val tonerCandidates = snapshot.supplies.filter { s ->
            val t = s.type?.let(::norm) ?: return@filter false
            !t.startsWith("waste") &&
                t != "opc" &&
                "photoconductor" !in t &&
                "drum" !in t &&
                "fuser" !in t &&
                "cleaner" !in t &&
                "transfer" !in t &&
                "developer" !in t &&
                "staple" !in t &&
                "bindingsupply" !in t
        }
        // Only when no candidate passes are supplies with a null or blank type used instead.
        val tonerSupplies = tonerCandidates.ifEmpty { snapshot.supplies.filter { it.type.isNullOrBlank() } }
        // Negative levels are skipped; the first usable supply in list order gives the result,
        // else null.
        val tonerPercent = tonerSupplies.mapNotNull { supply ->
            if (supply.level < 0) {
                null
            } else {
                // A missing or non-positive highLevel counts as 100, and the product is computed
                // as a Long: level 45 of 60 gives 4500 / 60 = 75, and level 150 of 100 clamps to
                // 100.
                val maxLevel = supply.highLevel?.let { candidate -> if (candidate <= 0) null else candidate } ?: 100
                ((supply.level.toLong() * 100) / maxLevel).toInt().coerceIn(0, 100)
            }
        }.firstOrNull()

        return PrinterHealthReading(
            reachable = true,
            tonerPercent = tonerPercent,
            paperState = paperState?.name,
            status = when {
                // Order matters: an empty tray reports OUT_OF_PAPER even when the printer is
                // stopped.
                paperState == PaperState.EMPTY -> "OUT_OF_PAPER"
                snapshot.state == PrinterState.STOPPED -> "ERROR"
                snapshot.state == PrinterState.PROCESSING -> "BUSY"
                else -> "ONLINE"
            },
            error = if (snapshot.state == PrinterState.STOPPED || paperState == PaperState.EMPTY) {
                // Null when toErrorInfo yields nothing for the reasons.
                errorInfo?.let { "${it.title}: ${it.detail}" }
            } else null,
        )
    }
}
