/*
 * Lays out the scrollable print home column from the current PrintHomeUiState, with optional rows
 * for an active order, queued jobs and announcements. Every value is read through uiState.value,
 * so a change to that state recomposes the column. Loading flags take effect only while the
 * matching data is still null, so a refresh with data already present keeps the old values on
 * screen. The only state written here is showHelp, which the quick actions set to true.
 */
package app.print.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.ActiveOrderCard
import app.home.AnnouncementsSection
import app.home.NewPrintCard
import app.home.ProfileHeader
import app.home.QuickActions
import app.home.RecentOrdersSection
import app.home.RewardsCard
import app.home.WalletCard
import app.models.Announcement
import app.orders.PrintOrder

class PullToRefreshContent(
    private val onProfileClick: () -> Unit,
    private val onProfileRetry: () -> Unit,
    private val onNewPrint: () -> Unit,
    private val onWalletClick: () -> Unit,
    private val onRewardsClick: () -> Unit,
    private val onUploadClick: () -> Unit,
    private val onScanClick: () -> Unit,
    private val onHistoryClick: () -> Unit,
    private val onViewAllOrders: () -> Unit,
    private val onAnnouncementClick: (Announcement) -> Unit,
    private val onDismissAnnouncements: () -> Unit,
    private val uiState: MutableState<PrintHomeUiState>,
    private val onActiveOrderClick: (PrintOrder) -> Unit,
    private val showHelp: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // verticalScroll lets the column grow past the screen and sends nested-scroll events that
        // an enclosing pull-to-refresh container can react to.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            // The header shows loading only when the profile is loading and none is held yet. For
            // example, a reload with a profile already present keeps showing the old name.
            ProfileHeader(
                uiState.value.profile?.name,
                uiState.value.profile?.email,
                uiState.value.profile?.initials,
                uiState.value.isProfileLoading && uiState.value.profile == null,
                uiState.value.profileError,
                onProfileClick,
                onProfileRetry,
            )
            NewPrintCard(onNewPrint)
            // When balancePaise or the whole wallet is null, the balance falls back to points
            // times 10. So 25 points show as 250, and no wallet shows 0. Free pages are passed
            // only for an active membership; otherwise they are null.
            WalletCard(
                uiState.value.wallet?.balancePaise ?: ((uiState.value.wallet?.points ?: 0) * 10),
                uiState.value.isWalletLoading && uiState.value.wallet == null,
                uiState.value.membership?.takeIf { it.isActive }?.freePages,
                onWalletClick,
            )
            // Uses the wallet loading flag, so rewards show loading only until the first wallet
            // arrives.
            RewardsCard(
                uiState.value.rewardPoints,
                uiState.value.isWalletLoading && uiState.value.wallet == null,
                onRewardsClick,
            )
            // Kept in a local so the null check smart-casts, and so the click lambda captures this
            // exact order instead of reading the state again.
            val activeOrder = uiState.value.activeOrder
            if (activeOrder != null) {
                ActiveOrderCard(activeOrder, { onActiveOrderClick(activeOrder) })
            }
            // Hidden for zero or negative counts. The suffix makes 1 read as "job" and 3 as
            // "jobs".
            if (uiState.value.queuedJobs > 0) {
                Text(
                    "${uiState.value.queuedJobs} job${if (uiState.value.queuedJobs == 1) "" else "s"} waiting in the queue",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // remember keeps one lambda instance across recompositions. It captures the showHelp
            // object from the first composition, so it keeps writing there even if a different
            // state is passed in later.
            val onShowHelp: () -> Unit = remember { { showHelp.value = true } }
            // The arguments are positional: help comes first, then upload, scan, rewards and
            // history. The rewards callback is the same one the RewardsCard uses.
            QuickActions(onShowHelp, onUploadClick, onScanClick, onRewardsClick, onHistoryClick)
            RecentOrdersSection(uiState.value.recentOrders, uiState.value.isRecentOrdersLoading, onViewAllOrders)
            // The section is skipped entirely when there are no announcements.
            if (uiState.value.announcements.isNotEmpty()) {
                AnnouncementsSection(uiState.value.announcements, onAnnouncementClick, onDismissAnnouncements)
            }
            // Keeps the last item clear of the navigation bar
            Spacer(
                Modifier.height(
                    WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 100.dp
                )
            )
        }
    }
}
