/*
 * Collects the owner's source events into a StateCollector, suspending until collection ends.
 */
package app.print3

class PrinterRefreshJob(private val owner: RedeemService) {
    suspend fun run() {
        val events = owner.source.events
        events.collect(StateCollector(owner, 10))
    }
}
