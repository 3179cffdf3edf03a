/*
 * Builds an IPP Print-Job request from the print options, streams the document after it through
 * IppClient, and turns the reply into a PrintResult. The header is assembled in one IppRequest run
 * block: operation attributes first, then a job group with copies, sides, colour mode, media,
 * optional quality and orientation, and page ranges. Progress from the blocking socket loop is
 * passed to the suspending handler. The reply status picks Accepted, EncodingRefused or Rejected,
 * and a skipped or failed exchange becomes Cancelled or Rejected.
 */
package app.ipp

import app.logexport.LogCategory
import app.models.Orientation
import app.models.PrintOptions
import app.models.PrintQuality
import java.io.BufferedInputStream
import kotlinx.coroutines.runBlocking
import javax.net.SocketFactory

internal class IppPrintJobSender(
	private val socketFactory: SocketFactory,
	private val session: IppProbe,
	private val jobRequest: IppEndpoint,
	private val documentFormat: String,
	private val printSettings: PrintOptions,
	private val jobName: String,
	private val color: Boolean,
	private val stream: BufferedInputStream,
	private val documentLength: Long,
	private val printerAddress: String,
	private val handler: suspend (Long) -> Unit
) {
	/** Sends the request and carries the whole stream into the printer. */
    operator fun invoke(): PrintResult {
		val exchange = IppClient(socketFactory, session.logger).exchange(
			endpoint = jobRequest,
			header = IppRequest(IppOperation.PRINT_JOB.code).run {
				IppRequest.writeOperationAttributes(this, jobRequest.toUri())
				writeAttribute(0x42, "job-name", jobName)
				writeAttribute(0x49, "document-format", documentFormat)
				// job-attributes-tag opens the group the settings below belong to
				buffer.write(2)
				// The page-range check further down throws IllegalStateException unless this flag
				// has been set after the tag byte.
				groupStarted = true

				// A copies value of 0 or less is sent as 1.
				writeStringAttribute(printSettings.copies.coerceAtLeast(1), 0x21, "copies")

				// A false duplex flag wins over the short-edge flag, so duplex=false with
				// duplexShortEdge=true still gives one-sided.
				val sides = when {
					!printSettings.duplex -> "one-sided"
					printSettings.duplexShortEdge -> "two-sided-short-edge"
					else -> "two-sided-long-edge"
				}
				writeAttribute(0x44, "sides", sides)
				writeAttribute(0x44, "print-color-mode", if (color) "color" else "monochrome")
				writeAttribute(0x44, "media", printSettings.paperSize.mediaName())

				// No print-quality attribute is sent for STANDARD, so only DRAFT (3) and BEST (5)
				// ever reach the request.
				if (printSettings.quality != PrintQuality.STANDARD) writeStringAttribute(
					when (printSettings.quality) {
						PrintQuality.DRAFT -> 3
						PrintQuality.STANDARD -> 4
						PrintQuality.BEST -> 5
					},
					0x23, "print-quality"
				)
				// Orientation follows the same pattern: portrait sends nothing and landscape sends
				// 4.
				if (printSettings.orientation != Orientation.PORTRAIT) writeStringAttribute(
					when (printSettings.orientation) {
						Orientation.PORTRAIT -> 3
						Orientation.LANDSCAPE -> 4
					},
					0x23, "orientation-requested"
				)

				// A non-null pages object whose range list is empty writes nothing.
				val pages = printSettings.pages
				if (pages != null) {
					val ranges = pages.ranges.map { it.from to it.to }
					if (ranges.isNotEmpty()) {
						check(groupStarted) { "an attribute was written before any group tag" }
						// Each range is written by hand with an 8-byte payload holding two 4-byte
						// integers. For pages 1–3 and 5–5, the first entry is named "page-ranges"
						// and the second has a zero-length name, so both are read as values of one
						// attribute.
						ranges.forEachIndexed { index, (from, to) ->
							// Further values of the same attribute carry an empty name
							val name = if (index == 0) "page-ranges".toByteArray() else ByteArray(0)
							buffer.write(0x33)
							writeShort(name.size)
							buffer.write(name)
							writeShort(8)
							writeInt(from)
							writeInt(to)
						}
					}
				}
				build()
			},
			content = stream,
			contentLength = documentLength,
			connectTimeoutMs = CONNECT_TIMEOUT_MS,
			readTimeoutMs = JOB_TIMEOUT_MS,
			jobName = printerAddress,
			cancelled = { false },
			// The socket loop is blocking, so each progress report waits for the handler here.
			progress = { sent, _ -> runBlocking { handler(sent) } },
		)
		return when (exchange) {
			is Received -> {
				val response = exchange.response
				// Any status up to 0xFF counts as success, so 0x0001 is accepted as well as
				// 0x0000.
				val accepted = response.statusCode <= 0xFF
				with(session.logger) {
					if (accepted) {
						val jobId = response.intAttribute("job-id")
						logInfo(
							LogCategory.IPP, "job accepted",
							mapOf("jobId" to jobId, "format" to documentFormat, "bytes" to documentLength),
							printerAddress
						)
						Accepted(jobId)
					} else if (response.statusCode == 0x040A) {
						logInfo(
							LogCategory.IPP,
							"printer refused the encoding, trying the next one",
							mapOf("format" to documentFormat), printerAddress
						)
						EncodingRefused
					} else {
						logWarn(
							LogCategory.IPP, "printer rejected the job",
							mapOf(
								"status" to "0x%04x".format(response.statusCode),
								"format" to documentFormat
							), tag = printerAddress
						)
						// Codes not listed fall back to their hex form, so 0x0500 gives "status
						// 0x0500".
						val reason = when (response.statusCode) {
							0x0406 -> "the printer has no queue at that address"
							0x040A -> "the printer does not accept this document format"
							0x0507 -> "the printer is busy"
							else -> "status 0x%04x".format(response.statusCode)
						}
						Rejected(
							message = "The printer rejected the job \u2014 $reason.",
							transportFailed = false
						)
					}
				}
			}
			// Skipped maps to Cancelled, although the cancelled callback above always returns
			// false.
			Skipped -> Cancelled
			is Failed -> Rejected(
				message = exchange.message,
				transportFailed = exchange.transportFailed
			)
		}
	}
}

/**
 * Connect timeout of 6 seconds; the read timeout below gives the exchange 120 seconds.
 */
private const val CONNECT_TIMEOUT_MS = 6_000

private const val JOB_TIMEOUT_MS = 120_000
