package app.print2

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.unit.sp
import java.util.Locale
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.print.JobStatus
import app.models.PrintCostCalculator
import app.print.PrintJob
import app.models.PrintMethod


@Composable
fun FailureReasonCard(reason: String, retryable: Boolean) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = getErrorContainerColor(),
        border = BorderStroke(1.dp, errorColor.copy(alpha = 0.3f))
    ) {
        Text(
            text = reason,
            modifier = Modifier.padding(16.dp),
            color = if (retryable) warnColor else errorColor,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/** The states in which the printer is being worked with; such a job offers no action but Done. */
private val inProgressStates = setOf(
    JobStatus.CONNECTING, JobStatus.PREPARING, JobStatus.SENDING, JobStatus.PRINTING, JobStatus.CANCELLING,
)

@Composable
fun ActionsColumn(
    job: PrintJob,
    isRetakePrinting: Boolean,
    onRetry: () -> Unit,
    onPrintAgain: () -> Unit,
    onCancel: () -> Unit,
    onDone: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        when (job.state) {
            JobStatus.COMPLETED -> {
                // Print Again is disabled while a reprint is running, so repeated taps cannot
                // start overlapping reprints. The label below changes to say so.
                Button(
                    onClick = onPrintAgain,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp),
                    enabled = !isRetakePrinting,
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = getPrimaryColor(),
                        contentColor = Color.White
                    ),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
                ) {
                    // The text switches while a reprint runs, matching the disabled state above.
                    Text(if (isRetakePrinting) "Printing…" else "Print Again")
                }
            }
            else -> {
                // A missing failure counts as retryable, so Retry shows for a FAILED job unless
                // its failure says retryable is false. A FAILED job that cannot be retried falls
                // through to the Cancel branch, and jobs still in progress get neither button.
                if (job.state == JobStatus.FAILED && (job.failure?.retryable != false)) {
                    Button(
                        onClick = onRetry,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(52.dp),
                        shape = RoundedCornerShape(16.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = getPrimaryColor(),
                            contentColor = Color.White
                        ),
                        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
                    ) { Text("Retry") }
                } else if (job.state !in inProgressStates) {
                    OutlinedButton(
                        onClick = onCancel,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(52.dp),
                        shape = RoundedCornerShape(16.dp),
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = errorColor),
                        border = BorderStroke(1.dp, errorColor)
                    ) { Text("Cancel") }
                }
            }
        }
        // Done is outside the state switch, so every state shows it, including in-progress jobs
        // that have no other action.
        TextButton(onClick = onDone, modifier = Modifier.fillMaxWidth()) { Text("Done") }
    }
}



@Composable
fun OrderHeader(job: PrintJob) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = getSurfaceColor(),
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp, getBorderColor())
    ) {
        Column(Modifier.padding(12.dp)) {
            // Long document names are cut to one line with an ellipsis so the header keeps a fixed
            // height.
            Text(job.documentName, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

@Composable
fun OrderStatusMessage(job: PrintJob) {
    // Every state other than COMPLETED, FAILED and CANCELLED falls into the else branch, which
    // shows the in-progress banner.
    val statusConfig = when (job.state) {
        JobStatus.COMPLETED -> StatusBanner(
            tint = successColor,
            bg = if (isDarkTheme()) successColor.copy(alpha = 0.16f) else Color(0xFFECFDF5),
            icon = Icons.Filled.CheckCircle,
            title = "Print Order Completed",
            desc = "Printed successfully at ${job.target.displayName}"
        )
        JobStatus.FAILED -> StatusBanner(
            tint = errorColor,
            bg = getErrorContainerColor(),
            icon = Icons.Filled.Error,
            title = "Print Job Failed",
            desc = job.failure?.message ?: "Encountered an error while printing"
        )
        JobStatus.CANCELLED -> StatusBanner(
            tint = Color(if (isDarkTheme()) 0xFF94A3B8 else 0xFF64748B),
            bg = Color(if (isDarkTheme()) 0xFF1E293B else 0xFFF1F5F9),
            icon = Icons.Filled.Cancel,
            title = "Order Cancelled",
            desc = "This print order was cancelled by user"
        )
        else -> StatusBanner(
            tint = warnColor,
            bg = if (isDarkTheme()) warnColor.copy(alpha = 0.16f) else Color(0xFFFFFBEB),
            icon = Icons.Filled.Print,
            title = "Printing in Progress",
            desc = "Sending pages to ${job.target.displayName}"
        )
    }

    // The border reuses the banner tint at 25% alpha, so it always matches the icon and title
    // color.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = statusConfig.bg,
        border = BorderStroke(1.dp, statusConfig.tint.copy(alpha = 0.25f))
    ) {
        // View Status message
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = statusConfig.icon,
                contentDescription = null,
                tint = statusConfig.tint
            )
            Text(
                text = statusConfig.title,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center,
                color = statusConfig.tint,
            )
            // Fixed gap between the title and the message. The surface itself adds no vertical
            // padding.
            Spacer(Modifier.height(15.dp))
            Text(
                text = statusConfig.desc,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun PageCountLabel(job: PrintJob) {
    var pages = job.totalPages
    // Zero and negative counts both trigger the estimate. Only pageCount is taken from the
    // calculator result; the rest of the result is ignored.
    if (pages <= 0) {
        // No page count on the job yet: estimate it from the print settings.
        pages = PrintCostCalculator.estimateCost(
            null,
            job.options,
            pages,
            PrintMethod.POINTS,
            job.documentName
        ).pagesToPrint
    }
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = getSurfaceColor(),
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp, getBorderColor())
    ) {
        Text("$pages pages", Modifier.padding(16.dp))
    }
}

@Composable
fun PrinterInfoCard(job: PrintJob) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = getSurfaceColor(),
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp, getBorderColor())
    ) {
        Text(job.target.displayName, Modifier.padding(16.dp))
    }
}

@Composable
fun PrintOptionsRow(
    job: PrintJob,
    index: Int,
    onEdit: () -> Unit,
    onRemove: () -> Unit
) {
    val colorMode = if (job.options.color) "Color" else "Black & White"
    val sides = if (job.options.duplex) "Double-sided" else "Single-sided"
    // Tapping outside the dialog or pressing back calls onRemove, the same as the Cancel button.
    // Only Confirm calls onEdit.
    AlertDialog(
        onDismissRequest = onRemove,
        confirmButton = {
            TextButton(onClick = onEdit) { Text("Confirm") }
        },
        dismissButton = {
            TextButton(onClick = onRemove) { Text("Cancel") }
        },
        icon = { Icon(Icons.Filled.Print, contentDescription = null) },
        title = { Text("Print Options") },
        text = {
            Column {
                LabelValueRow("Color", colorMode)
                LabelValueRow("Sides", sides)
            }
        },
        containerColor = getSurfaceColor()
    )
}

@Composable
fun LabelValueRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = getSecondaryTextColor(),
            style = MaterialTheme.typography.bodyMedium
        )

        Text(
            text = value,
            color = getContentColor(),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun OptionCard(
    kind: Int,
    title: String,
    subtitle: String,
    selected: Boolean,
    enabled: Boolean,
    bold: Boolean,
    tint: Color? = null
) {
    // A non-null tint overrides the state colors entirely. Without a tint, selected wins over
    // enabled, and a card that is neither falls back to secondary text at 40% alpha.
    val easePrimaryColor = tint ?: if (selected) {
        successColor
    } else if (enabled) {
        warnColor
    } else {
        getSecondaryTextColor().copy(alpha = 0.4f)
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Surface(
                modifier = Modifier.size(24.dp),
                shape = CircleShape,
                color = if (!selected && !enabled) Color(0xFFF1F5F9) else easePrimaryColor
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Text(
                        text = kind.toString(),
                        color = if (!selected && !enabled) getSecondaryTextColor() else Color.White,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            // The 2dp by 26dp line under the badge is drawn only when bold is false. It turns
            // success-tinted at 40% alpha once the card is selected.
            if (!bold) {
                Spacer(
                    Modifier
                        .width(2.dp)
                        .height(26.dp)
                        .background(if (selected) successColor.copy(alpha = 0.4f) else getBorderColor())
                )
            }
        }
        // Weight makes the text column take whatever width the 24dp badge and 12dp gap leave.
        Column(Modifier.weight(1f)) {
            Text(
                title,
                color = if (!selected && !enabled) getSecondaryTextColor() else getContentColor(),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                subtitle,
                color = getSecondaryTextColor(),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * The order's payment and receipt (the receipt branch of the first commit's ReceiptContentLambda):
 * method, transaction reference, payment status and the total paid.
 */
@Composable
fun ReceiptCard(job: PrintJob) {
    Column(Modifier.fillMaxWidth().padding(18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Receipt, null, Modifier.size(20.dp), tint = getPrimaryColor())
            Text("Payment & Receipt", color = getContentColor(), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        }
        HorizontalDivider(color = getBorderColor().copy(alpha = 0.7f))
        LabelValueRow("Payment Method", "Wallet")
        LabelValueRow("Transaction Ref", "TXN-" + job.id.take(8).uppercase(Locale.ROOT))
        // A failed print is refunded to the wallet; a cancelled one is refunded or never charged.
        LabelValueRow(
            "Payment Status",
            when (job.state) {
                JobStatus.FAILED -> "Refunded to Wallet"
                JobStatus.CANCELLED -> "Refunded / Cancelled"
                else -> "Paid Successfully"
            },
        )
        HorizontalDivider(color = getBorderColor().copy(alpha = 0.7f))
        Row(
            Modifier.fillMaxWidth().background(getSubtleColor(), RoundedCornerShape(12.dp)).padding(14.dp, 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Total Paid", color = getContentColor(), fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyMedium)
            Text(
                if (job.state == JobStatus.CANCELLED && job.costPaise == 0) "Free"
                else if (job.costPaise % 100 == 0) "₹${job.costPaise / 100}" else String.format(Locale.US, "₹%.2f", job.costPaise / 100.0),
                color = getPrimaryColor(),
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp,
            )
        }
    }
}
