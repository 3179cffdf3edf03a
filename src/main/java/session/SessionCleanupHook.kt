package session

/**
 * Resets session-scoped in-memory state when the user signs out. The DI graph collects every hook
 * into a set, and sign-out calls [clear] on each.
 */
fun interface SessionCleanupHook {
    fun clear()
}
