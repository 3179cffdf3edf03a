package app.print.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.print.icons.PrintIcons
import app.print.ui.CameraIcons
import app.print3.ShoppingIcons
import app.print.ui.cards.CardSections
import app.print.ui.cards.MoreCardSections

/** Text button label; shows nothing while [isActive] is set. */
fun skipButtonContent(isActive: Boolean): @Composable RowScope.() -> Unit = {
    Text(
        text = if (isActive) "" else "Skip",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontWeight = FontWeight.Medium,
    )
}

/** Shows a spinner while printing, otherwise an icon with "Print Again". */
fun printAgainButtonContent(isPrinting: Boolean): @Composable RowScope.() -> Unit = {
    if (isPrinting) {
        // The spinner replaces the icon, gap and label, so the button shows no text while
        // printing.
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = Color.White,
            strokeWidth = 2.dp,
        )
    } else {
        // The icon is decorative (no content description); the label carries the meaning.
        Icon(
            imageVector = PrintIcons.paidIcon(),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "Print Again",
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * The four card items differ only in their content. A change to the shape, fill or border must be
 * made in all four. In dark mode the fill is 0xFF1E293B with a 0xFF334155 border; otherwise the
 * fill is white with a 0xFFE2E8F0 border.
 */
fun firstCardItem(isDark: Boolean): @Composable LazyItemScope.() -> Unit = {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = Color(if (isDark) 0xFF1E293B else 0xFFFFFFFF),
        border = BorderStroke(1.dp, Color(if (isDark) 0xFF334155 else 0xFFE2E8F0)),
        content = CardSections.first,
    )
}

/**
 * Same styling as firstCardItem; only the content section differs.
 */
fun secondCardItem(isDark: Boolean): @Composable LazyItemScope.() -> Unit = {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = Color(if (isDark) 0xFF1E293B else 0xFFFFFFFF),
        border = BorderStroke(1.dp, Color(if (isDark) 0xFF334155 else 0xFFE2E8F0)),
        content = CardSections.second,
    )
}

/**
 * Same styling as firstCardItem; only the content section differs.
 */
fun thirdCardItem(isDark: Boolean): @Composable LazyItemScope.() -> Unit = {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = Color(if (isDark) 0xFF1E293B else 0xFFFFFFFF),
        border = BorderStroke(1.dp, Color(if (isDark) 0xFF334155 else 0xFFE2E8F0)),
        content = CardSections.third,
    )
}

/**
 * Same styling as the other cards, with content taken from MoreCardSections.
 */
fun moreCardItem(isDark: Boolean): @Composable LazyItemScope.() -> Unit = {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = Color(if (isDark) 0xFF1E293B else 0xFFFFFFFF),
        border = BorderStroke(1.dp, Color(if (isDark) 0xFF334155 else 0xFFE2E8F0)),
        content = MoreCardSections.section,
    )
}

/**
 * Only the label depends on hasPhoto: "Retake" once a photo exists. The icon stays the same.
 */
fun cameraButtonContent(hasPhoto: Boolean): @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = CameraIcons.getCameraAltIcon(),
        contentDescription = null,
        modifier = Modifier.size(18.dp),
    )
    Spacer(modifier = Modifier.width(6.dp))
    Text(
        text = if (hasPhoto) "Retake" else "Camera",
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * Only the label changes while submitting.
 */
fun submitReviewButtonContent(isSubmitting: Boolean): @Composable RowScope.() -> Unit = {
    Text(
        text = if (isSubmitting) "Submitting Review…" else "Submit Review ⭐",
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * balanceRequired changes only the wording; the icon stays the same.
 */
fun addBalanceButtonContent(balanceRequired: Boolean): @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = ShoppingIcons.getCartIcon(),
        contentDescription = null,
        modifier = Modifier.size(18.dp),
    )
    Spacer(modifier = Modifier.width(6.dp))
    Text(
        text = if (balanceRequired) "Add balance to continue" else "Add balance",
        fontWeight = FontWeight.SemiBold,
    )
}

/** Shows a spinner while cancelling, otherwise the "Cancel & refund" label. */
fun cancelRefundButtonContent(isCancelling: Boolean): @Composable RowScope.() -> Unit = {
    if (isCancelling) {
        // No colour is given here, so this spinner uses the indicator's default colour, unlike the
        // white print spinner.
        CircularProgressIndicator(
            modifier = Modifier.size(16.dp),
            strokeWidth = 2.dp,
        )
    } else {
        Text(text = "Cancel & refund")
    }
}

/** Full-width centered text; uses the scheme colour when [highlighted], white otherwise. */
fun centeredTitleText(highlighted: Boolean): @Composable (String) -> Unit = { text ->
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = if (highlighted) MaterialTheme.colorScheme.errorContainer else Color.White,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium,
    )
}

/** Shows a spinner while applying, otherwise the "Apply" label. */
fun applyButtonContent(isApplying: Boolean): @Composable RowScope.() -> Unit = {
    if (isApplying) {
        // The spinner is tinted onPrimary, the same role the label text would take on a primary
        // button.
        CircularProgressIndicator(
            modifier = Modifier.size(16.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp,
        )
    } else {
        Text(
            text = "Apply",
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * isLoading changes only the text.
 */
fun printJobSelectorContent(isLoading: Boolean): @Composable RowScope.() -> Unit = {
    Text(text = if (isLoading) "Loading your print jobs…" else "Select a Print Job")
}
