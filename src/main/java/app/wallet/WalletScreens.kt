/*
 * Small stateless composables, each drawing one fixed piece of the wallet UI: icons for copy,
 * back, clear and search, short labels, and a white "Add Money" row. None takes parameters, so
 * callers supply click handling, surfaces and backgrounds. Colours come from MaterialTheme or
 * ZaltevikStatusColors.current, so they follow whatever theme wraps the call.
 */
package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.AddCard
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Search
import app.theme.ZaltevikStatusColors

@Composable
fun CopyIdContent() {
    // Has a content description so screen readers announce it; the decorative icons further down
    // pass null.
    Icon(Icons.Filled.ContentCopy, contentDescription = "Copy ID", tint = MaterialTheme.colorScheme.primary)
}

// ── Active balance ────────────────────────────────────────────────────────────

@Composable
fun ActiveBalanceContent() {
    Row(
        modifier              = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment     = Alignment.CenterVertically
    ) {
        // A 14dp tick sized to sit beside the small label, tinted with the current status colours'
        // success value.
        Icon(Icons.Filled.CheckCircle, null, Modifier.size(14.dp), tint = ZaltevikStatusColors.current.success)
        Text("Active Balance", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelSmall)
    }
}

// ── Points content composables ────────────────────────────────────────────────

@Composable
fun WalletCardContent() { Text("Wallet", fontWeight = FontWeight.Bold) }

@Composable
fun AddMoneyContent() {
    // All text and icons here are white, so the caller must place this row on a dark or coloured
    // background.
    Row(
        modifier          = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // A 32dp circle filled with 25% white forms a translucent halo behind the 18dp icon.
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(Color.White.copy(alpha = .25f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Filled.AddCard, null, Modifier.size(18.dp), tint = Color.White)
        }
        // weight(1f) gives the label all leftover width, pushing the arrow to the row's far end.
        Text(
            "Add Money to Wallet",
            modifier   = Modifier.weight(1f),
            color      = Color.White,
            fontWeight = FontWeight.Bold,
            style      = MaterialTheme.typography.titleMedium
        )
        // Auto-mirrored, so the arrow flips in right-to-left layouts.
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = Color.White)
    }
}

@Composable
fun BackButtonContent() {
    // Also auto-mirrored, and described for accessibility because it is the only content of a back
    // control.
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}
// ── Range picker dialog content ───────────────────────────────────────────────

@Composable
fun DateRangeContent() {
    // Only start and top padding are set; spacing below the title is left to the caller.
    Text(
        "Select dates",
        modifier = Modifier.padding(start = 24.dp, top = 16.dp),
        style    = MaterialTheme.typography.titleMedium
    )
}

@Composable
fun ClearSearchContent() {
    // Described for accessibility because, unlike the search icon, it is meant to be an action.
    Icon(Icons.Filled.Clear, contentDescription = "Clear search")
}
// ── Search composables ────────────────────────────────────────────────────────

@Composable
fun SearchFieldContent() {
    // Just the hint text, unstyled; the input field itself is built outside this function.
    Text("Search transactions…")
}

@Composable
fun TrailingIconContent() {
    // Tinted with the theme's secondary colour and given no description, so accessibility services
    // treat it as decorative.
    Icon(Icons.Filled.Search, null, tint = MaterialTheme.colorScheme.secondary)
}
