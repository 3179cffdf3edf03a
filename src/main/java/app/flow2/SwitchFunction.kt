package app.flow2

import B7.G_2
import M0.o_2
import Z0.g_2
import account.ui.ProfileStats
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.common.showItemSource
import app.common.statusBadge
import app.discovery2.ProgressReporter
import app.downloads.DownloadProgressState
import app.downloads.ui.showDownloadProgress
import app.ipp.WaitThenInvoke
import app.issues.IssuesUiState
import app.models.Handler2
import app.models.MyRating
import app.models.Referee
import app.orders.rate.LoadingRow
import app.orders.rate.MenuState
import app.orders.rate.PlaceholderCard
import app.orders.rate.RatingSurface
import app.orders.rate.Sink
import app.payment.PaymentCard
import app.print.JobStatus
import app.print.ui2.LoadingBox
import app.print.ui3.MenuEntry
import app.print2.OrderStats
import app.print2.OrderTotals
import app.print2.StatusBadge
import app.print3.DocumentSelectionViewModel
import app.print3.ImageCollectionUiState
import app.print3.PrintStateLabel
import app.printer.ui.DetailPanel
import app.printer.ui.ThemedScaffold
import app.printer.ui.drawPainter
import app.ui.navigation.ItemSource

// Holds the bodies of several two-argument lambdas; [arity] selects which one runs.
class SwitchFunction(
    @JvmField val captured: Any?,
    @JvmField val arity: Int
) : (Any?, Any?) -> Any? {

    /**
     * The middle Int is ignored; only captured and arity are kept.
     */
    constructor(captured: Any?, unused: Int, arity: Int) : this(captured, arity)

    override operator fun invoke(a: Any?, b: Any?): Any? {
        // Any arity not listed, including negative values, falls through to the multi-delimiter
        // search and needs captured to be a List<String>.
        when (arity) {
            0 -> {
                // Branches that take a Composer call the composable again with the captured value;
                // b is not read.
                val composer = a as Composer
                showDownloadProgress(captured as DownloadProgressState, composer, updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val composer = a as Composer
                showItemSource(captured as ItemSource, composer, updateChangedFlags(1))
                return Unit
            }
            3 -> {
                val delayMs = a as Long
                val length = b as Long

                G_2.D(
                    WaitThenInvoke(
                        captured as ProgressReporter,
                        delayMs,
                        length,
                        null
                    )
                )
                return Unit
            }
            4 -> {
                val composer = a as Composer
                LoadingBox(captured as o_2, composer, updateChangedFlags(1))
                return Unit
            }
            5 -> {
                val composer = a as Composer
                PaymentCard(captured as MenuEntry, composer, updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val composer = a as Composer
                StatusBadge(captured as JobStatus, composer, updateChangedFlags(1))
                return Unit
            }
            7 -> {
                val composer = a as Composer
                OrderStats(captured as OrderTotals, composer, updateChangedFlags(1))
                return Unit
            }
            8 -> {
                val composer = a as Composer
                PlaceholderCard(captured as MyRating, composer, updateChangedFlags(1))
                return Unit
            }
            9 -> {
                val composer = a as Composer
                RatingSurface(captured as MenuState, composer, updateChangedFlags(1))
                return Unit
            }
            10 -> {
                val composer = a as Composer
                LoadingRow(captured as Sink, composer, updateChangedFlags(1))
                return Unit
            }
            11 -> {
                val cur = a as Int
                val tot = b as Int

                val ref = captured as DocumentSelectionViewModel

                // Compare-and-set retry. If another writer replaced the state between the read and
                // the write, the copy is rebuilt from the new value, so its other fields are not
                // lost.
                while (true) {
                    val current = ref.pagesState.value
                    val next = (current as ImageCollectionUiState).copy(
                        progressCurrent = cur,
                        progressTotal = tot
                    )
                    if (ref.pagesState.compareAndSet(current, next)) break
                }
                return Unit
            }
            12 -> {
                val composer = a as Composer
                drawPainter(captured as g_2, composer, updateChangedFlags(49))
                return Unit
            }
            13 -> {
                val composer = a as Composer
                PrintStateLabel(captured as Handler2, composer, updateChangedFlags(1))
                return Unit
            }
            14 -> {
                val composer = a as Composer
                DetailPanel(captured as ProfileStats, composer, updateChangedFlags(1))
                return Unit
            }
            15 -> {
                val composer = a as Composer
                statusBadge(captured as Referee, composer, updateChangedFlags(1))
                return Unit
            }
            16 -> {
                val composer = a as Composer
                ThemedScaffold(captured as IssuesUiState, composer, updateChangedFlags(9))
                return Unit
            }
        }
    }
}
