/*
 * Encodes a Print-Job request, sends it to a single-connection loopback server that returns the
 * request body as its reply, and decodes that reply with IppClient. This checks the request
 * encoder against the response parser. The peer thread reads the HTTP head up to the blank line,
 * takes Content-Length, reads exactly that many body bytes, and writes them back under a 200
 * header. send blocks until the reply has been read, and join then waits for the peer thread to
 * end.
 */
package app.ipp

import app.logexport.LogCategory
import app.logexport.LogLevel
import app.logexport.Logger2
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import javax.net.SocketFactory
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A Print-Job request built by [IppRequest] goes over a loopback socket to a peer that echoes the
 * IPP body back as its reply; [IppClient] must decode the same operation, request id and
 * attributes that were encoded.
 */
class IppRequestRoundTripTest {
    /**
     * Drops every entry so the client's logging stays out of the test.
     */
    private val quietLogger = object : Logger2 {
        override fun log(
            level: LogLevel, category: LogCategory, message: String, data: Map<String, Any?>?,
            throwable: Throwable?, tag: String?, durationMs: Long?,
        ) = Unit
    }

    @Test
    fun printJobRequestReadsBackThroughTheResponseParser() {
        // The operation code is written where the reply parser later reads a status code.
        val request = IppRequest(IppOperation.PRINT_JOB.code)
        // Adds the charset, printer-uri and requesting-user-name attributes, which the reply
        // assertions expect in that group.
        IppRequest.writeOperationAttributes(request, "ipp://127.0.0.1:631/ipp/print")
        request.writeAttribute(0x42, "job-name", "report.pdf")
        request.writeAttribute(0x49, "document-format", "application/pdf")
        // The copies value 2 is written with tag 0x21, and the reply reads it back through
        // intAttribute rather than as a string.
        request.writeStringAttribute(2, 0x21, "copies")
        request.writeAttribute(0x44, "sides", "two-sided-long-edge")
        // addValue appends to the last attribute written, so sides decodes as the two-item list
        // two-sided-long-edge, one-sided.
        request.addValue("one-sided")
        val body = request.build()

        // Port 0 lets the system pick a free port, and a backlog of 1 suits the single client.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            val peer = thread {
                server.accept().use { socket ->
                    val input = socket.getInputStream()
                    val head = ByteArrayOutputStream()
                    // The head is read one byte at a time, so no body byte is taken from the
                    // stream before Content-Length is known.
                    while (!head.toString(Charsets.US_ASCII.name()).endsWith("\r\n\r\n")) head.write(input.read())
                    val length = Regex("Content-Length: (\\d+)").find(head.toString(Charsets.US_ASCII.name()))!!
                        .groupValues[1].toInt()
                    val received = ByteArray(length)
                    var read = 0
                    // A single read can return fewer bytes than asked for, so the loop runs until
                    // all length bytes have arrived.
                    while (read < length) read += input.read(received, read, length - read)
                    socket.getOutputStream().apply {
                        // The reply has no Content-Length, so its end is marked by the peer
                        // closing the socket when use returns.
                        write("HTTP/1.1 200 OK\r\nContent-Type: application/ipp\r\n\r\n".toByteArray(Charsets.US_ASCII))
                        write(received)
                        flush()
                    }
                }
            }
            // The endpoint uses the port the server actually got, not 631 from the printer-uri
            // attribute.
            val endpoint = IppEndpoint(server.localPort, "127.0.0.1", "/ipp/print", false)
            // The cast to Received below throws if send returns any other result, which fails the
            // test.
            val result = IppClient(SocketFactory.getDefault(), quietLogger).send(endpoint, body, 3000, 3000, "test")
            peer.join()

            val reply = (result as Received).response
            // The operation id sits where a response carries its status code.
            assertEquals(0x0002, reply.statusCode)
            // A new request gets request id 1.
            assertEquals(1, reply.requestId)
            assertEquals(listOf("utf-8"), reply.listAttribute("attributes-charset"))
            assertEquals(listOf("ipp://127.0.0.1:631/ipp/print"), reply.listAttribute("printer-uri"))
            assertEquals(listOf("appuser"), reply.listAttribute("requesting-user-name"))
            assertEquals(listOf("report.pdf"), reply.listAttribute("job-name"))
            assertEquals(listOf("application/pdf"), reply.listAttribute("document-format"))
            assertEquals(2, reply.intAttribute("copies"))
            assertEquals(listOf("two-sided-long-edge", "one-sided"), reply.listAttribute("sides"))
        }
    }
}
