package app.assistant

import app.support.chat.SupportBotViewModel
import kotlinx.coroutines.CancellableContinuation

/** Single-argument callbacks bound to [target], selected by [id]. */
class CallbackAdapter(@JvmField var target: Any?, @JvmField val id: Int) : (Any?) -> Any? {

    /**
     * Defaults to a null target and id 2 (the library holder case, whose body is in
     * src/main/raw/app/assistant/CallbackAdapter.kt).
     */
    constructor() : this(null, 2)

    override fun invoke(arg: Any?): Any? {
        when (id) {
            0 -> {
                val text = arg as String
                (target as SupportBotViewModel).sendMessage(text)
                return Unit
            }
            1 -> {
                arg as Throwable?
                (target as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
                return Unit
            }
            // The default id's body (a Boolean stored into a Compose UI internal holder, f1.z_2) is library code:
            // it is in src/main/raw/app/assistant/CallbackAdapter.kt.
            else -> throw IllegalArgumentException("Unknown id $id")
        }
    }
}
