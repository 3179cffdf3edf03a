/*
 * Builds composable content lambdas for buttons and a title, each choosing what to draw from one
 * flag passed to its factory. The lambda captures that flag's value when it is built, so it
 * reflects a new state only when the factory is called again. This happens naturally when the
 * caller invokes the factory during recomposition. Busy states either swap the label text or
 * replace it with a small spinner.
 */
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

/** Text button label; shows nothing while [isActive] is set. */
fun skipButtonContent(isActive: Boolean): @Composable RowScope.() -> Unit = {
    Text(
        text = if (isActive) "" else "Skip",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontWeight = FontWeight.Medium,
    )
}

/**
 * Stays text-only while submitting, swapping to a progress label instead of a spinner, so the
 * button keeps a readable width.
 */
fun submitReviewButtonContent(isSubmitting: Boolean): @Composable RowScope.() -> Unit = {
    Text(
        text = if (isSubmitting) "Submitting Review…" else "Submit Review ⭐",
        fontWeight = FontWeight.SemiBold,
    )
}

/** Shows a spinner while cancelling, otherwise the "Cancel & refund" label. */
fun cancelRefundButtonContent(isCancelling: Boolean): @Composable RowScope.() -> Unit = {
    if (isCancelling) {
        // A 16dp spinner with a 2dp stroke sits in the row in place of the label and keeps the
        // indicator's default colour.
        CircularProgressIndicator(
            modifier = Modifier.size(16.dp),
            strokeWidth = 2.dp,
        )
    } else {
        // Plain label with default weight, unlike the semibold apply label.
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
        // Same 16dp, 2dp spinner as the cancel button, but tinted onPrimary rather than left at
        // the indicator's default colour.
        CircularProgressIndicator(
            modifier = Modifier.size(16.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp,
        )
    } else {
        // The spinner and this label are mutually exclusive, so the row never shows both at once.
        Text(
            text = "Apply",
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Only the wording changes while loading. No spinner is shown, and the flag does not affect what
 * the row does.
 */
fun printJobSelectorContent(isLoading: Boolean): @Composable RowScope.() -> Unit = {
    Text(text = if (isLoading) "Loading your print jobs…" else "Select a Print Job")
}
