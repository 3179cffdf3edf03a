/*
 * Holds reusable, parameterless composable slots that screens pass into content parameters such as
 * buttons, chips, top bars and list rows. Each value is a lambda created once inside a singleton
 * object, so every caller shares the same instance. Most slots build their layout inline with
 * fixed sizes, paddings and colors. The ten slots from liveStatusItem to moneyRowItem instead
 * forward to private composables at the bottom of the object, and that pairing is one to one in
 * declaration order. Icons come from the app's icon functions, and shimmer shapes come from
 * ShimmerBlock.
 */
package app.print.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.print.icons.arrowBackIcon
import app.print.icons.balanceIcon
import app.print.icons.cardGiftcardIcon
import app.print.icons.descriptionIcon
import app.print.icons.findPrinterIcon
import app.print.icons.imageIcon
import app.print.icons.photoIcon
import app.print.icons.removeIcon
import app.print.icons.storefrontIcon
import app.print.icons.tileIcon
import app.print.icons.verifiedUserIcon
import app.print.placeholder.ShimmerBlock
import app.print.symbols.notificationsNoneIcon
import app.print.symbols.pictureAsPdfIcon
import app.print.symbols.trailingIcon
import app.print.theme.LocalAppPalette

/** Composable content lambdas shared by the screens. */
object ScreenLambda {

    val allActionsItem: @Composable () -> Unit = {
        Text("All Actions")
    }

    /**
     * Passes no tint, so the material3 Icon uses its default, the ambient content color of
     * whatever container hosts this slot. emptyItem below draws the same icon with onBackground
     * instead.
     */
    val backButtonItem: @Composable () -> Unit = {
        Icon(arrowBackIcon(), "Back")
    }

    /**
     * Compact DOCX chip with 7dp by 3dp padding and an 11dp icon. docxRowItem draws the same label
     * with 10dp by 4dp padding and a 13dp icon, and both use 11sp text in one shared tint.
     */
    val docxSectionItem: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 7.dp, vertical = 3.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription keeps the icon out of accessibility output, because the
            // adjacent "DOCX" text already names the format.
            Icon(
                imageVector = descriptionIcon(),
                contentDescription = null,
                modifier = Modifier.size(11.dp),
                tint = Color(0xFF2563EB)
            )
            Text(
                "DOCX",
                color = Color(0xFF2563EB),
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    /**
     * Draws a white 24dp storefront icon, which is visible only if the caller places it on a
     * non-white background.
     */
    val ptsLabelItem: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Icon(storefrontIcon(), null, Modifier.size(24.dp), Color.White)
        }
    }

    val lookupActionItem: @Composable () -> Unit = {}

    /**
     * The icon and text are both white and padded 14dp by 8dp, so this slot relies on the hosting
     * button or surface to supply a contrasting fill.
     */
    val addMoneyItem: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(cardGiftcardIcon(), null, Modifier.size(16.dp), Color.White)
            Text(
                "Add Money",
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }

    /**
     * The icon tint comes from the theme's onSurfaceVariant, so it follows light and dark schemes
     * without a fixed color.
     */
    val notificationsItem: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                notificationsNoneIcon(),
                "Notifications",
                Modifier.size(20.dp),
                MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }

    /**
     * Full-width row: fixed circle, weighted text column, fixed trailing circle. On a 360dp
     * screen, 32dp of horizontal padding, the 46dp and 32dp circles and two 14dp gaps leave 360 -
     * 32 - 46 - 32 - 28 = 222dp for the text column.
     */
    val findPrinterSection: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 13.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fill and border use one hue at alpha 0.12 and 0.25, so the ring reads slightly
            // stronger than the disc. The glyph inside is supplied by
            // SurfaceContents.printerIconContent.
            Surface(
                modifier = Modifier.size(46.dp),
                shape = CircleShape,
                color = Color(0xFF00897B).copy(alpha = 0.12f),
                border = BorderStroke(1.dp, Color(0xFF00897B).copy(alpha = 0.25f)),
                content = SurfaceContents.printerIconContent
            )
            // weight(1f) makes the column take whatever width the two fixed circles leave. This
            // keeps the trailing circle pinned to the end however long the subtitle is.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Find Printer",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The badge Surface has no size or padding of its own, so its dimensions come
                    // entirely from SurfaceContents.titleBadgeContent.
                    Surface(
                        shape = RoundedCornerShape(4.dp),
                        color = Color(0xFF10B981).copy(alpha = 0.15f),
                        content = SurfaceContents.titleBadgeContent
                    )
                }
                Text(
                    text = "Locate nearest kiosks & check live status",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The fill is the theme's surfaceVariant at 60% alpha, so the trailing circle adapts
            // to the color scheme, unlike the fixed-color leading circle.
            Surface(
                modifier = Modifier.size(32.dp),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.6f),
                content = SurfaceContents.trailingCircleContent
            )
        }
    }

    /**
     * Larger twin of docxSectionItem, with more padding and a 13dp icon. It matches the padding
     * and icon size used by jpgPngItem and pdfItem, so those three chips line up when shown
     * together.
     */
    val docxRowItem: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = descriptionIcon(),
                contentDescription = null,
                modifier = Modifier.size(13.dp),
                tint = Color(0xFF2563EB)
            )
            Text(
                "DOCX",
                color = Color(0xFF2563EB),
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    /**
     * Uses the same hue as the leading circle in findPrinterSection. Unlike that row, it gives the
     * icon a contentDescription, so it is announced when it stands alone.
     */
    val findPrinterItem: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                imageVector = findPrinterIcon(),
                contentDescription = "Find Printer",
                modifier = Modifier.size(24.dp),
                tint = Color(0xFF00897B)
            )
        }
    }

    /**
     * The 26dp white icon is centered in a Box that wraps it. Any background or size must come
     * from the caller, and photoIconItem follows the same pattern.
     */
    val tileIconItem: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                imageVector = tileIcon(),
                contentDescription = null,
                modifier = Modifier.size(26.dp),
                tint = Color.White
            )
        }
    }

    val photoIconItem: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                imageVector = photoIcon(),
                contentDescription = null,
                modifier = Modifier.size(26.dp),
                tint = Color.White
            )
        }
    }

    /**
     * Renders exactly the same as verifiedIconItemAlt: 18dp, white, no description.
     */
    val verifiedIconItem: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                imageVector = verifiedUserIcon(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Color.White
            )
        }
    }

    /**
     * The text comes before the icon here, the reverse of addMoneyItem, so the icon trails the
     * label.
     */
    val referAndEarnItem: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 7.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Refer & Earn",
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium
            )
            Icon(
                imageVector = trailingIcon(),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
        }
    }

    /**
     * Follows the same chip layout as pdfItem and docxRowItem, differing only in icon, label and
     * tint.
     */
    val jpgPngItem: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = imageIcon(),
                contentDescription = null,
                modifier = Modifier.size(13.dp),
                tint = Color(0xFF16A34A)
            )
            Text(
                "JPG / PNG",
                color = Color(0xFF16A34A),
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    val verifiedIconItemAlt: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                imageVector = verifiedUserIcon(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Color.White
            )
        }
    }

    /**
     * The icon and the label share one tint, so recoloring the chip means changing both Color
     * values.
     */
    val pdfItem: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = pictureAsPdfIcon(),
                contentDescription = null,
                modifier = Modifier.size(13.dp),
                tint = Color(0xFFDC2626)
            )
            Text(
                "PDF",
                color = Color(0xFFDC2626),
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    /**
     * Draws trailingIcon at 18dp with no description. The icon is decorative, so the caller must
     * label the control if it is tappable.
     */
    val closeRowItem: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Icon(trailingIcon(), null, Modifier.size(18.dp), MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    /**
     * Each of these lambdas forwards to the private composable on the same line in declaration
     * order. For example, gotItItem renders closeButton, weightedRowItem renders gotItButton, and
     * moneyRowItem renders the shimmer row.
     */
    val liveStatusItem: @Composable () -> Unit = { liveStatusLabel() }
    val balanceItem: @Composable () -> Unit = { balanceRow() }
    val ptsItem: @Composable () -> Unit = { pointsRow() }
    val starItem: @Composable () -> Unit = { progressBar() }
    val starRowItem: @Composable () -> Unit = { starRating() }
    val pointsItem: @Composable () -> Unit = { starRatingAlt() }
    val closeItem: @Composable () -> Unit = { pointsSummary() }
    val gotItItem: @Composable () -> Unit = { closeButton() }
    val weightedRowItem: @Composable () -> Unit = { gotItButton() }
    val moneyRowItem: @Composable () -> Unit = { weightedRowLayout() }

    val emptyItem: @Composable () -> Unit = {
        Icon(arrowBackIcon(), "Back", tint = MaterialTheme.colorScheme.onBackground)
    }

    /**
     * Draws small bold text with its own 5dp by 1dp padding, sized to sit inside a tinted pill
     * that the caller provides.
     */
    @Composable
    private fun liveStatusLabel() {
        Text(
            "LIVE",
            modifier = Modifier.padding(horizontal = 5.dp, vertical = 1.dp),
            color = Color(0xFF059669),
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * The tint is read from LocalAppPalette at composition time, so it follows whichever palette
     * the nearest provider supplies rather than a fixed color.
     */
    @Composable
    private fun balanceRow() {
        Box(contentAlignment = Alignment.Center) {
            Icon(balanceIcon(), "Balance", Modifier.size(22.dp), LocalAppPalette.current.accent.iconTint)
        }
    }

    /**
     * Produces the same output as pointsSummary: "Pts" in white at 90% alpha and 11sp.
     */
    @Composable
    private fun pointsRow() {
        Box(contentAlignment = Alignment.Center) {
            Text(
                "Pts",
                color = Color.White.copy(alpha = 0.9f),
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    /**
     * The bar takes 55% of the maximum width offered to the outer Box and is aligned to its end.
     * If 200dp is offered, the bar is 110dp wide and starts 90dp in.
     */
    @Composable
    private fun progressBar() {
        Box {
            // Only the start corners are rounded, so the bar's flat end meets the container's end
            // edge.
            Box(
                Modifier.fillMaxWidth(0.55f)
                    .height(10.dp)
                    .align(Alignment.CenterEnd)
                    .background(Color(0xFF581C87), RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp))
            )
            // The 9dp thumb is end-aligned first, then shifted 4dp toward the start by offset, so
            // it sits inside the bar's end. Being 1dp shorter than the 10dp bar, it stays within
            // the bar's height.
            Surface(
                modifier = Modifier.size(9.dp).align(Alignment.CenterEnd).offset(x = (-4).dp),
                shape = CircleShape,
                color = Color(0xFFFFD700),
                border = BorderStroke(1.dp, Color(0xFFB45309)),
                content = SurfaceContents.progressThumbContent
            )
        }
    }

    /**
     * Draws one bold glyph at 13sp. starRatingAlt draws the same glyph in the same color at 12sp.
     */
    @Composable
    private fun starRating() {
        Box(contentAlignment = Alignment.Center) {
            Text("\u2605", color = Color(0xFF78350F), fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
    }

    @Composable
    private fun starRatingAlt() {
        Box(contentAlignment = Alignment.Center) {
            Text("\u2605", color = Color(0xFF78350F), fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
    }

    @Composable
    private fun pointsSummary() {
        Box(contentAlignment = Alignment.Center) {
            Text(
                "Pts",
                color = Color.White.copy(alpha = 0.9f),
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    /**
     * Uses the theme's onSurfaceVariant tint like notificationsItem, and carries a "Close"
     * description for accessibility.
     */
    @Composable
    private fun closeButton() {
        Box(contentAlignment = Alignment.Center) {
            Icon(removeIcon(), "Close", Modifier.size(18.dp), MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    /**
     * Only vertical padding is applied, so the button's width comes from the caller. With 11dp
     * above and below, the 14sp line gives the label a comfortable tap height.
     */
    @Composable
    private fun gotItButton() {
        Box(modifier = Modifier.padding(vertical = 11.dp), contentAlignment = Alignment.Center) {
            Text("Got It", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        }
    }

    /** Loading placeholder: avatar, two text lines and a trailing button shape. */
    @Composable
    private fun weightedRowLayout() {
        // The tallest child is the 54dp circle, so with 16dp padding on each side the row is 86dp
        // high. The 16dp and 12dp lines plus the 6dp gap total only 34dp and are centered against
        // it.
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ShimmerBlock(Modifier.size(54.dp), CircleShape)
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                ShimmerBlock(Modifier.size(120.dp, 16.dp), RoundedCornerShape(4.dp))
                ShimmerBlock(Modifier.size(80.dp, 12.dp), RoundedCornerShape(4.dp))
            }
            ShimmerBlock(Modifier.size(64.dp, 30.dp), RoundedCornerShape(10.dp))
        }
    }
}
