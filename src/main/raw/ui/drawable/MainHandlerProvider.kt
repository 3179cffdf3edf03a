/*
 * Supplies a Handler on the main looper, building a new Handler on each invoke, with instance as
 * one shared provider.
 */
package ui.drawable

import android.os.Handler
import android.os.Looper

internal class MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler =
        Handler(Looper.getMainLooper())

    companion object {
        val instance = MainHandlerProvider()
    }
}
