/*
 * Shows a centred confirmation screen: a tinted check badge, a "Payment successful" headline, a
 * card whose contents come from PrintScreenLambda with kind 0, and a full-width button. balance
 * and amount pass through unchanged to that card. onDone is the only callback and fires from the
 * button. The screen keeps no state of its own.
 */
package app.payment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import app.theme.ZaltevikStatusColors

@Composable
fun PaymentSuccessScreen(balance: Int, amount: Int, onDone: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Circular badge with the success colour at 15% alpha behind the same colour at full
        // strength, so both shades follow ZaltevikStatusColors.
        Surface(shape = CircleShape, color = ZaltevikStatusColors.current.success.copy(alpha = 0.15f)) {
            // The check takes the success colour (the first commit's icon carried its own green).
            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = null,
                modifier = Modifier.size(45.dp),
                tint = ZaltevikStatusColors.current.success,
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = "Payment successful",
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium,
        )
        Spacer(modifier = Modifier.height(20.dp))
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.08f),
        ) {
            // Kind 0 selects the wallet-card branch; any other value would draw the page grid
            // instead, reading balance and amount as total and done pages.
            PrintScreenLambda(balance, amount, 0)
        }
        Spacer(modifier = Modifier.height(28.dp))
        // onDone is passed straight through, so the caller decides what the tap leads to; the
        // content colour is a fixed white rather than onPrimary.
        Button(
            onClick = onDone,
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary, contentColor = Color.White),
        ){
            Text(text = "Go to home")
        }
    }
}
