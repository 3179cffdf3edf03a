/*
 * Collects the points flow into StateCollector(owner, 1), suspending while collecting.
 */
package app.print3

internal class StateCollector2(
    private val owner: DocumentViewModel,
) {

    suspend operator fun invoke() {
        owner.points.pointsFlow.collect(StateCollector(owner, 1))
    }
}
