/*
 * Returns a composable lambda for a card that walks the user through connecting to a printer by
 * scanning its QR code. The caller supplies the accent tint, used for the header disc and the
 * button, and the onScan callback, which is the card's only action. The card keeps no state and
 * does not start a scan by itself. The header row, the three StepRow tiles and the full-width
 * button are stacked in one column with 12 dp gaps. They sit on a fixed two-stop gradient that
 * does not follow the tint.
 */
package app.print2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCode2
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Gradient card asking the user to scan a printer's QR sticker: header, three steps and a scan button. */
internal fun connectPrinterContent(
    tint: Color,
    onScan: () -> Unit,
): @Composable () -> Unit = {
    Column(
        Modifier
            .background(Brush.linearGradient(listOf(Color(0xFFEFF6FF), Color(0xFFE0F2FE))))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The disc is filled with the tint and the QR icon is drawn in white on top of it, so
            // the tint chosen by the caller must contrast with white.
            Surface(
                shape = CircleShape,
                color = tint,
            ) {
                Icon(
                    Icons.Filled.QrCode2,
                    contentDescription = null,
                    tint = Color.White,
                )
            }
            // weight(1f) gives the title and subtitle the width that remains beside the disc, so
            // long text wraps inside the card instead of overflowing.
            Column(Modifier.weight(1f)) {
                Text(
                    "Connect to a printer",
                    color = Color(0xFF0F172A),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    "Scan the QR code sticker on the Lumora printer",
                    color = Color(0xFF475569),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // Each step gets weight(1f), so the three tiles split the row equally after the two 8 dp
        // gaps. For example, on a 300 dp row each tile is (300 - 16) / 3, about 94.7 dp wide.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            StepRow("1", "Find the QR on the printer", Modifier.weight(1f))
            StepRow("2", "Scan it here", Modifier.weight(1f))
            StepRow("3", "Tap Print", Modifier.weight(1f))
        }
        // heightIn(min = 48.dp) keeps the button at least 48 dp tall while still letting it grow
        // if the text needs more room. Tapping it only calls onScan.
        Button(
            onClick = onScan,
            modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = tint, contentColor = Color.White),
        ) {
            Text("Scan QR code")
        }
    }
}

/** One numbered step: the number in a small white disc, the text beneath. */
@Composable
private fun StepRow(number: String, text: String, modifier: Modifier) {
    // The caller's modifier carries the weight, so StepRow never picks its own width; it centres
    // the disc and the text within whatever share it is given.
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Surface(shape = CircleShape, color = Color.White) {
            // The number is a String drawn as given, so the disc's size comes from this padding
            // around whatever text is passed, not from a fixed diameter.
            Text(number, Modifier.padding(horizontal = 9.dp, vertical = 3.dp), color = Color(0xFF0F172A), fontWeight = FontWeight.Bold)
        }
        // The text is centred and has no maxLines, so in a narrow tile it wraps onto more lines
        // and makes that tile taller.
        Text(text, color = Color(0xFF475569), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
    }
}
