package app.core

import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

/**
 * Returns a fresh UUID string on every invoke() for [uuidProvider];
 * the other two instances always return null.
 */
class UuidProvider(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function0<Any?> {
    companion object {
        val uuidProvider     = UuidProvider(0, 0)
        val nullProvider     = UuidProvider(0, 1)
        val fallbackProvider = UuidProvider(0, 2)
    }

    /**
     * Only kind 0 produces a value, and each call makes a new random UUID, so nullProvider and
     * fallbackProvider behave the same.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> UUID.randomUUID().toString()
            1 -> null
            else -> null
        }
    }
}
