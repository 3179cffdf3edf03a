/*
 * Shows one printer's live state: the job printing now (if any), the waiting items and a waiting
 * count.
 */
package app.models

data class PrinterLiveQueue(
    val printerId: String,
    val printerName: String,
    val currentlyPrinting: LiveQueueActiveJob?,
    val queue: ArrayList<LiveQueueItem>,
    val totalWaiting: Int,
)
