/*
 * Sends one IPP request per call over a fresh socket, plain or TLS, and turns the raw reply into
 * an IppResult. exchange writes an HTTP POST header, the IPP header bytes and an optional streamed
 * document, then reads until the peer closes, a read times out or the reply passes 512 KiB.
 * parseReply checks the HTTP status line and hands the body to decodeResponse, which walks the
 * attribute records and calls decodeValue for each value. Every path, thrown errors included, ends
 * as Failed, Skipped or Received, and the socket is closed in all cases.
 */
package app.ipp

import app.logexport.LogCategory
import app.logexport.Logger2
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.security.SecureRandom
import javax.net.SocketFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManager

/**
 * A minimal IPP client: one HTTP POST over a raw socket, the reply read to its end and decoded.
 *
 * Attribute values are decoded as integers, booleans, strings and resolutions; anything else is
 * kept as raw bytes.
 */
class IppClient(
    private val socketFactory: SocketFactory,
    private val logger: Logger2,
) {

  private val log get() = logger

  /**
   * Sends [document] to [endpoint] and decodes the IPP reply.
   */
  fun send(
    endpoint: IppEndpoint,
    document: ByteArray,
    connectTimeoutMs: Int,
    readTimeoutMs: Int,
    jobName: String,
  ): IppResult = exchange(
    endpoint, document, null, 0L, connectTimeoutMs, readTimeoutMs, jobName, cancelled = { false }, progress = { _, _ -> },
  )

  /**
   * One connection, one timeout budget, one attempt.
   *
   * [header] is written first; when [content] is given it follows, streamed piece by piece
   * rather than buffered, and must deliver exactly [contentLength] bytes.
   */
  fun exchange(
    endpoint: IppEndpoint,
    header: ByteArray,
    content: BufferedInputStream?,
    contentLength: Long,
    connectTimeoutMs: Int,
    readTimeoutMs: Int,
    jobName: String,
    cancelled: () -> Boolean,
    progress: (sent: Long, total: Long) -> Unit,
  ): IppResult {
    // Content-Length covers both parts: a 400-byte IPP header with a 1,000,000-byte document gives
    // 1,000,400.
    val bodyLength = header.size + contentLength
    val started = System.nanoTime()
    var socket: Socket? = null
    var connectedAt = 0L
    var sentAt = 0L
    return try {
      // Connect and, for IPPS, the TLS handshake happen here; a failure lands in the catch below
      // with connectedAt still 0.
      val s = openSocket(endpoint, connectTimeoutMs, readTimeoutMs)
      socket = s
      connectedAt = System.nanoTime()

      // An already buffered stream is reused, otherwise it gets a 64 KiB buffer; nothing is
      // certain to be on the wire until the flush after the document.
      val output = s.getOutputStream().let {
        if (it is BufferedOutputStream) it else BufferedOutputStream(it, 64 * 1024)
      }
      val httpHeader = buildRequestHeader(endpoint, bodyLength)
      output.write(httpHeader)
      output.write(header)
      if (content != null) {
        log.logDebug(
          LogCategory.IPP,
          "[Wire] exactly what is going on the socket",
          mapOf(
            "httpHeader" to String(httpHeader, Charsets.UTF_8).replace("\r\n", " | "),
            "contentLength" to bodyLength,
            "ippBodyBytes" to header.size,
            "ippBodyHex" to hexDump(header.take(256).toByteArray()),
            "ippBodyAscii" to asciiDump(header.take(256).toByteArray()),
          ),
          jobName,
        )
        val buffer = ByteArray(256 * 1024)
        var sentOfContent = 0L
        var loggedFirstBytes = false
        while (true) {
          // Checked before every read, so a cancel takes effect within one buffer; returning
          // inside try still runs the finally that closes the socket, and whatever sits in the
          // output buffer is never flushed.
          if (cancelled()) {
            log.logDebug(
              LogCategory.IPP,
              "transfer cancelled by the user",
              mapOf("bytesSent" to sentOfContent, "of" to contentLength),
              jobName,
            )
            return Skipped
          }
          val n = content.read(buffer)
          if (n <= 0) break
          if (!loggedFirstBytes) {
            val head = buffer.copyOfRange(0, minOf(n, 256))
            log.logDebug(
              LogCategory.IPP,
              "[Wire] first bytes of the document itself",
              mapOf(
                "documentBytes" to contentLength,
                "headHex" to hexDump(head),
                "headAscii" to asciiDump(head),
              ),
              jobName,
            )
            loggedFirstBytes = true
          }
          output.write(buffer, 0, n)
          sentOfContent += n
          progress(sentOfContent, contentLength)
        }
        // A stream shorter or longer than announced makes the Content-Length already sent wrong,
        // so no reply is read; transportFailed is false because the connection itself worked.
        if (sentOfContent != contentLength) {
          return Failed(
            message = "The document changed while it was being sent.",
            transportFailed = false,
          )
        }
      }
      output.flush()
      sentAt = System.nanoTime()

      // Read to EOF: `Connection: close` makes EOF the delimiter. A read timeout
      // or a reply beyond 512 KiB also ends the read.
      val input = s.getInputStream()
      val received = ByteArrayOutputStream(16 * 1024)
      val chunk = ByteArray(16 * 1024)
      while (true) {
        // A read timeout counts as the end of the reply and keeps whatever arrived.
        val n = try {
          input.read(chunk)
        } catch (e: SocketTimeoutException) {
          break
        }
        if (n <= 0) break
        received.write(chunk, 0, n)
        // Checked after the write, so the reply can exceed the cap by one chunk: 32 full chunks
        // are exactly 524,288 bytes and continue, the 33rd makes 540,672 and stops.
        if (received.size() > 512 * 1024) break
      }
      val reply = received.toByteArray()
      log.logInfoTimed(
        LogCategory.IPP,
        "exchange with ${endpoint.toUri()}",
        (System.nanoTime() - started) / 1_000_000,
        mapOf(
          "bytes" to bodyLength,
          "connectMs" to if (connectedAt == 0L) -1L else (connectedAt - started) / 1_000_000,
          "sentMs" to if (sentAt == 0L) -1L else (sentAt - started) / 1_000_000,
          "replyBytes" to reply.size,
        ),
        jobName,
      )
      if (content != null) {
        log.logDebug(
          LogCategory.IPP,
          "[Wire] the printer's raw reply",
          mapOf(
            "replyBytes" to reply.size,
            "replyHex" to hexDump(reply.take(256).toByteArray()),
            "replyAscii" to asciiDump(reply.take(256).toByteArray()),
          ),
          jobName,
        )
      }
      // The socket opened but nothing came back, so this is a transport failure with connected
      // true.
      if (reply.isEmpty()) {
        Failed(
          message = "The printer closed the connection without replying.",
          transportFailed = true,
          connected = true,
        )
      } else {
        parseReply(reply, endpoint, jobName)
      }
    } catch (t: Throwable) {
      log.logError(
        LogCategory.IPP,
        "exchange failed with ${endpoint.toUri()}",
        mapOf(
          "bytes" to bodyLength,
          "elapsedMs" to (System.nanoTime() - started) / 1_000_000,
        ),
        t,
        jobName,
      )
      Failed(
        message = t.message ?: "Couldn't reach the printer.",
        transportFailed = true,
        cause = t,
        // Non-zero once the connection (and the TLS handshake, if any) succeeded.
        connected = connectedAt != 0L,
      )
    } finally {
      // Runs on every path, early returns included, ignoring close errors; closing a TLS socket
      // made with autoClose also closes the plain socket beneath it.
      runCatching { socket?.close() }
    }
  }

  private fun openSocket(
    endpoint: IppEndpoint,
    connectTimeoutMs: Int,
    readTimeoutMs: Int,
  ): Socket {
    val plain = socketFactory.createSocket()
    var secured: Socket? = null
    try {
      plain.connect(InetSocketAddress(endpoint.host, endpoint.port), connectTimeoutMs)
      plain.soTimeout = readTimeoutMs
      plain.tcpNoDelay = true
      // Plain IPP stops here; IPPS layers TLS over the already connected socket.
      if (!endpoint.secure) return plain

      // IPPS: the printer's certificate is accepted as presented, since LAN
      // printers typically present self-signed certificates.
      val context = SSLContext.getInstance("TLS")
      context.init(null, arrayOf<TrustManager>(TrustAllCertificates()), SecureRandom())
      val socket = context.socketFactory.createSocket(plain, endpoint.host, endpoint.port, true) as SSLSocket
      secured = socket
      socket.soTimeout = readTimeoutMs
      // The handshake runs now, under the read timeout, so its failures surface from openSocket
      // rather than at the first write.
      socket.startHandshake()
      return socket
    } catch (t: Throwable) {
      // Closes whatever was opened before rethrowing, so a failed connect or handshake leaves no
      // socket open.
      runCatching { secured?.close() }
      runCatching { plain.close() }
      throw t
    }
  }

  private fun parseReply(reply: ByteArray, endpoint: IppEndpoint, jobName: String): IppResult {
    var bodyStart = -1
    var i = 0
    // Searches for the CRLF CRLF that ends the HTTP headers; the bound keeps i + 3 inside the
    // array, and the body begins right after it.
    while (i < reply.size - 3) {
      if (reply[i].toInt() == 0x0D && reply[i + 1].toInt() == 0x0A &&
        reply[i + 2].toInt() == 0x0D && reply[i + 3].toInt() == 0x0A
      ) {
        bodyStart = i + 4
        break
      }
      i++
    }
    // Only the first 64 bytes are examined, which may run past the status line; the logs cut it at
    // the first CR.
    val statusLine = String(reply, 0, minOf(reply.size, 64), Charsets.UTF_8)
    val httpOk = statusLinePattern.containsMatchIn(statusLine)
    if (bodyStart < 0) {
      return Failed("The printer sent an unreadable reply.", transportFailed = false)
    }
    if (!httpOk) {
      // Matched anywhere in those 64 bytes, e.g. "HTTP/1.1 401 Unauthorized" or "HTTP/1.1 403
      // Forbidden".
      val authRequired = statusLine.contains("401") || statusLine.contains("403")
      if (authRequired) {
        log.logWarn(
          LogCategory.IPP,
          "authentication required by ${endpoint.toUri()}",
          mapOf("statusLine" to statusLine.substringBefore("\r")),
          tag = jobName,
        )
        return Failed("The printer requires authentication.", transportFailed = false, authRequired = true)
      }
      log.logInfo(
        LogCategory.IPP,
        "non-200 from ${endpoint.toUri()}",
        mapOf("statusLine" to statusLine.substringBefore("\r")),
        jobName,
      )
      return Failed("The printer answered but not with IPP.", transportFailed = false)
    }

    val decoded = decodeResponse(reply, bodyStart)
    if (decoded == null) {
      return Failed("The printer sent an unreadable IPP body.", transportFailed = false)
    }
    log.logInfo(
      LogCategory.IPP,
      "response from ${endpoint.toUri()}",
      mapOf(
        "status" to "0x%04x".format(decoded.statusCode),
        "attributes" to decoded.attributes.size,
      ),
      jobName,
    )
    return Received(decoded)
  }

  private fun decodeResponse(reply: ByteArray, start: Int): AttributeSet? {
    // The IPP header is 8 bytes: version (2), status code (2), request id (4); a shorter body is
    // unreadable.
    if (reply.size < start + 8) return null
    val statusCode = reply.readUInt16(start + 2)
    val requestId = reply.readInt32(start + 4)
    val attributes = mutableMapOf<String, MutableList<AttributeValue>>()
    var pos = start + 8
    var lastName: String? = null
    // Each record is a value tag, a 2-byte name length, the name, a 2-byte value length and the
    // value; tag 0x21, length 6, "job-id", length 4 and four bytes give an IntValue and advance
    // pos by 15.
    while (pos < reply.size) {
      val tag = reply[pos].toInt() and 0xFF
      // end-of-attributes-tag
      if (tag == 0x03) break
      if (tag in 0x01..0x05) {
        // A group delimiter: a nameless value cannot continue an attribute across it.
        lastName = null
        pos++
        continue
      }
      // Truncated input stops the walk and returns what was decoded so far, not null.
      if (pos + 3 > reply.size) break
      val nameLength = reply.readUInt16(pos + 1)
      var cursor = pos + 3
      if (cursor + nameLength + 2 > reply.size) break
      // An empty name adds another value to the previous attribute; with no previous name the walk
      // stops.
      val name = if (nameLength > 0) String(reply, cursor, nameLength, Charsets.US_ASCII) else lastName
      cursor += nameLength
      if (name == null) break
      lastName = name
      val length = reply.readUInt16(cursor)
      cursor += 2
      if (cursor + length > reply.size) break
      val value = decodeValue(tag, reply, cursor, length)
      cursor += length
      pos = cursor
      // Values decoding to null are dropped, yet their name still becomes lastName for the values
      // that follow.
      if (value != null) attributes.getOrPut(name) { mutableListOf() }.add(value)
    }
    return AttributeSet(statusCode, requestId, attributes)
  }

  /**
   * Chooses by tag and exact length: a known tag with another length, e.g. a 2-byte integer, falls
   * through to RawValue, and only an empty value outside the text tags yields null, so empty text
   * becomes TextValue("").
   */
  private fun decodeValue(tag: Int, data: ByteArray, offset: Int, length: Int): AttributeValue? = when {
    // integer, enum
    (tag == 0x21 || tag == 0x23) && length == 4 ->
      IntValue(data.readInt32(offset))

    // boolean
    tag == 0x22 && length == 1 ->
      BoolValue(data[offset].toInt() != 0)

    // resolution
    tag == 0x32 && length == 9 -> {
      val x = data.readInt32(offset)
      val y = data.readInt32(offset + 4)
      val units = data[offset + 8].toInt() and 0xFF
      ResolutionValue(x, y, units == 3)
    }

    // rangeOfInteger
    tag == 0x33 && length == 8 ->
      TextValue("${data.readInt32(offset)}-${data.readInt32(offset + 4)}")

    // textWithoutLanguage, nameWithoutLanguage, keyword, uri, charset, naturalLanguage, mimeMediaType
    tag in setOf(0x41, 0x42, 0x44, 0x45, 0x47, 0x48, 0x49) ->
      TextValue(String(data, offset, length, Charsets.US_ASCII))

    length == 0 -> null

    else -> RawValue(data.copyOfRange(offset, offset + length))
  }

  companion object {
    /**
     * Only HTTP/1.0 or 1.1 with status 200 counts; any other code, other 2xx included, takes the
     * non-200 branch.
     */
    private val statusLinePattern = Regex("HTTP/1\\.[01]\\s+200")

    private fun buildRequestHeader(endpoint: IppEndpoint, contentLength: Long): ByteArray =
      ("POST ${endpoint.path} HTTP/1.1\r\n" +
        "Host: ${endpoint.host}:${endpoint.port}\r\n" +
        "Content-Type: application/ipp\r\n" +
        "Content-Length: $contentLength\r\n" +
        "Connection: close\r\n\r\n").toByteArray(Charsets.UTF_8)

    /**
     * Big-endian unsigned read, e.g. bytes 0x01 0x02 give 258; the caller keeps at + 1 in range.
     */
    private fun ByteArray.readUInt16(at: Int): Int =
      ((this[at].toInt() and 0xFF) shl 8) or (this[at + 1].toInt() and 0xFF)

    /**
     * The shift wraps into the sign bit, so bytes FF FF FF FE give -2.
     */
    private fun ByteArray.readInt32(at: Int): Int = (readUInt16(at) shl 16) or readUInt16(at + 2)

    private fun hexDump(bytes: ByteArray): String =
      bytes.joinToString(" ") { "%02x".format(it) }

    /**
     * Negative bytes and control characters all show as '.'.
     */
    private fun asciiDump(bytes: ByteArray): String =
      bytes.map { if (it in 32..126) it.toInt().toChar() else '.' }.joinToString("")
  }

}
