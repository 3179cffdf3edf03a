/*
 * Collects the source flow with a RefCollector built from three fresh holder objects, this
 * receiver and the argument 2.
 */
package app.ui

import collectors.RefCollector

private suspend fun Orientation.CollectLoop() {
    val snapshotRef = kotlin.jvm.internal.C_2()
    val shouldRestart = kotlin.jvm.internal.C_2()
    val isFirstRun = kotlin.jvm.internal.C_2()

    source.flow.collect(RefCollector(snapshotRef, shouldRestart, isFirstRun, this, 2))
}
