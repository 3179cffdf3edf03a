/*
 * Draws the rewards screen from ReferralViewModel's state. It shows a spinner until cards arrive,
 * then one list: wallet, referral entry, campaign hint, scratch cards in pairs, reward cards and
 * coupons. Errors and messages reach a single snackbar host through two LaunchedEffects, and the
 * error is dismissed on the view model only after its snackbar ends. Tapping a tile calls
 * openScratchCard. A dialog shows while state.openScratchCardId matches a loaded card, and it
 * reveals through claimCard and closes through closeScratchCard. Private helpers draw the rows and
 * copy codes with a toast.
 */
package app.rewards

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.models.Coupon
import app.models.RewardCard
import app.models.RewardWalletSummary
import app.print3.OfferCellContent
import app.print3.ScratchCardContent as ScratchTile
import app.theme.StatusColor

/**
 * My rewards (route `rewards/mine`): the rewards wallet, scratch cards (tap one to scratch it),
 * reward cards and reward coupons; [onOpenReferrals] opens Refer & Earn.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RewardsScreen(onBack: () -> Unit, onOpenReferrals: () -> Unit = {}, viewModel: ReferralViewModel? = null) {
    // A caller-supplied view model wins; otherwise hiltViewModel provides one.
    val vm = viewModel ?: hiltViewModel<ReferralViewModel>()
    // Collection pauses below STARTED. The State object is kept so it can be handed to the message
    // effect.
    val uiState = vm.uiState.collectAsStateWithLifecycle()
    val state = uiState.value
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on error. showSnackbar suspends until the snackbar is dismissed or times out, and only
    // then does dismissError run. A null error returns at once.
    LaunchedEffect(state.error) {
        val error = state.error ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(error)
        vm.dismissError()
    }
    // Messages go to SnackbarMessageEffect with the State object rather than the snapshot read
    // above.
    LaunchedEffect(state.message) { SnackbarMessageEffect(uiState, snackbarHostState, vm)(this) }
    val accent = MaterialTheme.colorScheme.primary
    // One colour pair, built once per composition, is shared by every scratch tile.
    val tileColors = StatusColor(MaterialTheme.colorScheme.primaryContainer, accent)

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("My Rewards", fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        if (state.isLoading && state.scratchCards.isEmpty() && state.rewardCards.isEmpty()) {
            // A full-screen spinner shows only while loading with no scratch or reward cards.
            // Coupons alone do not count, so loading with 3 coupons and no cards still shows just
            // the spinner.
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            // Returning from the content lambda skips the list for this composition.
            return@Scaffold
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The wallet card always comes first, even when its counts are zero.
            item { WalletSummary(state.walletSummary) }
            item {
                // The whole card is clickable and calls onOpenReferrals, whose default does
                // nothing.
                Surface(
                    onClick = onOpenReferrals,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(18.dp),
                    color = accent.copy(alpha = 0.08f),
                    border = BorderStroke(1.dp, accent.copy(alpha = 0.3f)),
                ) {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text("Refer & Earn", color = accent, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                        // The ₹10 figure is fixed text and is not read from state.
                        Text("Invite friends, help them print and earn ₹10 wallet credit", style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
            // The hint appears only when a campaign is loaded and active. minPages is inserted as
            // is, e.g. 20 reads "Print 20 or more pages…".
            state.scratchCampaign?.takeIf { it.active }?.let { campaign ->
                item {
                    Text(
                        "Print ${campaign.minPages} or more pages in one order to earn a card.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // The header count is the number of scratch cards, so an empty list reads "Scratch
            // Cards (0)".
            item { SectionTitle("Scratch Cards", state.scratchCards.size) }
            if (state.scratchCards.isEmpty()) {
                item { EmptyText("No scratch cards yet") }
            }
            // chunked(2) pairs the cards into rows, so 5 cards give rows of 2, 2 and 1.
            items(state.scratchCards.chunked(2)) { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    for (card in row) {
                        // Each tile has weight 1f and a fixed 150dp height, so the tiles in a row
                        // match in size.
                        Surface(
                            onClick = { vm.openScratchCard(card.id) },
                            modifier = Modifier.weight(1f).height(150.dp),
                            shape = RoundedCornerShape(18.dp),
                            color = MaterialTheme.colorScheme.surface,
                            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
                        ) {
                            // ScratchTile is the imported ScratchCardContent under another name.
                            // It returns a composable that is invoked here. The dialog's
                            // ScratchCardContent below is not this import, since the alias
                            // replaces the name.
                            ScratchTile(card, tileColors, false, card.reward, accent)()
                        }
                    }
                    // In an odd last row, a spacer takes the second half so the lone tile keeps
                    // half width instead of stretching.
                    if (row.size == 1) Spacer(Modifier.weight(1f))
                }
            }
            // As with scratch cards, the header count is shown even when it is zero.
            item { SectionTitle("Reward Cards", state.rewardCards.size) }
            if (state.rewardCards.isEmpty()) {
                item { EmptyText("No reward cards yet.") }
            }
            // No keys are given, so reward rows are tracked by position.
            items(state.rewardCards) { RewardCardRow(it) }
            // The coupons header and hint share one item, so the hint shows even when there are no
            // coupons.
            item {
                Column {
                    SectionTitle("Coupons", state.coupons.size)
                    EmptyText("Copy a code and apply it at checkout")
                }
            }
            // The empty notice follows the hint when there are no coupons.
            if (state.coupons.isEmpty()) {
                item { EmptyText("No coupons right now.") }
            }
            // Each coupon's tap copies that coupon's own code.
            items(state.coupons) { coupon ->
                CouponRow(coupon, onCopy = { copyCode(context, coupon.code) })
            }
        }
    }

    // The dialog shows only when the open id matches a loaded card. A null id, or an id no longer
    // in the list, shows nothing.
    val open = state.scratchCards.firstOrNull { it.id == state.openScratchCardId }
    if (open != null) {
        // Keyed on the card id, so a newly opened card starts with reveal not requested, while
        // recompositions of the same card keep the flag.
        val revealRequested = remember(open.id) { mutableStateOf(false) }
        // True only while the view model is revealing this particular card.
        val revealing = state.revealingCardId == open.id
        // A reveal that ended without a reward (it failed) offers the reveal again.
        LaunchedEffect(open.id, revealing) { if (!revealing && open.reward == null) revealRequested.value = false }
        // Back or an outside tap calls closeScratchCard, the same as the close button.
        Dialog(onDismissRequest = vm::closeScratchCard) {
            // revealRequested is passed as the MutableState, so both the content and the effect
            // above can change the same flag.
            ScratchCardContent(
                scratchCard = open,
                card = open.reward,
                darkTheme = isSystemInDarkTheme(),
                revealRequested = revealRequested,
                onReveal = { vm.claimCard(open.id) },
                revealing = revealing,
                onClose = vm::closeScratchCard,
                accentColor = accent,
                onCodeClick = { copyCode(context, it) },
            )
        }
    }
}

/**
 * Rupee amounts arrive already formatted from the summary. Lifetime earnings are shown in points,
 * not rupees.
 */
@Composable
private fun WalletSummary(summary: RewardWalletSummary) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = MaterialTheme.colorScheme.primaryContainer,
    ) {
        // Balance, monthly and lifetime line, then the counts line, stacked 4dp apart.
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("Rewards balance", style = MaterialTheme.typography.labelLarge)
            Text(summary.balanceRupeesFormatted, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)
            Text(
                "Earned this month: ${summary.monthlyEarnedRupeesFormatted} · Lifetime: ${summary.lifetimeEarnedPoints} points",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                "${summary.successfulPrintsCount} successful prints · ${summary.invitedCount} friends invited",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * For example, ("Coupons", 3) renders "Coupons (3)".
 */
@Composable
private fun SectionTitle(title: String, count: Int) {
    Text("$title ($count)", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
}

/**
 * Used both for the empty-list notices and for the coupons hint.
 */
@Composable
private fun EmptyText(text: String) {
    Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
}

/**
 * Title and subtitle on the left, value and status on the right.
 */
@Composable
private fun RewardCardRow(card: RewardCard) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
    ) {
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(card.title, fontWeight = FontWeight.SemiBold)
                Text(card.subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                // The code line appears only when the card carries a coupon code.
                card.couponCode?.let { Text("Code: $it", style = MaterialTheme.typography.labelMedium) }
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(card.rupeesEquivalentFormatted, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.primary)
                // Order decides the label: an expired card reads "Expired" even if it is claimed.
                // With no flag set, the status enum's name is shown as is.
                Text(
                    when {
                        card.isExpired -> "Expired"
                        card.isClaimed -> "Claimed"
                        card.isAvailable -> "Available"
                        else -> card.status.name
                    },
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/** A reward coupon (the print screen's offer cell); a tap copies its code. */
@Composable
private fun CouponRow(coupon: Coupon, onCopy: () -> Unit) {
    // The accent tints the border and is passed to OfferCellContent along with coupon.applicable.
    val accent = MaterialTheme.colorScheme.primary
    Surface(
        onClick = onCopy,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, accent.copy(alpha = 0.4f)),
    ) { OfferCellContent(coupon, accent, coupon.applicable) }
}

/**
 * If no ClipboardManager is returned, nothing is copied and no toast is shown. Otherwise the code
 * replaces the current clip and a short toast confirms it.
 */
private fun copyCode(context: Context, code: String) {
    val clipboard = context.getSystemService(ClipboardManager::class.java) ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText("code", code))
    Toast.makeText(context, "Code copied", Toast.LENGTH_SHORT).show()
}
