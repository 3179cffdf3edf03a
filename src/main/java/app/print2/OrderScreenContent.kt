/*
 * Renders one print order as a Compose column in one of two layouts, picked by the variant value
 * given to the constructor. Variant 0 gives a four-step lifecycle list made of OptionCard calls,
 * and any other value gives a details panel with a file badge, a summary line and label/value
 * rows. Both layouts read only the PrintJob held since construction, so showing a different order
 * or layout means building a new instance. The instance is called like a composable function, and
 * every invocation works out each displayed string again from the job.
 */
package app.print2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.print.PrintJob
import app.print.JobStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Only a variant of exactly 0 selects the lifecycle list; every other value, negative ones
 * included, falls through to the details panel.
 */
class OrderScreenContent(
    private val order: PrintJob,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> Column(
                modifier = Modifier.fillMaxWidth().padding(18.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    "Order Lifecycle",
                    color = getSecondaryTextColor(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall,
                )
                // createdAt goes into Date, so it is read as milliseconds since the epoch. This
                // pattern leaves out the year, and month names and the AM/PM marker follow the
                // device's default locale.
                val createdFormat = SimpleDateFormat("d MMM, hh:mm a", Locale.getDefault())
                val created = createdFormat.format(Date(order.createdAt))
                // The first two steps always receive true, false, false, whatever state the job is
                // in.
                OptionCard(1, "Order Created", created, true, false, false)
                OptionCard(2, "Payment Confirmed", "Paid via Acme Wallet", true, false, false)
                val target = order.target.displayName
                // Step 3's two flags come from the state. COMPLETED or PRINTING sets the first,
                // and SENDING, PREPARING, CONNECTING or QUEUED sets the second. Any other state,
                // FAILED for example, leaves both false.
                OptionCard(
                    3,
                    "Sent to Print Station",
                    target,
                    order.state == JobStatus.COMPLETED || order.state == JobStatus.PRINTING,
                    order.state == JobStatus.SENDING || order.state == JobStatus.PREPARING || order.state == JobStatus.CONNECTING || order.state == JobStatus.QUEUED,
                    false,
                )
                val completed = order.state == JobStatus.COMPLETED
                val failed = order.state == JobStatus.FAILED
                // The title tests failure first and the subtitle tests completion first; one state
                // cannot equal both, so the order makes no difference. Any other state gets the
                // in-progress texts, so QUEUED gives "Printing in Progress" with "Outputting
                // pages...".
                val statusTitle = if (failed) "Print Failed" else if (completed) "Printing Completed" else "Printing in Progress"
                // For a COMPLETED job with totalPages = 3, the subtitle reads "All 3 pages output
                // successfully".
                val statusSubtitle = if (completed) "All ${order.totalPages} pages output successfully" else if (failed) "Failed during transfer" else "Outputting pages..."
                // inProgress comes from JobStatus.isTerminal rather than from the state list used
                // for step 3, while the first flag passed to step 4 is true only for COMPLETED.
                val inProgress = !order.state.isTerminal
                // Only a failed job passes a color as the seventh argument; every other state
                // passes null.
                val statusColor = if (failed) errorColor else null
                OptionCard(4, statusTitle, statusSubtitle, completed, inProgress, true, statusColor)
            }
            else -> Column(
                modifier = Modifier.fillMaxWidth().padding(18.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                        Text(
                            "Print Details",
                            color = getSecondaryTextColor(),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleSmall,
                        )

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The '' default gives an empty extension when the name has no dot, so
                            // such a file gets the non-PDF badge. "Report.pdf" gives "PDF", and
                            // "scan.Pdf" matches too because of the uppercasing.
                            val extension = order.documentName.substringAfterLast('.', "").uppercase()
                            val isPdf = extension == "PDF"
                            // The badge background and the icon below both switch on isPdf, so
                            // they always agree.
                            Surface(
                                modifier = Modifier.size(44.dp),
                                shape = RoundedCornerShape(12.dp),
                                color = Color(if (isPdf) 0xFFFEE2E2 else 0xFFDCFCE7),
                            ) {
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Icon(
                                        if (isPdf) Icons.Filled.PictureAsPdf else Icons.Filled.Description,
                                        null,
                                    )
                                }
                            }
                            // weight(1f) gives this column the width left after the 44 dp badge
                            // and the 12 dp gap, so a long name is ellipsized on one line and does
                            // not push the row wider.
                            Column(modifier = Modifier.weight(1f)) {
                                Text(
                                    order.documentName,
                                    color = getSecondaryTextColor(),
                                    fontWeight = FontWeight.SemiBold,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                                val singlePage = order.totalPages == 1
                                val options = order.options
                                val colorMode = if (options.color) "Color" else "Black & White"
                                val pageInfo = "${order.totalPages} Page${if (singlePage) "" else "s"} \u00b7 $colorMode"
                                Text(
                                    pageInfo,
                                    color = getSecondaryTextColor(),
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }

                        HorizontalDivider(color = getBorderColor().copy(alpha = 0.7f))

                        // take(8) keeps at most eight characters, so a shorter id is shown whole.
                        // An id starting "a1b2c3d4e5" appears as "#KP-A1B2C3D4".
                        val orderIdSuffix = order.id.take(8).uppercase()
                        LabelValueRow("Order ID", "#KP-$orderIdSuffix")
                        LabelValueRow("Printer Station", order.target.displayName)
                        LabelValueRow("Total Copies", order.options.copies.toString())
                        LabelValueRow("Sides", if (order.options.duplex) "Double-sided (Duplex)" else "Single-sided")
                        LabelValueRow("Paper Size", order.options.paperSize.name)
                // Unlike the lifecycle layout, this pattern includes the year.
                val dateFormat = SimpleDateFormat("d MMM yyyy, hh:mm a", Locale.getDefault())
                val dateTime = dateFormat.format(Date(order.createdAt))
                LabelValueRow("Date & Time", dateTime)
            }
        }
    }
}
