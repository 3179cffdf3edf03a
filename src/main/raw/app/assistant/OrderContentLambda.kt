/*
 * Renders one of twelve small pieces of order, rating, printer, theme and navigation UI through a
 * single object that can be invoked as a composable body. A caller builds it with a payload, a
 * Boolean flag and an integer kind. invoke forwards the Composer to a stored composable lambda,
 * which calls Content, and Content picks the private composable matching kind and casts data to
 * the type that piece expects. Most pieces read the flag as a dark-theme switch, but the printer
 * card, the image and the scratch banner read it as selected, badge or enabled state.
 */
package app.assistant

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stars
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.SelectedBadgeColor
import app.common.SelectedMark
import app.common.StarIcon
import app.core.ChatMessage
import app.details.RatingTags
import app.icons.check.CheckIcon
import app.icons.place.PlaceIcon
import app.models.MyRating
import app.models.OrderTag
import app.navigation.NavItem
import app.print.ui.PrinterInfo
import app.wallet.PrintItem
import app.printers.DefaultMark
import app.printers.PrinterGlyph
import app.models.LiveQueueItem
import app.ratings.MyRatingList
import app.ratings.RatingComment
import app.ratings.RatingLeadingIcon
import app.ratings.RatingScoreBadge
import app.ratings.StarColor
import app.ratings.accentColor
import app.ratings.borderColor
import app.ratings.cardColor
import app.ratings.formatDate
import app.ratings.isDark
import app.ratings.primaryText
import app.ratings.replyBackground
import app.ratings.secondaryText
import app.theme.LocalAppColors
import app.theme.ScratchStyle
import app.theme.ThemeOption
import app.ui.brandColor
import app.ui.mutedIconColor
import app.widgets.ExpandChevron
import app.widgets.LoadingDots
import java.util.Locale

/** Composable content; [kind] selects which piece is drawn for [data]. */
class OrderContentLambda(
    val data: Any?,
    val darkTheme: Boolean,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Builds the same object with the flag and payload given in the other order, so callers that
     * pass the Boolean first still reach the primary constructor; the two forms set the same
     * fields.
     */
    constructor(darkTheme: Boolean, data: Any?, kind: Int) : this(data, darkTheme, kind)

    /**
     * Built once per instance, and Content reads only the final fields data, darkTheme and kind,
     * so the lambda draws the same piece every time it is invoked.
     */
    private val content: @Composable () -> Unit = { Content() }

    /**
     * Entry point when this object is used as a composable function: the caller's Composer and
     * change flags pass through unchanged, so the caller's composition drives recomposition of the
     * content.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // A composable lambda compiles to (Composer, Int) -> Unit, so the call is forwarded to it.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun Content() {
        // Each cast is a precondition: data must already be the type paired with kind. Only kind 6
        // accepts null, as a missing Bitmap; a null payload for any other kind fails its cast. Any
        // kind outside 0 to 10, negatives included, falls through to the navigation icon, so kind
        // 11 and kind -1 both draw NavIcon.
        when (kind) {
            0 -> RatingBubble(m = data as ChatMessage, isDarkTheme = darkTheme)
            1 -> InfoRow(item = data as LiveQueueItem, isDarkTheme = darkTheme)
            2 -> MyRatingRow(data as MyRating, isDarkTheme = darkTheme)
            3 -> RatingSummary(data as MyRatingList, isDarkTheme = darkTheme)
            // Here the flag means selection, not theme: PrinterCard hands it to ExpandChevron as
            // the selected state.
            4 -> PrinterCard(data as PrinterInfo, selected = darkTheme)
            5 -> PrintItemContent(data as PrintItem, isDarkTheme = darkTheme)
            // Here the flag decides whether the selected badge is drawn over the image.
            6 -> ItemImage(data as Bitmap?, showBadge = darkTheme)
            7 -> ItemLeading(data as ImageVector, isDarkTheme = darkTheme)
            8 -> TagLabel(data as OrderTag, isDarkTheme = darkTheme)
            9 -> ThemeCheck(data as ThemeOption, isDarkTheme = darkTheme)
            // Here the flag switches the banner's icon and caption between the style accent and
            // plain white.
            10 -> ScratchBanner(data as ScratchStyle, enabled = darkTheme)
            else -> NavIcon(data as NavItem, isDarkTheme = darkTheme)
        }
    }

    /**
     * Label for a live queue entry. The dark branch uses onPrimary at SemiBold weight, the other
     * branch onSurfaceVariant at Medium weight, both at 12.5 sp.
     */
    @Composable
    private fun InfoRow(item: LiveQueueItem, isDarkTheme: Boolean) {
        Box(Modifier.padding(vertical = 9.dp), contentAlignment = Alignment.Center) {
            Text(
                item.label,
                color = if (isDarkTheme) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.5.sp,
                fontWeight = if (isDarkTheme) FontWeight.SemiBold else FontWeight.Medium
            )
        }
    }

    /**
     * Card for one of the user's ratings: a header row with an icon tile, title, station and date,
     * and a score badge; then the tags; then the user's note and the shop's reply when present.
     * FlowRow needs the experimental layout opt-in.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun MyRatingRow(v: MyRating, isDarkTheme: Boolean) {
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Orders with several order numbers get a blue tile, single orders a green one.
                val iconBackground = if (v.orderIds.size > 1) {
                    if (isDarkTheme) Color(0xFF1E3A8A).copy(alpha = 0.4f) else Color(0xFFEFF6FF)
                } else {
                    if (isDarkTheme) Color(0xFF10B981).copy(alpha = 0.16f) else Color(0xFFECFDF5)
                }
                Surface(
                    Modifier.size(44.dp),
                    shape = RoundedCornerShape(12.dp),
                    color = iconBackground
                ) { RatingLeadingIcon(v) }
                // weight(1f) gives the text column whatever width is left after the 44 dp tile and
                // the badge, so long titles ellipsize instead of pushing the badge off the row.
                Column(Modifier.weight(1f)) {
                    // The title falls back in three steps: the first order id, then the rating's
                    // own title, then a fixed text. With orderIds of A12 and B7 the title is Order
                    // #A12; with no ids and a null title it is Print Order.
                    val title = v.orderIds.firstOrNull()?.let { "Order #".plus(it) } ?: v.title ?: "Print Order"
                    Text(
                        title,
                        color = primaryText(),
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(Modifier.height(2.dp))
                    // A missing station name is replaced by a placeholder name, and the date
                    // always goes through formatDate; a bullet joins the two parts.
                    Text(
                        "${v.stationName ?: "Sample Copy Point"} \u2022 ${formatDate(v.createdAt)}",
                        color = secondaryText(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // RoundedCornerShape(50) sets a 50 percent corner radius, so the score badge gets
                // a pill-shaped outline.
                Surface(
                    shape = RoundedCornerShape(50),
                    color = cardColor(),
                    border = BorderStroke(1.dp, StarColor.copy(alpha = 0.3f))
                ) { RatingScoreBadge(v) }
            }
            // Tags wrap onto extra lines when they do not fit, with 6 dp spacing in both
            // directions.
            FlowRow(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) { RatingTags(v) }
            val note = v.note
            // The note box is skipped for a null note and for a blank one, so a note of only
            // spaces draws nothing.
            if (note != null && !note.isBlank()) {
                Surface(
                    Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    color = if (isDarkTheme) Color(0xFF1E293B).copy(alpha = 0.6f) else Color(0xFFF8FAFC),
                    border = BorderStroke(1.dp, borderColor())
                ) { RatingComment(v) }
            }
            val reply = v.shopReply
            // Unlike the note, the reply is checked only for null, so an empty reply still draws
            // its bordered box. ShopReplyCard receives both the reply and the whole rating.
            if (reply != null) {
                Surface(
                    Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    color = replyBackground(),
                    border = BorderStroke(1.dp, accentColor().copy(alpha = 0.2f))
                ) { ShopReplyCard(reply, v) }
            }
        }
    }

    /**
     * Summary header for the rating list: the average and the counts on the left, and a per-star
     * distribution on the right. The right column gets slightly more width, with weight 1.1
     * against 1.
     */
    @Composable
    private fun RatingSummary(s: MyRatingList, isDarkTheme: Boolean) {
        Row(Modifier.padding(18.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // average is null when there are no ratings. That sends the empty case to the
                    // fixed 0.0 text below instead of averaging an empty list, which would give
                    // NaN.
                    val average = s.ratings.takeIf { it.isNotEmpty() }?.map { it.rating }?.average()
                    val averageText = if (average != null) {
                        // Shows one decimal in the device locale. Ratings 5, 4 and 4 average 4.333
                        // and show as 4.3; a locale with a decimal comma shows 4,3.
                        String.format(Locale.getDefault(), "%.1f", average)
                    } else {
                        "0.0"
                    }
                    Text(
                        averageText,
                        color = primaryText(),
                        fontWeight = FontWeight.ExtraBold,
                        style = MaterialTheme.typography.displaySmall
                    )
                    Spacer(Modifier.width(6.dp))
                    Icon(StarIcon, contentDescription = null, modifier = Modifier.size(28.dp), tint = StarColor)
                }
                Text("Your average rating", color = secondaryText(), style = MaterialTheme.typography.bodySmall)
                Spacer(Modifier.height(14.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                    Column {
                        Text(
                            s.ratings.size.toString(),
                            color = primaryText(),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Text("Reviews", color = secondaryText(), style = MaterialTheme.typography.labelSmall)
                    }
                    Column {
                        // replyCount is called for the text and again for the color. Any count
                        // above zero is drawn in the accent color, and zero uses the plain primary
                        // text color.
                        Text(
                            s.replyCount().toString(),
                            color = if (s.replyCount() > 0) accentColor() else primaryText(),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Text("Shop replies", color = secondaryText(), style = MaterialTheme.typography.labelSmall)
                    }
                }
            }
            Spacer(Modifier.width(16.dp))
            Column(Modifier.weight(1.1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                val ratings = s.ratings
                // A floor of 1 keeps the bar fraction defined with no ratings: every count is then
                // 0, so every bar shows 0 progress and nothing divides by zero.
                val total = ratings.size.coerceAtLeast(1)
                // Number of reviews for each star value, from 5 down to 1.
                val distribution = (5 downTo 1).map { stars -> stars to ratings.count { it.rating == stars } }
                // Rows run from 5 stars down to 1, the order distribution is built in. A rating
                // outside 1 to 5 counts toward total but falls in no row, so the visible bars then
                // sum to less than full.
                for ((stars, count) in distribution) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            stars.toString(),
                            color = primaryText(),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelSmall
                        )
                        Spacer(Modifier.width(4.dp))
                        Icon(StarIcon, contentDescription = null, modifier = Modifier.size(11.dp), tint = StarColor)
                        Spacer(Modifier.width(6.dp))
                        LinearProgressIndicator(
                            progress = { count.toFloat() / total },
                            modifier = Modifier.weight(1f).height(6.dp).clip(RoundedCornerShape(50)),
                            color = StarColor,
                            trackColor = Color(if (isDarkTheme) 0xFF334155 else 0xFFF1F5F9),
                            strokeCap = StrokeCap.Round
                        )
                        Spacer(Modifier.width(8.dp))
                        // The fixed 16 dp width with end alignment lines the counts up across the
                        // five rows, so every bar ends at the same x position.
                        Text(
                            count.toString(),
                            modifier = Modifier.width(16.dp),
                            color = secondaryText(),
                            textAlign = TextAlign.End,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
        }
    }

    /**
     * Card for one printer: the glyph with a default marker, the name, an estimated page count and
     * the location, then on the right the credit count above an expand chevron whose state comes
     * from selected.
     */
    @Composable
    private fun PrinterCard(printer: PrinterInfo, selected: Boolean) {
        Row(
            Modifier.padding(14.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Box stacks its children, and the marker is declared after the tile, so it draws
            // on top of the glyph.
            Box {
                Surface(
                    shape = RoundedCornerShape(16.dp),
                    color = brandColor().copy(alpha = 0.1f)
                ) { PrinterGlyph() }
                if (printer.isDefault) {
                    Surface(
                        Modifier.size(20.dp),
                        shape = CircleShape,
                        color = LocalAppColors.current.highlight
                    ) { DefaultMark() }
                }
            }
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        printer.name(),
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleLarge
                    )
                    // Only the default printer gets LoadingDots after its name, in the same brand
                    // color used for the credit count.
                    if (printer.isDefault) {
                        Spacer(Modifier.width(8.dp))
                        LoadingDots(brandColor())
                    }
                }
                // The label counts 20 credits as one black-and-white page and divides the credit
                // count by 20 for the estimate.
                Text(
                    "\u2248 " + printer.credits / 20 + " B&W pages",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(PlaceIcon, contentDescription = null, modifier = Modifier.size(15.dp), tint = mutedIconColor())
                    Text(
                        printer.location,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The raw credit total, shown beside the page estimate that the middle column
                // derives from it.
                Text(
                    printer.credits.toString(),
                    color = brandColor(),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge
                )
                ExpandChevron(selected)
            }
        }
    }

    /**
     * One-line label for a print item. The dark branch colors the text with the surface color, the
     * other branch with onSurface. With maxLines 1 and no overflow setting, longer labels are
     * clipped.
     */
    @Composable
    private fun PrintItemContent(item: PrintItem, isDarkTheme: Boolean) {
        Text(
            item.label,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            color = if (isDarkTheme) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Normal,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium
        )
    }

    /**
     * When a bitmap is given, it fills the parent, cropped. A null bitmap leaves an empty box, and
     * the selected badge can still be drawn on it.
     */
    @Composable
    private fun ItemImage(bitmap: Bitmap?, showBadge: Boolean) {
        Box {
            if (bitmap != null) {
                // remember, keyed on the Bitmap, converts it once per instance. A different Bitmap
                // object is converted again, while recomposing with the same one reuses the
                // earlier result.
                val imageBitmap = remember(bitmap) { bitmap.asImageBitmap() }
                Image(
                    bitmap = imageBitmap,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            if (showBadge) {
                // align(TopEnd) puts the badge in the top-right corner of the image, and the
                // padding after it insets the badge by 5 dp.
                Surface(
                    Modifier.align(Alignment.TopEnd).padding(5.dp),
                    shape = CircleShape,
                    color = SelectedBadgeColor
                ) { SelectedMark() }
            }
        }
    }

    /**
     * Leading icon, tinted white in the dark branch and onSurfaceVariant otherwise. The 7 dp
     * padding around the 18 dp icon gives it a 32 dp footprint.
     */
    @Composable
    private fun ItemLeading(icon: ImageVector, isDarkTheme: Boolean) {
        val tint = if (isDarkTheme) Color.White else MaterialTheme.colorScheme.onSurfaceVariant
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.padding(7.dp).size(18.dp),
            tint = tint
        )
    }

    /**
     * Shows a hash sign followed by the tag's number, so number 42 reads as #42.
     */
    @Composable
    private fun TagLabel(tag: OrderTag, isDarkTheme: Boolean) {
        Text(
            "#" + tag.number,
            color = if (isDarkTheme) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge
        )
    }

    @Composable
    private fun ThemeCheck(option: ThemeOption, isDarkTheme: Boolean) {
        Box(contentAlignment = Alignment.Center) {
            // The dark branch uses the current theme's onPrimary; the other branch uses the
            // onPrimary of the option's own color scheme rather than the active theme's.
            val tint = if (isDarkTheme) MaterialTheme.colorScheme.onPrimary else option.colorScheme.onPrimary
            Icon(CheckIcon, contentDescription = null, modifier = Modifier.size(22.dp), tint = tint)
        }
    }

    /**
     * A centered star icon and caption filling the available space. The icon and text share one
     * color: the style accent when enabled is true, white otherwise.
     */
    @Composable
    private fun ScratchBanner(style: ScratchStyle, enabled: Boolean) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Icon(
                    Icons.Filled.Stars,
                    contentDescription = null,
                    modifier = Modifier.size(44.dp),
                    tint = if (enabled) style.accent else Color.White
                )
                Text(
                    "\u2728 SCRATCH ME \u2728",
                    color = if (enabled) style.accent else Color.White,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.1.sp
                )
            }
        }
    }

    /**
     * Navigation icon at 17 dp. Content also draws it for every kind value it does not match
     * explicitly.
     */
    @Composable
    private fun NavIcon(item: NavItem, isDarkTheme: Boolean) {
        Box(contentAlignment = Alignment.Center) {
            val tint = if (isDarkTheme) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant
            Icon(item.icon, contentDescription = null, modifier = Modifier.size(17.dp), tint = tint)
        }
    }
}

/**
 * Declared at file level, so it reads nothing from the instance, and Content passes in the message
 * and flag. The text uses onPrimary in the dark branch and onSurface otherwise, with a 21 sp line
 * height.
 */
@Composable
private fun RatingBubble(m: ChatMessage, isDarkTheme: Boolean) {
    val textColor = if (isDarkTheme) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface
    Text(
        text = m.text,
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
        color = textColor,
        lineHeight = 21.sp,
        style = MaterialTheme.typography.bodyMedium
    )
}
