/*
 * Runs one of several two-argument function bodies, chosen by arity, with captured supplying the
 * data each body needs. Most arities render a composable: a is the Composer, captured is the
 * model, b is ignored and the result is Unit. Arity 1 is one fold step that checks a flow
 * emission's coroutine context against the collector's own context. Arity 17 and every unlisted
 * arity search a CharSequence from a start index. The search returns the match index paired with
 * the length of what matched, or null when nothing matches.
 */
package app.flow2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import M0.o_2
import Z0.g_2
import account.ui.ProfileStats
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.common.showItemSource
import app.common.statusBadge
import app.downloads.DownloadProgressState
import app.downloads.ui.showDownloadProgress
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

    constructor(captured: Any?, unused: Int, arity: Int) : this(captured, arity)

    /**
     * The casts depend on arity, so an argument of the wrong type for the chosen arity fails with
     * ClassCastException at its cast. Any arity missing from the list below goes to the else
     * branch and is treated as a delimiter-list search.
     */
    override operator fun invoke(a: Any?, b: Any?): Any? {
        when (arity) {
            0 -> {
                // Composable branches read only a. The value 1 goes through updateChangedFlags to
                // become the callee's changed mask.
                val composer = a as Composer
                showDownloadProgress(captured as DownloadProgressState, composer, updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val composer = a as Composer
                showItemSource(captured as ItemSource, composer, updateChangedFlags(1))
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
            12 -> {
                val composer = a as Composer
                // This branch passes 49 through updateChangedFlags instead of 1. The
                // ThemedScaffold branch passes 9.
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
            // One step of a fold over the emission context's elements, where acc is the running
            // count. An element counts when the collector's own context holds the identical
            // element under the same key.
            1 -> {
                val acc = a as Int
                val element = b as CoroutineContext.Element
                val key = element.key
                // The element stored under the same key in the collector's context, or null when
                // that context has none.
                val jobElement = (captured as SafeCollector<*>).collectContext[key]
                // Job elements are compared through their ancestry rather than by identity.
                if (key === Job) {
                    val collectJob = jobElement as Job?
                    // Do not count scoping element for job as a 'real' child
                    var job: Job? = element as Job
                    // Climbs parents while the job is a ScopeCoroutine that is not the collector's
                    // job. Scoping wrappers such as coroutineScope inside the collector therefore
                    // still match it.
                    while (true) {
                        if (job == null) {
                            break
                        }
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            break
                        }
                        job = job.parent
                    }
                    // The walk stopped at a job other than the collector's, or ran out of parents
                    // when the collector has a job. Either way the emission comes from another
                    // coroutine, so the step throws.
                    if (job !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                    "$job, expected child of $collectJob." +
                                    "\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited." +
                                    "\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'".toString()
                        )
                    }
                    // The job only counts when the collector has a job. With no job on either
                    // side, acc is returned unchanged.
                    return if (collectJob != null) acc + 1 else acc
                }
                // Any mismatch on a non-job element returns Int.MIN_VALUE. That pushes the total
                // far below any element count, so a caller comparing the result with the context
                // size sees the mismatch. Example: acc 2 followed by one mismatch gives
                // Int.MIN_VALUE.
                return if (element === jobElement) {
                    acc + 1
                } else Int.MIN_VALUE
            }
            17 -> {
                // Searches for the first character that equals any character in captured, starting
                // at b.
                val charSequence = a as CharSequence
                val startIndex = b as Int

                val index =
                    charSequence.indexOfAny(captured as CharArray, startIndex, ignoreCase = false)
                // Every match is one character, so the length is 1. Example: "a,b" with [','] from
                // 0 gives (1, 1).
                return if (index < 0) {
                    null
                } else {
                    index to 1
                }
            }
            else -> {
                // Searches for the earliest position from b where any string in captured matches,
                // comparing case-sensitively.
                val charSequence = a as CharSequence
                val index = b as Int
                @Suppress("UNCHECKED_CAST")
                val delimiters = captured as List<String>

                var foundResult: Pair<Int, String>? = null
                block1@ do {
                    // With one delimiter the search is a plain indexOf from index.
                    if (delimiters.size == 1) {
                        val delimiter = delimiters.single()
                        val delimiterIndex = charSequence.indexOf(delimiter, index)
                        foundResult = if (delimiterIndex < 0) null else delimiterIndex to delimiter
                        break@block1
                    } else {
                        // The range includes length itself, so a delimiter can still be tested at
                        // the very end. A negative start is raised to 0.
                        val indices = (if (index < 0) 0 else index)..charSequence.length

                        when {
                            (charSequence is String) -> {
                                // At each position firstOrNull takes the first delimiter in list
                                // order that matches, so order decides between overlapping
                                // delimiters. Example: at a position starting "ab", the list
                                // ["ab", "a"] picks "ab" and the list ["a", "ab"] picks "a".
                                for (currentIndex in indices) {
                                    val matchedDelimiter = delimiters.firstOrNull {
                                        it.regionMatches(0, charSequence, currentIndex, it.length, ignoreCase = false)
                                    }

                                    if (matchedDelimiter != null) {
                                        foundResult = currentIndex to matchedDelimiter
                                        break@block1
                                    }
                                }
                            }
                            else -> {
                                for (currentIndex in indices) {
                                    val matchedDelimiter = delimiters.firstOrNull {
                                        it.regionMatches(0, charSequence, currentIndex, it.length, ignoreCase = false)
                                    }

                                    if (matchedDelimiter != null) {
                                        foundResult = currentIndex to matchedDelimiter
                                        break@block1
                                    }
                                }
                            }
                        }
                        // Reached only when no position in the range matched any delimiter. An
                        // empty delimiter list also ends here.
                        foundResult = null
                    }
                } while (false)
                // The matched string is turned into its length. Example: "key=>value" with ["=>",
                // "="] from 0 gives (3, 2).
                return if (foundResult != null) foundResult.first to foundResult.second.length else null
            }
        }
    }
}
