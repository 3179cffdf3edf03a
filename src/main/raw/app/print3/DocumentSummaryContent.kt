/*
 * Renders a print job's summary in Compose, in one of two layouts chosen by compact. Both layouts
 * show the document name and one meta line beside a FileIcon. The meta line is built from the file
 * kind, a size and a page count. The full layout adds a circular badge, a divider and three
 * DetailRows for the count printed, the payment and the print time. The payments icon is built
 * from path data on first use and is kept in cachedPaymentsIcon.
 */
package app.print3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import components.DetailRow
import components.FileIcon
import components.formatFileSize
import app.print.PrintJob
import money.formatAmount
import theme.LocalAppColors
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Summary of a print job: the file row with name and details, then the pages printed, the amount
 * and the printed-on date. With [compact] only the file row is shown.
 */
@Composable
fun DocumentSummaryContent(
    printJob: PrintJob,
    kind: FileKind,
    compact: Boolean = false
) {
    // Prefers the length of the file at filePath when it exists on disk, else the stored fileSize;
    // an existing empty file gives 0, which drops the size from the meta line.
    val fileSize = File(printJob.filePath).takeIf { it.exists() }?.length() ?: printJob.fileSize
    // The when is used as an expression, so it must name every FileKind; a new kind fails to
    // compile until it gets a label here.
    val formatLabel = when (kind) {
        FileKind.PDF -> "PDF"
        FileKind.Image -> "Image"
        FileKind.Presentation -> "Presentation"
        FileKind.Document -> "Document"
    }
    // Parts are joined by a spaced bullet and skipped when zero: a Presentation of 3 pages gives
    // "Presentation  •  <size>  •  3 slides", and 1 page gives "1 slide".
    val meta = buildString {
        append(formatLabel)
        if (fileSize > 0) append("  •  ${formatFileSize(fileSize)}")
        if (printJob.totalPages > 0) {
            val unit = if (kind == FileKind.Presentation) "slide" else "page"
            append("  •  ${printJob.totalPages} $unit${if (printJob.totalPages == 1) "" else "s"}")
        }
    }

    // The compact layout uses smaller padding and a 40 dp icon, with no badge and no detail rows.
    if (compact) {
        Row(
            modifier = Modifier.padding(14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            FileIcon(printJob.documentName, size = 40)
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = printJob.documentName,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // Unlike the full layout, this meta line has no line limit, so it wraps instead of
                // ending in an ellipsis.
                Text(
                    text = meta,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    } else {
        Column {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                FileIcon(printJob.documentName, size = 48)
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = printJob.documentName,
                        style = MaterialTheme.typography.bodyLarge,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // The column gets the width left after the icon and badge, so long names and
                    // meta lines are cut to one line with an ellipsis.
                    Text(
                        text = meta,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Surface(
                    shape = CircleShape,
                    color = LocalAppColors.current.badgeBackground,
                    content = summaryBadgeContent
                )
            }

            // Separates the file row from the detail rows, using the outline variant color with
            // alpha set to 0.6.
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.6f))

            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // The label follows the file kind, while the value is always totalPages, shown
                // even when it is 0.
                val countUnit = if (kind == FileKind.Presentation) "Slides printed" else "Pages printed"
                DetailRow(pagesPrintedIcon(), countUnit, printJob.totalPages.toString(), true)

                // The Elvis operator reads the cached icon and builds and stores it only when it
                // is null, so the path data is built once rather than on each recomposition.
                val paymentIcon = cachedPaymentsIcon ?: buildPaymentsIcon().also { cachedPaymentsIcon = it }
                val paymentLabel = if (printJob.costPaise > 0) "Amount paid" else "Amount"
                // A cost of 0 or less shows "Amount" with "Prepaid" instead of a formatted sum; a
                // positive costPaise goes through formatAmount.
                val paymentValue = if (printJob.costPaise > 0) formatAmount(printJob.costPaise) else "Prepaid"
                DetailRow(paymentIcon, paymentLabel, paymentValue, true)

                val printedAt = printJob.printedAt
                // A printedAt of 0 or less is treated as unknown and shown as a dash.
                val printedOn = if (printedAt <= 0L) {
                    "\u2014"
                } else {
                    // A new formatter is made on each composition, using the default locale and
                    // time zone: day, short month name, four-digit year and 12-hour time with the
                    // AM/PM marker.
                    SimpleDateFormat("d MMM yyyy, hh:mm a", Locale.getDefault()).format(Date(printedAt))
                }
                DetailRow(printedOnIcon(), "Printed on", printedOn)
            }
        }
    }
}

/**
 * Builds a 24 by 24 payments icon from three filled subpaths: a rounded card, a circle inside it,
 * and an L-shaped band along the card's right and bottom edges.
 */
private fun buildPaymentsIcon(): ImageVector = ImageVector.Builder(
    name = "Filled.Payments",
    defaultWidth = 24.0.dp,
    defaultHeight = 24.0.dp,
    viewportWidth = 24.0f,
    viewportHeight = 24.0f,
    autoMirror = false
).apply {
    val pathData = PathBuilder()
    pathData.moveTo(19.0f, 14.0f)
    pathData.lineTo(19.0f, 6.0f)
    pathData.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
    pathData.lineTo(3.0f, 4.0f)
    pathData.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
    pathData.verticalLineToRelative(8.0f)
    pathData.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    pathData.horizontalLineToRelative(14.0f)
    pathData.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    pathData.close()
    // The circle winds opposite to the card outline, so under the NonZero fill it cuts a hole in
    // the card.
    pathData.moveTo(10.0f, 13.0f)
    pathData.curveToRelative(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f)
    pathData.reflectiveCurveToRelative(1.34f, -3.0f, 3.0f, -3.0f)
    pathData.reflectiveCurveToRelative(3.0f, 1.34f, 3.0f, 3.0f)
    pathData.reflectiveCurveToRelative(-1.34f, 3.0f, -3.0f, 3.0f)
    pathData.close()
    pathData.moveTo(23.0f, 7.0f)
    pathData.verticalLineToRelative(11.0f)
    pathData.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
    pathData.lineTo(4.0f, 20.0f)
    pathData.verticalLineToRelative(-2.0f)
    pathData.horizontalLineToRelative(17.0f)
    pathData.lineTo(21.0f, 7.0f)
    pathData.horizontalLineToRelative(2.0f)
    pathData.close()
    addPath(pathData = pathData.nodes, pathFillType = PathFillType.NonZero, fill = SolidColor(Color.Black))
}.build()
