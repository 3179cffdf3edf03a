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
            failureCode = EvidenceRepository.PAPER_JAM,
            headline = "Paper jam",
            detail = "Clear the jammed paper from the printer, then resume.",
        )
        reasons.contains("media-empty") || reasons.contains("media-needed") ||
            reasons.contains("input-tray-missing") -> PrinterStopReason(
            failureCode = EvidenceRepository.PAPER_OUT,
            headline = "Out of paper",
            detail = "Refill the paper tray and the print will carry on.",
        )
        reasons.contains("cover-open") || reasons.contains("door-open") ||
            reasons.contains("interlock") -> PrinterStopReason(
            failureCode = EvidenceRepository.COVER_OPEN,
            headline = "A cover is open",
            detail = "Close the printer's cover or tray, then resume.",
        )
        // An empty supply is checked before a low one, so a string carrying both reports "Out of
        // toner".
        reasons.contains("toner-empty") || reasons.contains("marker-supply-empty") ->
            PrinterStopReason(
                failureCode = EvidenceRepository.TONER,
                headline = "Out of toner",
                detail = "The cartridge is empty. A staff member may need to replace it.",
            )
        reasons.contains("toner-low") || reasons.contains("marker-supply-low") ->
            PrinterStopReason(
                failureCode = EvidenceRepository.TONER,
                headline = "Toner running low",
                detail = "Print quality may be faint. You can carry on or ask staff to swap the cartridge.",
            )
        reasons.contains("offline") || reasons.contains("shutdown") ||
            reasons.contains("paused") -> PrinterStopReason(
            failureCode = EvidenceRepository.OFFLINE,
            headline = "Printer stopped",
            detail = "The printer went offline or was paused. Check it's on and ready.",
        )
        // Any other reason gets a generic stop modal.
        else -> PrinterStopReason(
            failureCode = EvidenceRepository.OTHER,
            headline = "The printer stopped",
            detail = "Something interrupted the print. Check the machine, then resume or start over.",
        )
    }
}
