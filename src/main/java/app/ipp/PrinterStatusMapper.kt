package app.ipp

/**
 * Maps a printer-reported `printer-state-reasons` string into a
 * [PrinterStopReason] for the app's own clear-language modal.
 *
 * Returns `null` for a blank string, `none` and `job-completed-successfully`.
 * Jam, out of paper, cover open, toner and offline reasons map to their own
 * stop; any other reason maps to a generic stop. Matching is a substring
 * search on the lowercased string.
 */
fun toErrorInfo(stateReasons: String?): PrinterStopReason? {
    // A null input becomes an empty string, which the blank check below turns into null.
    val reasons = stateReasons?.lowercase().orEmpty()
    // `none` only matches the whole string. `job-completed-successfully` anywhere suppresses the
    // modal, even alongside other reasons.
    if (reasons.isBlank() || reasons == "none" ||
        reasons.contains("job-completed-successfully")) return null

    // The first matching branch wins, so the order is a priority. `media-empty-error
    // cover-open-warning` shows "Out of paper", and `toner-low cover-open` shows the cover modal.
    return when {
        reasons.contains("jam") -> PrinterStopReason(
            PrinterStopKind.PAPER_JAM,
            "Paper jam",
            "Clear the jammed paper from the printer, then resume.",
        )
        reasons.contains("media-empty") || reasons.contains("media-needed") ||
            reasons.contains("input-tray-missing") -> PrinterStopReason(
            PrinterStopKind.PAPER_OUT,
            "Out of paper",
            "Refill the paper tray and the print will carry on.",
        )
        reasons.contains("cover-open") || reasons.contains("door-open") ||
            reasons.contains("interlock") -> PrinterStopReason(
            PrinterStopKind.COVER_OPEN,
            "A cover is open",
            "Close the printer's cover or tray, then resume.",
        )
        // An empty supply is checked before a low one, so a string carrying both reports "Out of
        // toner".
        reasons.contains("toner-empty") || reasons.contains("marker-supply-empty") ->
            PrinterStopReason(
                PrinterStopKind.TONER,
                "Out of toner",
                "The cartridge is empty. A staff member may need to replace it.",
            )
        reasons.contains("toner-low") || reasons.contains("marker-supply-low") ->
            PrinterStopReason(
                PrinterStopKind.TONER,
                "Toner running low",
                "Print quality may be faint. You can carry on or ask staff to swap the cartridge.",
            )
        reasons.contains("offline") || reasons.contains("shutdown") ||
            reasons.contains("paused") -> PrinterStopReason(
            PrinterStopKind.OFFLINE,
            "Printer stopped",
            "The printer went offline or was paused. Check it's on and ready.",
        )
        // Any other reason gets a generic stop modal.
        else -> PrinterStopReason(
            PrinterStopKind.OTHER,
            "The printer stopped",
            "Something interrupted the print. Check the machine, then resume or start over.",
        )
    }
}
