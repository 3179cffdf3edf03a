package app.printer

import com.google.mlkit.vision.barcode.common.Barcode

class ScanResultHandler(
    private val onConfirmed: (String) -> Unit,
    private val viewWidth: Int,
    private val onCenterTap: (Float) -> Unit,
    private val onTapRejected: () -> Unit,
) : (List<Barcode>) -> Unit {
    override fun invoke(data: List<Barcode>) {
        val results = data
        // Only the first QR-format barcode counts; other formats in the list are ignored.
        val barcode: Barcode? = results.firstOrNull {
            it.format == Barcode.FORMAT_QR_CODE
        }
        // A null or blank raw value is treated as unreadable.
        val confirmedRaw: String? = barcode?.rawValue?.takeIf { it.isNotBlank() }

        if (confirmedRaw != null) {
            onConfirmed(confirmedRaw)
            return
        }

        if (barcode != null) {
            // A QR code was found but its value is unreadable: pass its width
            // relative to the view, when both are known.
            val box = barcode.boundingBox
            // viewWidth > 0 avoids dividing by zero. A box 270 px wide in a 1080 px view gives
            // 0.25.
            if (box != null && viewWidth > 0) {
                val ratio = box.width().toFloat() / viewWidth.toFloat()
                onCenterTap(ratio)
            } else {
                onTapRejected()
            }
            return
        }

        // The frame had no QR code at all.
        onTapRejected()
    }
}
