/*
 * Renders one of two pieces of wallet UI, chosen by the constructor's variant. For 0 it shows a
 * balance card built from the PointsUiState in the holder; otherwise it shows an icon, a gap and a
 * label driven by a Boolean in the same holder. The holder is untyped, so the variant decides
 * which cast runs during composition. Reading state.value here makes the content recompose
 * whenever the holder changes.
 */
package app.wallet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ContentCopy

/**
 * Variant 0 shows the balance card for the UI state held in [state]; any other variant is the
 * content of the copy button, with [state] holding whether the code was copied.
 */
internal class CopyCodeContent(
    private val accentColor: Color,
    private val state: State<*>,
    private val variant: Int
) {
    /**
     * The scope argument is never read. The elements are emitted straight into the caller's
     * layout, so their arrangement depends on that layout.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
            0 -> {
                // The variant must match what the holder contains: a holder that does not contain
                // a PointsUiState throws ClassCastException here.
                WalletBalanceCard((state.value as PointsUiState).balance, accentColor)
            }
            else -> {
                // For true this picks the check icon, the accent tint and "COPIED"; for false it
                // picks the copy icon, the primary colour and "COPY". The content description
                // stays "Copy code" in both states.
                val icon = if (state.value as Boolean) {
                    Icons.Filled.CheckCircle
                } else {
                    Icons.Filled.ContentCopy
                }

                Icon(
                    imageVector = icon,
                    contentDescription = "Copy code",
                    modifier = Modifier.size(16.dp),
                    tint = if (state.value as Boolean) accentColor else MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The colour test is written negated but gives the same mapping as the icon tint:
                // accent when copied, primary otherwise.
                Text(
                    text = if (state.value as Boolean) "COPIED" else "COPY",
                    color = if (!(state.value as Boolean)) MaterialTheme.colorScheme.primary else accentColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
