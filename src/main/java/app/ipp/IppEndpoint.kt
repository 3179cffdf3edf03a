package app.ipp

data class IppEndpoint(
    val port: Int,
    val host: String,
    val path: String,
    val secure: Boolean
) {
    override fun toString() = toUri()
    fun toUri(): String = "${if (secure) "ipps" else "ipp"}://$host:$port$path"
    companion object {
        /**
         * Order matters: discovery tries only the first two, on every transport in listed order.
         */
        val DEFAULT_PATHS = listOf("/ipp/print", "/ipp/port1", "/ipp", "/", "/ipp/printer")
        val DEFAULT_ENDPOINTS = listOf(
            Transport(631, false),
            Transport(631, true),
            Transport(443, true),
            Transport(80, false)
        )
    }
}
