/*
 * Supplies sixteen numbered composable bodies plus a default, each reading one shared State and
 * drawing a button label, list row, grid tile or header from it. The object is passed around as a
 * three-argument function. invoke receives the scope, the Composer and an Int of flags, and
 * forwards them to the content lambda. That lambda switches on index and casts the scope to the
 * receiver its branch needs. Every branch casts state.value to the type its index expects, so the
 * caller must pair each index with the matching kind of state, or a ClassCastException is thrown.
 */
package app.flow2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.CheckoutUiState
import app.download.DownloadFailed
import app.download.DownloadProgressState
import app.history.HistoryOverview
import app.history.HistoryUiState
import app.models.Voucher
import app.orders.OrdersFilterBar
import app.orders.OrdersSummary
import app.print2.OrdersUiState
import app.printer.NearbyPrintersUiState
import account.ui.ProfileUiState
import app.rewards.ReferralsUiState
import app.referrals.ScratchCardsUiState
import app.rewards.RewardsUiState
import app.rewards.ui.AddItemTile
import app.rewards.ui.ReferralInviteCard
import app.rewards.ui.ReferralRewardsList
import app.rewards.ui.VoucherSummaryCard
import app.ui.components.ProfileContent
import app.ui.components.RewardsSummary
import app.ui.components.SectionHeader
import app.ui.components.checkIcon
import app.ui.navigation.CallbackAdapter
import app.update3.UpdateUiState
import app.vouchers.VouchersUiState
import app.vouchers.copyIcon
import java.util.concurrent.TimeUnit

/**
 * Both constructor values are fixed for the object's life: index chooses the body once, and state
 * is read again on every recomposition.
 */
class CacheFactory(
    private val index: Int,
    private val state: State<*>
) : Function3<Any?, Any?, Any?, Unit> {

    // One composable body per index; the first argument is the scope the body runs in
    private val content: @Composable (Any?) -> Unit = { scope ->
        when (index) {
            // Indices 0, 1, 5, 6 and 9 expect a RowScope, 7 expects a LazyGridItemScope, and the
            // rest expect a LazyItemScope. Any index outside 0..15, including negatives, falls
            // through to the profile row.
            0 -> (scope as RowScope).UpdateButtonLabel()
            1 -> (scope as RowScope).LoadMoreLabel()
            2 -> (scope as LazyItemScope).OrdersSummaryRow()
            3 -> (scope as LazyItemScope).OrdersFilterRow()
            4 -> (scope as LazyItemScope).HistoryOverviewRow()
            5 -> (scope as RowScope).CheckoutButtonLabel()
            6 -> (scope as RowScope).SaveButtonLabel()
            7 -> (scope as LazyGridItemScope).AddTileItem()
            8 -> (scope as LazyItemScope).VoucherSummaryRow()
            9 -> (scope as RowScope).CopyLinkButtonLabel()
            10 -> (scope as LazyItemScope).PrintersHeader()
            11 -> (scope as LazyItemScope).RewardsSummaryRow()
            12 -> (scope as LazyItemScope).ScratchCardHeader()
            13 -> (scope as LazyItemScope).ReferralInviteRow()
            14 -> (scope as LazyItemScope).ReferralsTitleRow()
            15 -> (scope as LazyItemScope).ReferralRewardsRow()
            else -> (scope as LazyItemScope).ProfileRow()
        }
    }

    /**
     * p2 must be a Composer and p3 a Number, or the casts throw. p1 is passed on unchanged as the
     * scope.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // A composable lambda is compiled to a Function3 taking the composer and the changed flags
        @Suppress("UNCHECKED_CAST")
        (content as Function3<Any?, Composer, Int, Unit>).invoke(p1, p2 as Composer, (p3 as Number).toInt())
    }

    @Composable
    private fun RowScope.UpdateButtonLabel() {
        // The label is chosen in priority order: permission first, then an active download, then a
        // failure. For example, needsPermission set during a download still shows the settings
        // label.
        val label = if ((state.value as UpdateUiState).needsPermission) {
            "Open settings"
        } else if ((state.value as UpdateUiState).downloadState is DownloadProgressState) {
            "Downloading\u2026"
        } else {
            // A failed download whose error is null, or any other download state, falls back to
            // the plain update label.
            val failed = (state.value as UpdateUiState).downloadState as? DownloadFailed
            if (failed?.error != null) "Try again" else "Update now"
        }
        Text(label, fontWeight = FontWeight.SemiBold)
    }

    @Composable
    private fun RowScope.LoadMoreLabel() {
        val total = (state.value as OrdersUiState).orders.size
        val value = state.value as OrdersUiState
        // remaining counts the orders past the visible window. With 30 orders and visibleCount 10,
        // take returns 10 items and the label reads 20 remaining. take clamps, so a visibleCount
        // above the size gives 0, while a negative visibleCount makes take throw.
        val remaining = total - value.orders.take(value.visibleCount).size
        Text("Load More ($remaining remaining)", fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }

    @Composable
    private fun LazyItemScope.OrdersSummaryRow() {
        OrdersSummary((state.value as OrdersUiState).summary)
    }

    @Composable
    private fun LazyItemScope.OrdersFilterRow() {
        OrdersFilterBar((state.value as OrdersUiState).filters, (state.value as OrdersUiState).selectedFilter)
    }

    @Composable
    private fun LazyItemScope.HistoryOverviewRow() {
        HistoryOverview(state.value as HistoryUiState)
    }

    @Composable
    private fun RowScope.CheckoutButtonLabel() {
        // While processing, a 20dp white spinner and a 10dp gap sit before the label, so the
        // button's content grows wider.
        if ((state.value as CheckoutUiState).processing) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
            Spacer(Modifier.width(10.dp))
        }
        // Processing outranks the printer-scan check, and both outrank the payment wording.
        val label = if ((state.value as CheckoutUiState).processing) {
            "Processing..."
        } else if ((state.value as CheckoutUiState).needsPrinterScan()) {
            "Scan printer QR"
        } else {
            val value = state.value as CheckoutUiState
            if (!value.hasPaymentMethod) {
                val wallet = value.wallet
                val balance = wallet.balance
                val amountDue = wallet.amountDue
                // Without a saved payment method, the add-money wording appears when the balance
                // cannot cover the amount or the amount is zero or negative. Balance 50 with 80
                // due gives add-money, and balance 100 with 80 due gives the plain label. With a
                // payment method, the plain label always shows.
                if (balance < amountDue || amountDue <= 0) {
                    "\ud83d\udd12 Continue to Add Money \u2192"
                } else {
                    "\ud83d\udd12 Continue \u2192"
                }
            } else {
                "\ud83d\udd12 Continue \u2192"
            }
        }
        Text(label, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    }

    @Composable
    private fun RowScope.SaveButtonLabel() {
        // Here the state holds a Boolean flag, not a UI state object. true shows the spinner and
        // the saving text, and false shows the check icon and Save.
        if (state.value as Boolean) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
            Spacer(Modifier.width(8.dp))
            Text("Saving\u2026", fontWeight = FontWeight.SemiBold)
        } else {
            Icon(checkIcon, contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
            Text("Save", fontWeight = FontWeight.SemiBold)
        }
    }

    @Composable
    private fun LazyGridItemScope.AddTileItem() {
        // remember builds the callback once for this item position, so recomposition reuses it. It
        // captures the same state object the factory holds.
        val onClick = remember { CallbackAdapter(19, state) }
        AddItemTile(onClick)
    }

    @Composable
    private fun LazyItemScope.VoucherSummaryRow() {
        val creditBalance = (state.value as VouchersUiState).creditBalance

        // Soonest-expiring voucher that has not expired yet
        val vouchers = state.value as VouchersUiState
        // A voucher with no expiry counts as 0, which the filter drops, so the Long.MAX_VALUE
        // fallback in minByOrNull only guards the expression. The result is null when no voucher
        // expires in the future.
        val now = System.currentTimeMillis()
        val nextExpiring: Voucher? = vouchers.vouchers
            .filter { (it.expiresAt ?: 0L) > now }
            .minByOrNull { it.expiresAt ?: Long.MAX_VALUE }

        // Vouchers expiring within the next day
        val upcoming = state.value as VouchersUiState
        // The clock is read a second time, so this window can start a few milliseconds after the
        // one above.
        val start = System.currentTimeMillis()
        val end = TimeUnit.DAYS.toMillis(1L) + start
        val expiringSoon = upcoming.vouchers.count { voucher ->
            val expiresAt = voucher.expiresAt
            // The window is (start, start plus one day]. The +1 excludes a voucher expiring
            // exactly at start, and the end is inclusive. For example, start 1000 counts expiries
            // from 1001 through 86401000.
            expiresAt != null && start + 1L <= expiresAt && expiresAt <= end
        }

        VoucherSummaryCard(creditBalance, nextExpiring, expiringSoon)
    }

    @Composable
    private fun RowScope.CopyLinkButtonLabel() {
        // One Boolean drives both the icon and the text, so the two switch together.
        Icon(
            if (state.value as Boolean) checkIcon else copyIcon,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(if (state.value as Boolean) "Copied" else "Copy link", fontWeight = FontWeight.Medium)
    }

    @Composable
    private fun LazyItemScope.PrintersHeader() {
        // The header shows the current list size, for example "Available Printers (3)", and it
        // updates when the printers list changes.
        Text(
            "Available Printers (${(state.value as NearbyPrintersUiState).printers.size})",
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
    }

    @Composable
    private fun LazyItemScope.RewardsSummaryRow() {
        RewardsSummary((state.value as RewardsUiState).summary)
    }

    @Composable
    private fun LazyItemScope.ScratchCardHeader() {
        // When config is null, the subtitle falls back to 15 pages.
        val config = (state.value as ScratchCardsUiState).config
        SectionHeader(
            "Scratch & win",
            "Print ${config?.minPages ?: 15}+ pages in an order to earn a card"
        )
    }

    @Composable
    private fun LazyItemScope.ReferralInviteRow() {
        ReferralInviteCard(
            (state.value as ReferralsUiState).progress.inviteCode,
            (state.value as ReferralsUiState).progress.inviteLink
        )
    }

    @Composable
    private fun LazyItemScope.ReferralsTitleRow() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the title take the free width, which pushes the counter to the row's
            // end.
            Text(
                "Your referrals",
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            // The earned-of-total counter appears only once at least one referral exists. An empty
            // list shows the title alone.
            if ((state.value as ReferralsUiState).progress.referrals.isNotEmpty()) {
                Text(
                    "${(state.value as ReferralsUiState).progress.earnedCount} of " +
                        "${(state.value as ReferralsUiState).progress.totalCount} earned",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }

    @Composable
    private fun LazyItemScope.ReferralRewardsRow() {
        ReferralRewardsList((state.value as ReferralsUiState).rewards)
    }

    @Composable
    private fun LazyItemScope.ProfileRow() {
        // This is the default branch, reached by index 16 and by any other unmatched index.
        ProfileContent(state.value as ProfileUiState)
    }
}
