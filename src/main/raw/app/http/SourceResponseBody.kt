/*
 * Response body over an optional BufferedSource, with both methods synchronized on the instance;
 * after close, source() throws IllegalStateException.
 */
package app.http

import okio.BufferedSource

class SourceResponseBody(

    private val source: BufferedSource?,

    private val headers: q6.v_2?,

) : ResponseBody2() {

    private var closed = false

    override fun contentType(): q6.v_2? = headers

    @Synchronized
    override fun source(): BufferedSource {
        check(!closed) { "closed" }
        return source!!
    }

    @Synchronized
    override fun close() {
        closed = true
        source?.closeQuietly()
    }

}
