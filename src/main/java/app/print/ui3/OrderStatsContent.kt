/*
 * Shows this month's print statistics from a PrintVolume summary as six cards in one horizontally
 * scrolling row. The class is a composable function that takes a BoxWithConstraintsScope, so a
 * caller must invoke it inside BoxWithConstraints; the scope's maxWidth is what sizes every card.
 * Each card gets a title, a value string, an icon, six colors and a width modifier, and hands them
 * to PrintComposables.InfoRow. While isLoading is true, every value string becomes an em dash
 * instead of reading summary fields. isSelectedTheme picks between two fixed Color literals for
 * each color argument of every card.
 */
package app.print.ui3

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Article
import androidx.compose.material.icons.automirrored.filled.ReceiptLong
import androidx.compose.material.icons.filled.ColorLens
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Paid
import androidx.compose.material.icons.filled.Print
import app.ui.print.PrintComposables

/**
 * Holds no state of its own; a new instance with changed isLoading, summary or isSelectedTheme is
 * needed for the cards to show different values or colors.
 */
class OrderStatsContent(
    val isLoading: Boolean,
    val summary: PrintVolume,
    val isSelectedTheme: Boolean,
) : @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // The same 10dp is used as the gap between cards and is subtracted from the width below,
        // so the two values must stay equal for two cards to fit exactly.
        val spacing = 10.dp
        // Two cards fill the visible width; the rest scroll horizontally.
        val cardWidth = (scope.maxWidth - spacing) / 2
        // fillMaxWidth bounds the visible viewport to the parent, and rememberScrollState keeps
        // the scroll offset across recompositions of this row.
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(spacing),
        ) {
            // Short alias for the theme flag, read by every color argument below.
            val b = isSelectedTheme
            // Value reads pagesThisMonth with a " Pages" suffix. In the selected theme, the second
            // color argument is drawn at half opacity through copy(alpha = 0.5f); the other theme
            // passes its color unchanged.
            PrintComposables.InfoRow(
                "Pages Printed",
                if (isLoading) "\u2014" else "${summary.pagesThisMonth} Pages",
                Icons.Filled.Print,
                Color(if (b) 4279180856L else 4293981951L),
                if (b) Color(4280171146L).copy(alpha = 0.5f) else Color(4292273407L),
                if (b) Color(4280110808L) else Color(4280640491L),
                if (b) Color(4287874557L) else Color(4280171146L),
                Color(if (b) 4279706964L else 4292931071L),
                Color(if (b) 4284524026L else 4280640491L),
                Modifier.width(cardWidth),
            )
            // The figure after the rupee sign is spentThisMonth divided by 100. How the quotient
            // is printed (whole number or with decimals) depends on the field's numeric type.
            PrintComposables.InfoRow(
                "Total Spent",
                if (isLoading) "\u2014" else "\u20b9${summary.spentThisMonth / 100}",
                Icons.Filled.Paid,
                Color(if (b) 4278985757L else 4293917684L),
                if (b) Color(4278607686L).copy(alpha = 0.5f) else Color(4291949791L),
                if (b) Color(4278556265L) else Color(4279286145L),
                Color(if (b) 4285458359L else 4278483031L),
                Color(if (b) 4278603323L else 4291951333L),
                Color(if (b) 4281652121L else 4278556265L),
                Modifier.width(cardWidth),
            )
            // Shows summary.thisMonth with an " Orders" suffix.
            PrintComposables.InfoRow(
                "Total Orders",
                if (isLoading) "\u2014" else "${summary.thisMonth} Orders",
                Icons.AutoMirrored.Filled.ReceiptLong,
                Color(if (b) 4280422712L else 4294373631L),
                if (b) Color(4283964551L).copy(alpha = 0.5f) else Color(4293318399L),
                if (b) Color(4286331629L) else Color(4287323382L),
                Color(if (b) 4291081725L else 4285343961L),
                Color(if (b) 4282058596L else 4293782014L),
                Color(if (b) 4289170426L else 4286331629L),
                Modifier.width(cardWidth),
            )
            // Reads the same thisMonth field as the card above, but shows it as a bare number with
            // no suffix.
            PrintComposables.InfoRow(
                "Orders",
                if (isLoading) "\u2014" else summary.thisMonth.toString(),
                Icons.Filled.Description,
                Color(if (b) 4281210127L else 4294963951L),
                if (b) Color(4286328082L).copy(alpha = 0.5f) else Color(4294957520L),
                if (b) Color(4293548044L) else Color(4294924066L),
                Color(if (b) 4294818420L else 4290920716L),
                Color(if (b) 4282586119L else 4294962645L),
                Color(if (b) 4294677052L else 4293548044L),
                Modifier.width(cardWidth),
            )
            // Shows colorPagesThisMonth as a bare number. The color arguments follow the same
            // pattern as the cards above.
            PrintComposables.InfoRow(
                "Color Pages",
                if (isLoading) "\u2014" else summary.colorPagesThisMonth.toString(),
                Icons.Filled.ColorLens,
                Color(if (b) 4281143071L else 4294963446L),
                if (b) Color(4286781507L).copy(alpha = 0.5f) else Color(4294956518L),
                if (b) Color(4292552567L) else Color(4293675161L),
                Color(if (b) 4294551764L else 4290648157L),
                Color(if (b) 4283434788L else 4294764531L),
                Color(if (b) 4294210230L else 4292552567L),
                Modifier.width(cardWidth),
            )
            // The loading test is written negated here but gives the same result as the other
            // cards. In the selected theme, this card's second color uses alpha 0.6f instead of
            // 0.5f.
            PrintComposables.InfoRow(
                "B&W Pages",
                if (!isLoading) summary.bwPagesThisMonth.toString() else "\u2014",
                Icons.AutoMirrored.Filled.Article,
                Color(if (b) 4280165424L else 4294047225L),
                if (b) Color(4281549141L).copy(alpha = 0.6f) else Color(4291548641L),
                if (b) Color(4282865001L) else Color(4284773515L),
                if (b) Color(4291548641L) else Color(4281549141L),
                Color(if (b) 4279179050L else 4293060848L),
                Color(if (b) 4287931320L else 4282865001L),
                Modifier.width(cardWidth),
            )
        }
    }
}
