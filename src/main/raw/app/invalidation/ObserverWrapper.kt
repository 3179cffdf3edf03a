/*
 * Binds an observer to its table ids and names, which must match in length.
 */
package app.invalidation

class ObserverWrapper(
    val observer: InstanceObserver,
    tableIds: IntArray,
    val tableNames: Array<out String>,
) {
    val tables: Set<String>
    val absoluteTableIds: IntArray = tableIds

    init {
        if (tableIds.size == tableNames.size) {
            // Only the first name is kept, and no names give an empty set.
            tables = if (tableNames.isNotEmpty()) setOf(tableNames[0]) else emptySet()
        } else {
            throw IllegalStateException("Check failed.")
        }
    }
}
