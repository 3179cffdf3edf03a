/*
 * A predicate over screens that casts the input to I_2, reads the a_3 id of its b, and returns
 * true when the controller's backStackMap has no key for that id, for either kind.
 */
package app.navigation

import I2.I_2

public final class DestinationFilter(
    @JvmField val controller: IppRequest,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        val screen = input as I_2

        val destCode = screen.b
        val moduleId = destCode.a_3

        return when (this.kind) {
            0 -> {
                !controller.backStackMap.containsKey(moduleId)
            }
            else -> {
                !controller.backStackMap.containsKey(moduleId)
            }
        }
    }
}
