/*
 * Runs one of two behaviours chosen by the stored selector: 3 runs a captured ProgressReporter
 * with a delay and a length and blocks until it finishes, and 11 writes current and total progress
 * into a view model's page state. Any other selector throws.
 */
package app.flow2

import app.discovery2.ProgressReporter
import app.print3.DocumentSelectionViewModel2
import app.print3.ImageCollectionUiState
import kotlinx.coroutines.runBlocking

// Holds the bodies of several two-argument lambdas; [arity] selects which one runs.
class SwitchFunction(
    @JvmField val captured: Any?,
    @JvmField val arity: Int
) : (Any?, Any?) -> Any? {

    /**
     * The middle Int is ignored, so this overload behaves like the two-argument constructor.
     */
    constructor(captured: Any?, unused: Int, arity: Int) : this(captured, arity)

    override operator fun invoke(a: Any?, b: Any?): Any? {
        when (arity) {
            3 -> {
                val delayMs = a as Long
                val length = b as Long

                // runBlocking keeps this thread waiting until the reporter call returns, so Unit
                // is returned only after it completes.
                runBlocking {
                    (captured as ProgressReporter)(delayMs, length)
                }
                return Unit
            }
            11 -> {
                val cur = a as Int
                val tot = b as Int

                val ref = captured as DocumentSelectionViewModel2

                // If another writer changes the state between the read and compareAndSet, the swap
                // fails and the copy is rebuilt from the newer value, so concurrent updates are
                // not overwritten.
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
        }
        // The library lambdas and the compiler's restart lambdas are in src/main/raw/app/flow2/SwitchFunction.kt.
        throw IllegalArgumentException("Unknown arity $arity")
    }
}
