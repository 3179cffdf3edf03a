/*
 * Adapts a StateUpdater to a LiveData Observer and forwards each onChanged value to it unchanged.
 */
package app.printer

import androidx.lifecycle.Observer
import app.print.ui2.StateUpdater
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: StateUpdater,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(data: Any?) {
        function.invoke(data)
    }

    /**
     * Two wrappers are equal when they hold equal StateUpdater instances, and hashCode agrees with
     * this.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
