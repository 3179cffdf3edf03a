/*
 * Wraps the print home content in a pull-to-refresh container. A pull calls viewModel's
 * pullToRefresh, while the spinner follows the shared isRefreshing state, which this class only
 * reads. Whoever owns that state must set it true and later false. Every other callback and state
 * passes unchanged to PullToRefreshContent, which draws the column inside the box.
 */
package app.print.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.models.Announcement
import app.orders.PrintOrder

class PrintScreenContent3(
    private val viewModel: DocumentRepository2,
    private val isRefreshing: MutableState<Boolean>,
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
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The same state object goes to both the box and its indicator, so the indicator follows
        // the pull distance the box tracks.
        val pullToRefreshState = rememberPullToRefreshState()
        // Reading isRefreshing.value here subscribes this composable to it, so toggling the value
        // elsewhere recomposes the box and shows or hides the spinner.
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = viewModel::pullToRefresh,
            modifier = Modifier.fillMaxSize().padding(padding),
            state = pullToRefreshState,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    state = pullToRefreshState,
                    isRefreshing = isRefreshing.value,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            },
        ) {
            // A fresh PullToRefreshContent is built on each recomposition and invoked with the
            // box's BoxScope receiver. The arguments are positional and many share the type () ->
            // Unit, so a reordered list still compiles but wires the wrong click handlers.
            PullToRefreshContent(
                onProfileClick,
                onProfileRetry,
                onNewPrint,
                onWalletClick,
                onRewardsClick,
                onUploadClick,
                onScanClick,
                onHistoryClick,
                onViewAllOrders,
                onAnnouncementClick,
                onDismissAnnouncements,
                uiState,
                onActiveOrderClick,
                showHelp,
            ).invoke(this)
        }
    }
}
