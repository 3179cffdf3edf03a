/*
 * Draws the wallet guarantee card in Jetpack Compose. A header row holds a verified-user icon and
 * a title. It is followed by refund, expiry and payment rows, separated by inset dividers. invoke
 * reads the theme's status colors from the composition and hands each row its icon, accent and
 * surface colors, texts and optional click handler through the private GuaranteeRow. The refund
 * subtitle is built from the list size and the total, and the expiry row gets no handler.
 */
package app.wallet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AllInclusive
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ZaltevikStatusColors

/**
 * The wallet guarantee card: a header row with icon and title, followed by the refund, expiry and
 * payment rows. The expiry row takes no click; the other two call their callbacks.
 */
class WalletGuaranteeSection(
    @JvmField val refunds: List<*>,
    @JvmField val refundTotal: Int,
    @JvmField val onAutoRefunds: () -> Unit,
    @JvmField val onSecurePayments: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: Any) {
        // Top and sides get 16dp but the bottom only 8dp, so the header sits closer to the first
        // row than to the card edge.
        Row(Modifier.padding(16.dp, 16.dp, 16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.VerifiedUser, null, Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(8.dp))
            Text("Wallet Guarantee", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        }
        // Read inside the composable so the first two rows follow the current status palette,
        // success for refunds and busy for expiry.
        val status = ZaltevikStatusColors.current
        // With no refunds a fixed sentence is shown. Otherwise the count leads and gets an "s"
        // unless it is 1, then a middle dot and the total.
        val title = if (refunds.isEmpty()) "A print that fails is refunded to your wallet on its own"
        else "${refunds.size} refund${if (refunds.size == 1) "" else "s"} \u00b7 ${formatWalletAmount(refundTotal)} returned to you"
        // The refund row stays clickable through onAutoRefunds even when the list is empty.
        GuaranteeRow(Icons.Filled.Replay, status.success, status.successContainer, "Automatic refunds", title, onAutoRefunds)
        // Dividers are inset 16dp on each side to line up with the 16dp horizontal padding inside
        // GuaranteeRow.
        HorizontalDivider(Modifier.padding(horizontal = 16.dp))
        // Passing null leaves this row without the clickable modifier, so taps on it do nothing.
        GuaranteeRow(Icons.Filled.AllInclusive, status.busy, status.busyContainer, "Never expires", "Your balance stays until you use it", null)
        HorizontalDivider(Modifier.padding(horizontal = 16.dp))
        GuaranteeRow(
            Icons.Filled.Lock, MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.primaryContainer,
            "Secure UPI payments", "Money is added through Razorpay, verified before it is credited", onSecurePayments,
        )
        Spacer(Modifier.height(6.dp))
    }
}

/**
 * A tinted icon in a rounded surface, then a title over a muted subtitle.
 */
@Composable
private fun GuaranteeRow(icon: ImageVector, accent: Color, surface: Color, title: String, subtitle: String, onClick: (() -> Unit)?) {
    // clickable comes before padding, so the whole padded row reacts to taps; with a null onClick
    // the plain Modifier is used and nothing is clickable.
    Row(
        (if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Surface(shape = RoundedCornerShape(10.dp), color = surface) {
            Icon(icon, null, Modifier.padding(8.dp).size(18.dp), tint = accent)
        }
        // weight(1f) gives the texts the width left after the icon and the 12dp gap, so a long
        // subtitle wraps instead of widening the row.
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}
