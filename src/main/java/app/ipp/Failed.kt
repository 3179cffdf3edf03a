/*
 * Carries a failed IPP outcome with its message, transport, authentication and connection flags.
 */
package app.ipp

data class Failed(
    val message: String,
    val transportFailed: Boolean,
    val authRequired: Boolean = false,
    val cause: Throwable? = null,
    val connected: Boolean = false,
) : IppResult
