/*
 * Draws the inner contents of two buttons laid out in a Row. The print button shows a spinner or
 * icon and a one-line label, both chosen from PrintUiState. The apply button shows a spinner while
 * a coupon is being validated. Both only read state and take no callbacks, so the caller owns the
 * button itself and its click handling.
 */
package app.print3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Print
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.models.PrintMethod

@Composable
fun RowScope.ButtonContent(state: PrintUiState) {
    // The spinner replaces the icon only while starting; paying alone keeps the print icon.
    if (state.starting) {
        CircularProgressIndicator(
            modifier    = Modifier.size(18.dp),
            color       = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp
        )
    } else {
        Icon(
            imageVector        = Icons.Default.Print,
            contentDescription = null,
            modifier           = Modifier.size(18.dp)
        )
    }

    Spacer(Modifier.width(8.dp))

    Text(
        text = when {
            state.paying         -> "Paying…"
            state.starting       -> "Starting…"
            state.printer == null -> "Connect a printer first"
            state.paidJobId != null -> "Print"
            state.upiPaidPaise != null -> "Payment done · Print now"
            state.method == PrintMethod.UPI -> "Pay ${formatPaise(state.payableAmount)} via UPI & Print"
            else -> "Pay ${formatPaise(state.payableAmount)} & Print"
        },
        fontWeight = FontWeight.SemiBold,
        overflow   = TextOverflow.Ellipsis,
        maxLines   = 1
    )
}

@Composable
fun RowScope.ApplyButtonContent(state: PrintUiState) {
    if (state.validatingCoupon) {
        CircularProgressIndicator(
            modifier    = Modifier.size(18.dp),
            color       = Color.White,
            strokeWidth = 2.dp
        )
    } else {
        Text(
            text       = "Apply",
            fontWeight = FontWeight.SemiBold
        )
    }
}
