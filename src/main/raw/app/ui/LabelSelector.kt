/*
 * Maps a PrintStatus to its current pages count and ignores the SaveScope argument.
 */
package app.ui

import saveable.SaveScope

object LabelSelector : (SaveScope, PrintStatus) -> Int {
    override fun invoke(p1: SaveScope, p2: PrintStatus): Int {
        return p2.pages.intValue()
    }
}
