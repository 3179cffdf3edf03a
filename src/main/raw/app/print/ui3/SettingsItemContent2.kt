/*
 * Renders one lazy-list item chosen by kind: a print-stats summary, a stats breakdown, or a wallet
 * row. It reads the shared MutableState on each call and casts its value to the type that kind
 * expects.
 */
package app.print.ui3

import androidx.datastore.preferences.protobuf.j0_2
import app.ui2.PrintStatsDetails
import app.ui2.PrintStatsSummary
import app.wallet.PointsUiState
import lazy.LazyItemScope
import runtime.Composable
import runtime.ComposeLambda3

internal class SettingsItemContent2(
  private val enabled: Boolean,
  // holds a SettingsUiState for kinds 0 and 1, a PointsUiState otherwise
  private val state: runtime.MutableState<*>,
  private val kind: Int, // 0=summary, 1=details, 2=wallet buttons
) : ComposeLambda3 {
  @Composable
  override fun invoke(item: LazyItemScope) {
    // Any kind other than 0 or 1 takes the wallet branch, so the state must then hold a
    // PointsUiState or the cast throws.
    when (kind) {
      0 -> PrintStatsSummary(stats = (state.value as SettingsUiState).stats, enabled = enabled)
      1 -> PrintStatsDetails(
        bwPages = (state.value as SettingsUiState).stats.bwPages,
        colorPages = (state.value as SettingsUiState).stats.colorPages,
        bwPercent = (state.value as SettingsUiState).stats.bwPercent,
        colorPercent = (state.value as SettingsUiState).stats.colorPercent,
        avgPagesPerJob = (state.value as SettingsUiState).stats.avgPagesPerJob,
        enabled = enabled,
      )
      else -> {
        // True only while the first load is running: loading with an empty history gives true,
        // while loading with entries already shown gives false.
        val busy = (state.value as PointsUiState).loading && (state.value as PointsUiState).history.isEmpty()
        j0_2.f(
          busy,
          enabled && (state.value as PointsUiState).history.isNotEmpty(),
        )
      }
    }
  }
}
