package app.util.random

import app.ui.print.ValueHolder
import java.util.Random

/**
 * Supplies the [Random] instance kept by [randomHolder].
 */
class RandomProvider : LruCache2() {
    val randomHolder: ValueHolder = ValueHolder(9)

    /**
     * Each call reads randomHolder again rather than keeping the result.
     */
    override fun getRandom(): Random {
        val random: Random = randomHolder.get()

        return random
    }
}
