/*
 * A predicate over string keys that returns true when the key is not contained in keySource.c();
 * an input that is not a String fails the cast.
 */
package app.navigation

import I2.C_2

public final class KeyFilter(
    @JvmField val keySource: C_2,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        val key: String

        if (this.kind != 0) {
            key = input as String
            return !(this.keySource.c().contains(key))
        } else {
            key = input as String
            return !(this.keySource.c().contains(key))
        }
    }
}
