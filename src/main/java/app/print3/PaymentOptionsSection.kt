/*
 * Builds the payment card only from values the caller passes in: it computes no balance or cost
 * itself and reports choices only through the two callbacks. The heading row shows the total. Both
 * options take their selected flag from the single useWallet value, so exactly one of them is
 * marked. The wallet subtitle and badge depend on whether the balance has loaded and on the
 * insufficientBalance flag. That same flag also adds a notice row showing the shortfall, with two
 * ways out.
 */
package app.print3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AccountBalanceWallet
import androidx.compose.material.icons.rounded.QrCode
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The payment choice: the printing wallet or UPI, with a notice when the wallet balance is short. */
@Composable
internal fun PaymentOptionsSection(
    balance: Int?,
    insufficientBalance: Boolean,
    balancePages: Int,
    totalCost: Int,
    useWallet: Boolean,
    onUseWalletChange: (Boolean) -> Unit,
    onBuyPages: () -> Unit,
) {
    SectionCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "How would you like to pay?",
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            // The cost label appears only for a positive total; a total of 0 leaves the heading
            // alone in the row, where its weight of 1f fills the width.
            if (totalCost > 0) {
                Text(
                    text = totalCost.pageCount(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        // Balance still loading, short of the cost, enough for a priced job, or just the balance.
        val walletSubtitle = when {
            // The branches are checked in order, so a null balance shows the loading text even
            // when insufficientBalance is true. For example, 5 pages held and a cost of 8 give "3
            // short", while 10 held and a cost of 4 give "6 left after this print".
            balance == null -> "Checking your balance\u2026"
            insufficientBalance ->
                "Balance ${balancePages.pageCount()} \u00b7 ${(totalCost - balancePages).pageCount()} short"
            totalCost > 0 ->
                "Balance ${balancePages.pageCount()} \u00b7 ${(balancePages - totalCost).pageCount()} left after this print"
            else -> "Balance ${balancePages.pageCount()}"
        }
        // Tapping either option sends its choice upward. The "One tap" badge appears only once the
        // balance is known and not short; otherwise the wallet row has no badge.
        PaymentMethodOption(
            Icons.Rounded.AccountBalanceWallet,
            "Papermill Wallet",
            walletSubtitle,
            useWallet,
            Color(0xFF0066FF),
            { onUseWalletChange(true) },
            if (!insufficientBalance && balance != null) "One tap" else null,
        )
        Spacer(Modifier.height(10.dp))
        PaymentMethodOption(
            Icons.Rounded.QrCode,
            "UPI",
            "Google Pay, PhonePe, Paytm or any UPI app",
            !useWallet,
            Color(0xFF0D9488),
            { onUseWalletChange(false) },
            "No wallet needed",
        )
        // The notice uses the same difference as the short subtitle. Its "Pay with UPI" button
        // sends false, just as the UPI option does, and "Buy pages" is left entirely to the
        // caller.
        if (insufficientBalance) {
            Spacer(Modifier.height(12.dp))
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                color = Color(0xFFFFF7ED),
                border = BorderStroke(1.dp, Color(0xFFFED7AA)),
            ) {
                Row(
                    modifier = Modifier.padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "${(totalCost - balancePages).pageCount()} more needed",
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodySmall,
                    )
                    TextButton(onClick = { onUseWalletChange(false) }) { Text("Pay with UPI") }
                    TextButton(onClick = onBuyPages) { Text("Buy pages") }
                }
            }
        }
    }
}
