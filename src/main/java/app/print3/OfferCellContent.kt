/*
 * Draws the inside of a coupon offer card and a document-filter chip in Compose. OfferCellContent
 * stacks the formatted value, a one-line terms summary, a divider and a row with the code and an
 * eligibility label, all tinted by the caller's accent color. OfferCellIcon pairs a per-filter
 * icon with the filter label. Paise amounts go through formatAmount, which prints whole rupees
 * without decimals.
 */
package app.print3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.DocumentScanner
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.PictureAsPdf
import java.util.Locale
import app.models.Coupon

/**
 * The eligible flag decides both the terms line and the trailing label, so callers must compute it
 * for the current order; this composable attaches no click handling of its own.
 */
@Composable
internal fun OfferCellContent(coupon: Coupon, accent: Color, eligible: Boolean) {
    val type = MaterialTheme.typography
    val colors = MaterialTheme.colorScheme
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            coupon.formatValue,
            color = accent,
            fontWeight = FontWeight.ExtraBold,
            style = type.titleLarge
        )
        // Only one of three terms clauses is chosen: a savings estimate when eligible with a
        // positive estimate, the minimum order when not eligible with a positive minimum,
        // otherwise the optional cap. Example: eligible with 2500 paise estimated and
        // firstOrderOnly gives "Save ₹25 · first order".
        val details = buildString {
            if (eligible && coupon.estimatedDiscountPaise > 0) {
                append("Save " + formatAmount(coupon.estimatedDiscountPaise))
            } else if (!eligible && coupon.minimumOrderPaise > 0) {
                append("On orders above " + formatAmount(coupon.minimumOrderPaise))
            } else {
                coupon.maximumDiscountPaise?.let { append("Up to " + formatAmount(it)) }
            }
            // When nothing has been appended yet, the first-order note stands alone as a full
            // phrase; otherwise it is joined after a middle dot.
            if (coupon.firstOrderOnly) {
                append(if (isEmpty()) "First order only" else " \u00b7 first order")
            }
        }
        // Fall back to a prompt when there are no terms to show
        Text(
            if (details.isBlank()) "Tap to apply" else details,
            color = colors.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = type.bodySmall
        )
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 4.dp),
            color = accent.copy(alpha = 0.25f)
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                coupon.code,
                modifier = Modifier.weight(1f),
                color = colors.onSurface,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = type.labelLarge
            )
            // An ineligible coupon still shows its code; only this label and the terms line
            // change.
            Text(
                if (eligible) "APPLY" else "Not eligible",
                color = accent,
                fontWeight = FontWeight.Bold,
                style = type.labelMedium
            )
        }
    }
}

@Composable
internal fun OfferCellIcon(filter: DocumentFilter, chipInk: Color, selected: Boolean) {
    val type = MaterialTheme.typography
    // The when has no else branch, so it must list every DocumentFilter value; a new filter needs
    // an icon added here.
    val icon = when (filter) {
        DocumentFilter.ALL -> Icons.Filled.Apps
        DocumentFilter.PDF -> Icons.Filled.PictureAsPdf
        DocumentFilter.IMAGES -> Icons.Filled.Image
        DocumentFilter.SCAN -> Icons.Filled.DocumentScanner
        DocumentFilter.OTHER -> Icons.Filled.Description
    }
    Row(
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 9.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the label text beside it names the filter.
        Icon(icon, null, Modifier.size(15.dp), tint = chipInk)
        Text(
            filter.label,
            style = type.labelLarge,
            color = chipInk,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
    }

}

/** Paise as rupees: "₹50" for whole rupees, "₹50.50" otherwise. */
private fun formatAmount(paise: Int): String =
    if (paise % 100 == 0) "₹${paise / 100}" else String.format(Locale.US, "₹%.2f", paise / 100.0)
