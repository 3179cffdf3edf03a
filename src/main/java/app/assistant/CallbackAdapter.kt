package app.assistant

import app.support.chat.SupportBotViewModel

/** Single-argument callbacks bound to [target], selected by [id]. */
class CallbackAdapter(@JvmField var target: Any?, @JvmField val id: Int) : (Any?) -> Any? {

    /**
     * Defaults to a null target and id 2, so Booleans are accepted and ignored until target is
     * set.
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
                (target as B7.n_2).resumeWith(Result.success(Unit))
                return Unit
            }
            else -> {
                val checked = arg as Boolean
                val holder = target as f1.z_2?
                if (holder != null) {
                    holder.c = checked
                }
                return Unit
            }
        }
    }
}
