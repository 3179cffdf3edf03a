/*
 * Stand-in for a network printer (the shop's IPP printer the app drives over Wi-Fi, see app/ipp/IppClient.kt),
 * which can't be had here. A small IPP/1.1 server over HTTP on 127.0.0.1 and a port chosen at run time; any path
 * is the printer (the app tries /ipp/print first). The app reaches it the way a QR payload with ip/port names a
 * printer, e.g. {"id":"P1","name":"Stub printer","ip":"127.0.0.1","port":<port>}.
 *
 *   val printer = IppPrinterStub.start(); printer.port; printer.jobs; printer.stop()
 *
 * Operations:
 *  - Get-Printer-Attributes: its `state`, `stateReasons`, `acceptingJobs` (idle, "none", accepting at first) and `formats` (PDF / PWG raster / JPEG), colour, one- and two-sided, A4/letter/legal.
 *  - Print-Job: refused (server-error-not-accepting-jobs) while not `acceptingJobs`; else keeps the document and counts its pages (PDF page objects, PWG raster page headers, a URF file's page count, JPEG images);
 *    its impressions are the pages its `page-ranges` select (in a PDF; of a raster or JPEG document every page) times its `copies`;
 *    the job is completed at once (job-state 9) with its impressions, unless it is held by `holdJobs`.
 *  - Get-Job-Attributes: the job's state, reasons and impressions; an unknown job-id is client-error-not-found.
 *  - Cancel-Job: a held (processing) job becomes canceled (7); a finished one is client-error-not-possible.
 * Anything else is server-error-operation-not-supported.
 */
package stubs.ipp

import com.sun.net.httpserver.HttpExchange
import org.apache.pdfbox.Loader
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class IppPrinterStub private constructor(private val server: HttpServer, val name: String) {

    /** A received print job. */
    class Job(val id: Int, val name: String?, val format: String?, val document: ByteArray, val pages: Int, val impressions: Int) {
        @Volatile var state: Int = PROCESSING
    }

    val port: Int get() = server.address.port
    val jobs = ConcurrentHashMap<Int, Job>()

    /** While true, new jobs stay processing (state 5) so that a cancel can be tried. */
    @Volatile var holdJobs: Boolean = false
    /** printer-state (3 idle, 4 processing, 5 stopped), printer-state-reasons and printer-is-accepting-jobs. */
    @Volatile var state: Int = 3
    @Volatile var stateReasons: String = "none"
    @Volatile var acceptingJobs: Boolean = true
    /** document-format-supported. */
    @Volatile var formats: List<String> = listOf("application/pdf", "image/pwg-raster", "image/jpeg", "application/octet-stream")
    private val nextJobId = AtomicInteger(1)

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        try {
            val body = exchange.requestBody.readBytes()
            val reply = try {
                answer(body)
            } catch (e: Exception) {
                response(0x0100, 0x0400, requestIdOf(body)) // client-error-bad-request
            }
            exchange.responseHeaders.add("Content-Type", "application/ipp")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.write(reply)
        } finally {
            exchange.close()
        }
    }

    private fun requestIdOf(body: ByteArray): Int =
        if (body.size >= 8) DataInputStream(body.inputStream()).run { skipBytes(4); readInt() } else 0

    private fun answer(body: ByteArray): ByteArray {
        val input = DataInputStream(body.inputStream())
        val version = input.readUnsignedShort()
        val operation = input.readUnsignedShort()
        val requestId = input.readInt()
        val attributes = readAttributes(input)
        val document = input.readBytes()
        return when (operation) {
            0x000B -> response(version, 0, requestId, 0x04 to printerAttributes())
            0x0002 -> {
                if (!acceptingJobs) return response(version, 0x0506, requestId)
                val format = attributes["document-format"]?.firstOrNull()?.let { String(it) }
                val pages = countPages(document, format)
                val ranges = attributes["page-ranges"].orEmpty().map { DataInputStream(it.inputStream()).run { readInt()..readInt() } }
                val selected = if (ranges.isEmpty() || !String(document, Charsets.ISO_8859_1).startsWith("%PDF")) pages else (1..pages).count { p -> ranges.any { p in it } }
                val copies = attributes["copies"]?.firstOrNull()?.let { DataInputStream(it.inputStream()).readInt() } ?: 1
                val job = Job(nextJobId.getAndIncrement(), attributes["job-name"]?.firstOrNull()?.let { String(it) }, format, document, pages, selected * copies)
                if (!holdJobs) job.state = COMPLETED
                jobs[job.id] = job
                response(version, 0, requestId, 0x02 to jobAttributes(job))
            }
            0x0009 -> {
                val job = jobOf(attributes) ?: return response(version, 0x0406, requestId)
                response(version, 0, requestId, 0x02 to jobAttributes(job))
            }
            0x0008 -> {
                val job = jobOf(attributes) ?: return response(version, 0x0406, requestId)
                if (job.state != PROCESSING) return response(version, 0x0404, requestId) // not-possible
                job.state = CANCELED
                response(version, 0, requestId)
            }
            else -> response(version, 0x0501, requestId)
        }
    }

    private fun jobOf(attributes: Map<String, List<ByteArray>>): Job? {
        val id = attributes["job-id"]?.firstOrNull()?.let { DataInputStream(it.inputStream()).readInt() }
            ?: attributes["job-uri"]?.firstOrNull()?.let { String(it).substringAfterLast('/').toIntOrNull() }
        return id?.let { jobs[it] }
    }

    /** Reads the attribute groups up to end-of-attributes; values by name, raw bytes. */
    private fun readAttributes(input: DataInputStream): Map<String, List<ByteArray>> {
        val values = LinkedHashMap<String, MutableList<ByteArray>>()
        var last: String? = null
        while (true) {
            val tag = input.readUnsignedByte()
            if (tag == 0x03) break
            if (tag < 0x10) continue // a group delimiter
            val name = String(ByteArray(input.readUnsignedShort()).also { input.readFully(it) })
            val value = ByteArray(input.readUnsignedShort()).also { input.readFully(it) }
            // An empty name adds a value to the attribute before it.
            val key = if (name.isEmpty()) last ?: continue else name
            values.getOrPut(key) { mutableListOf() }.add(value)
            last = key
        }
        return values
    }

    private class Attr(val tag: Int, val name: String, val values: List<ByteArray>)

    private fun text(tag: Int, name: String, vararg values: String) = Attr(tag, name, values.map { it.toByteArray() })
    private fun int(tag: Int, name: String, value: Int) = Attr(tag, name, listOf(ByteArray(4) { i -> (value shr (24 - 8 * i)).toByte() }))
    private fun bool(name: String, value: Boolean) = Attr(0x22, name, listOf(byteArrayOf(if (value) 1 else 0)))

    private fun printerAttributes(): List<Attr> = listOf(
        text(0x45, "printer-uri-supported", "ipp://127.0.0.1:$port/ipp/print"),
        text(0x42, "printer-name", name),
        int(0x23, "printer-state", state),
        text(0x44, "printer-state-reasons", *stateReasons.split(' ').toTypedArray()),
        bool("printer-is-accepting-jobs", acceptingJobs),
        text(0x44, "ipp-versions-supported", "1.1", "2.0"),
        text(0x49, "document-format-supported", *formats.toTypedArray()),
        text(0x44, "pwg-raster-document-type-supported", "srgb_8", "sgray_8"),
        bool("color-supported", true),
        text(0x44, "sides-supported", "one-sided", "two-sided-long-edge", "two-sided-short-edge"),
        text(0x44, "media-supported", "iso_a4_210x297mm", "na_letter_8.5x11in", "na_legal_8.5x14in"),
        text(0x44, "media-ready", "iso_a4_210x297mm"),
    )

    private fun jobAttributes(job: Job): List<Attr> = listOf(
        int(0x21, "job-id", job.id),
        text(0x45, "job-uri", "ipp://127.0.0.1:$port/jobs/${job.id}"),
        int(0x23, "job-state", job.state),
        text(0x44, "job-state-reasons", when (job.state) {
            COMPLETED -> "job-completed-successfully"
            CANCELED -> "job-canceled-by-user"
            else -> "job-printing"
        }),
        int(0x21, "job-impressions-completed", if (job.state == COMPLETED) job.impressions else 0),
    )

    private fun response(version: Int, status: Int, requestId: Int, vararg groups: Pair<Int, List<Attr>>): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).apply {
            writeShort(version)
            writeShort(status)
            writeInt(requestId)
            val operationGroup = listOf(text(0x47, "attributes-charset", "utf-8"), text(0x48, "attributes-natural-language", "en"))
            for ((tag, attrs) in listOf(0x01 to operationGroup) + groups) {
                writeByte(tag)
                for (attr in attrs) attr.values.forEachIndexed { i, value ->
                    writeByte(attr.tag)
                    val name = if (i == 0) attr.name.toByteArray() else ByteArray(0)
                    writeShort(name.size); write(name)
                    writeShort(value.size); write(value)
                }
            }
            writeByte(0x03)
        }
        return bytes.toByteArray()
    }

    companion object {
        const val PROCESSING = 5
        const val CANCELED = 7
        const val COMPLETED = 9

        /** Counts the pages of a PDF (page objects), PWG raster (page headers), URF (its header's count) or JPEG (images) document. */
        fun countPages(document: ByteArray, format: String?): Int {
            val text = String(document, Charsets.ISO_8859_1)
            val count = when {
                text.startsWith("%PDF") -> runCatching { Loader.loadPDF(document).use { it.numberOfPages } }.getOrNull()
                    ?: Regex("/Type\\s*/Page(?![a-zA-Z])").findAll(text).count()
                text.startsWith("RaS2") -> Regex("PwgRaster\u0000").findAll(text).count()
                text.startsWith("UNIRAST\u0000") && document.size >= 12 -> DataInputStream(document.inputStream(8, 4)).readInt()
                format == "image/jpeg" || text.startsWith("\u00FF\u00D8") -> Regex("\u00FF\u00D8\u00FF").findAll(text).count()
                else -> 0
            }
            return maxOf(count, if (document.isEmpty()) 0 else 1)
        }

        fun start(name: String = "Stub printer"): IppPrinterStub {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            server.executor = Executors.newCachedThreadPool()
            val stub = IppPrinterStub(server, name)
            server.createContext("/") { stub.handle(it) }
            server.start()
            return stub
        }
    }
}
