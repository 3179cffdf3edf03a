/*
 * Supplies small Compose building blocks and formatting helpers for issue screens: a padded
 * container column, label and value rows, colored priority and status chips, a dot indicator, and
 * functions that turn ISO instants, icon keys and paise amounts into display values. Chip colors
 * are read through the `current` values exposed by StringResources, so the chips must be composed
 * where those values are available. The helpers keep no shared mutable state and need no call
 * order.
 */
package app.issues

import app.models.IssuePriority
import app.models.IssueStatus
import app.theme.StringResources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.FilterNone
import androidx.compose.material.icons.filled.ImageNotSupported
import androidx.compose.material.icons.filled.PrintDisabled
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.filled.Report
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material.icons.filled.CurrencyRupee
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.WaterDrop
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Shared composables and icon helpers for issue screens.
 */

@Composable
internal fun ContentCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The caller's modifier comes first and the 16dp padding is appended to it, so the padding
    // sits inside whatever size or background the caller set.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}

@Composable
internal fun LabelValueRow(
    label: String,
    value: String?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
        )
        // Null, empty or whitespace-only values all show an em dash, so a row never collapses to a
        // bare label.
        Text(
            text = value?.takeUnless { it.isBlank() } ?: "—",
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
internal fun PriorityLabel(
    priority: IssuePriority,
    modifier: Modifier = Modifier
) {
    // The when has a branch for each of the four priorities and picks a tone that carries both a
    // background and a foreground color.
    val tone = when (priority) {
        IssuePriority.Low -> StringResources.issueColors.current.low
        IssuePriority.Medium -> StringResources.issueColors.current.medium
        IssuePriority.High -> StringResources.issueColors.current.high
        IssuePriority.Critical -> StringResources.issueColors.current.critical
    }
    // Clipping before the background gives the fill rounded corners, and padding after the
    // background lets the color extend under the padding.
    Text(
        text = priority.label,
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(tone.background)
            .padding(horizontal = 8.dp, vertical = 3.dp),
        color = tone.foreground,
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
internal fun StatusLabel(
    status: IssueStatus,
    modifier: Modifier = Modifier
) {
    val palette = StringResources.statusPalette.current
    val priorityColors = StringResources.issueColors.current
    // Statuses are grouped by their declaration order in IssueStatus.
    val (textColor, backgroundColor) = when (status.ordinal) {
        0, 10 -> palette.activeForeground to palette.activeBackground
        1, 2, 4, 5 -> palette.pendingForeground to palette.pendingBackground
        3 -> priorityColors.critical.foreground to priorityColors.critical.background
        6, 7 -> palette.resolvedForeground to palette.resolvedBackground
        8, 9, 11 -> palette.closedForeground to palette.closedBackground
        else -> throw NoWhenBranchMatchedException()
    }
    Text(
        text = status.label,
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(backgroundColor)
            .padding(horizontal = 8.dp, vertical = 3.dp),
        color = textColor,
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
internal fun StatusDot(active: Boolean) {
    // An active dot is both larger (10dp against 8dp) and drawn in the primary color, so the two
    // states differ in size as well as color.
    Box(
        modifier = Modifier
            .size(if (active) 10.dp else 8.dp)
            .clip(CircleShape)
            .background(
                if (active) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant
            )
    )
}

/**
 * The locale and zone are captured once, when this value is initialized, so a later change to the
 * device locale or time zone is not reflected. The pattern gives day, abbreviated month, year and
 * a 24-hour time.
 */
private val dateFormatter = DateTimeFormatter
    .ofPattern("d MMM yyyy, HH:mm", Locale.getDefault())
    .withZone(ZoneId.systemDefault())

/**
 * Instant.parse accepts only ISO-8601 instants such as ones ending in Z. Text without a zone or
 * offset fails to parse and is returned unchanged. Null or blank input gives the same em dash used
 * by LabelValueRow.
 */
internal fun formatInstant(instant: String?): String {
    if (instant == null || instant.isBlank()) return "—"
    // Unparseable values are shown as they came in.
    return runCatching { dateFormatter.format(Instant.parse(instant)) }.getOrDefault(instant)
}

/**
 * Several keys share the Description icon, and both "other" and any unknown key fall back to
 * HelpOutline.
 */
internal fun iconForKey(key: String): ImageVector = when (key) {
    "paper_jam" -> Icons.Filled.Report
    "no_paper" -> Icons.Filled.Description
    "hardware" -> Icons.Filled.Build
    "toner" -> Icons.Filled.WaterDrop
    "quality" -> Icons.Filled.BrokenImage
    "missing_pages" -> Icons.Filled.ImageNotSupported
    "duplicate_pages" -> Icons.Filled.FilterNone
    "printer" -> Icons.Filled.PrintDisabled
    "payment" -> Icons.Filled.Payment
    "refund" -> Icons.Filled.CurrencyRupee
    "job_failed" -> Icons.Filled.Warning
    "upload" -> Icons.Filled.CloudUpload
    "qr" -> Icons.Filled.QrCode
    "blank" -> Icons.Filled.Description
    "pages" -> Icons.Filled.Description
    "other" -> Icons.Filled.HelpOutline
    else -> Icons.Filled.HelpOutline
}

val defaultIcon: ImageVector = Icons.Filled.Category
val emptyIcon: ImageVector = Icons.Filled.Inbox
val errorIcon: ImageVector = Icons.Filled.ErrorOutline

/**
 * Divides the integer paise by 100.0 and keeps two decimals, so 12345 becomes "₹123.45".
 * Formatting uses the default locale, so some locales print a comma as the decimal separator.
 */
internal fun formatRupees(paise: Int): String = String.format("₹%.2f", paise / 100.0)
