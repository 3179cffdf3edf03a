package app.ipp

import app.discovery2.PrintNameLambda
import app.discovery2.ProgressReporter
import app.logexport.LogCategory
import app.models.Orientation
import app.models.PrintOptions
import app.models.PrintQuality
import java.io.BufferedInputStream
import javax.net.SocketFactory

private class IppPrintJobSender(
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
	private val transport: PrintNameLambda,
	private val handler: ProgressReporter
) {
	/** Sends the request and carries the whole stream into the printer. */
    suspend operator fun invoke(): PrintMethod {
		val exchange = session.logger.let { IppClient(socketFactory, it) }.exchange(
			endpoint = jobRequest,
			head = IppRequest(IppOperation.PRINT_JOB).run {
				writeOperationAttributes(jobRequest.printerUri())
				writeAttribute(IppTag.NAME_WITHOUT_LANGUAGE, "job-name", jobName)
				writeAttribute(IppTag.MIME_MEDIA_TYPE, "document-format", documentFormat)
				// job-attributes-tag opens the group the settings below belong to
				buffer.write(2)
				// The raw tag write above bypasses the group helpers, so this flag is set here to
				// let the page-range check below pass.
				groupStarted = true

				// A zero or negative copy count is sent as 1.
				writeInteger(printSettings.copies.coerceAtLeast(1), IppTag.INTEGER, "copies")

				val sides = when {
					// The short-edge flag only counts when duplex is on.
					!printSettings.duplex -> "one-sided"
					printSettings.duplexShortEdge -> "two-sided-short-edge"
					else -> "two-sided-long-edge"
				}
				writeAttribute(IppTag.KEYWORD, "sides", sides)
				writeAttribute(IppTag.KEYWORD, "print-color-mode", if (color) "color" else "monochrome")
				writeAttribute(IppTag.KEYWORD, "media", printSettings.paperSize.mediaName())

				// STANDARD is left out so the printer keeps its default, and its branch exists
				// only to make the `when` exhaustive. DRAFT and BEST map to the IPP print-quality
				// enums 3 and 5.
				if (printSettings.quality != PrintQuality.STANDARD) writeInteger(
					when (printSettings.quality) {
						PrintQuality.DRAFT -> 3
						PrintQuality.STANDARD -> 4
						PrintQuality.BEST -> 5
					},
					IppTag.ENUM, "print-quality"
				)
				// Portrait is likewise omitted, and landscape is sent as the IPP enum 4.
				if (printSettings.orientation != Orientation.PORTRAIT) writeInteger(
					when (printSettings.orientation) {
						Orientation.PORTRAIT -> 3
						Orientation.LANDSCAPE -> 4
					},
					IppTag.ENUM, "orientation-requested"
				)

				val pages = printSettings.pages
				if (pages != null) {
					val ranges = pages.ranges.map { it.from to it.to }
					if (ranges.isNotEmpty()) {
						// Each range is written by hand as a rangeOfInteger value (tag 0x33) with
						// an 8-byte value of two 4-byte integers, so "1-3,5" becomes two values,
						// 1..3 and 5..5.
						check(groupStarted) { "an attribute was written before any group tag" }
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
			body = stream,
			bodyLength = documentLength,
			connectTimeoutMillis = CONNECT_TIMEOUT_MS,
			responseTimeoutMillis = JOB_TIMEOUT_MS,
			printerName = printerAddress,
			port = transport,
			onBytesSent = handler::reportSent,
		)
		return when (exchange) {
			is IppClient.Exchange.Received -> {
				val response = exchange.response
				// IPP status codes 0x0000 through 0x00FF are the successful ones, including those
				// that accept the job with ignored or substituted attributes.
				val accepted = response.statusCode <= 0xFF
				with(session.logger) {
					if (accepted) {
						val jobId = response.getInteger("job-id")
						info(
							LogCategory.IPP, "job accepted",
							mapOf("jobId" to jobId, "format" to documentFormat, "bytes" to documentLength),
							printerAddress
						)
						PrintMethod.Accepted(jobId)
					} else if (response.statusCode == IppStatus.CLIENT_ERROR_DOCUMENT_FORMAT_NOT_SUPPORTED) {
						info(
							LogCategory.IPP,
							"printer refused the encoding, trying the next one",
							mapOf("format" to documentFormat), printerAddress
						)
						// This result lets the caller retry with another document format instead
						// of failing.
						PrintMethod.FormatNotSupported
					} else {
						report(
							LogCategory.IPP, "printer rejected the job",
							mapOf(
								"status" to "0x%04x".format(response.statusCode),
								"format" to documentFormat
							), printerName = printerAddress
						)
						val reason = when (response.statusCode) {
							0x0406 -> "the printer has no queue at that address"
							IppStatus.CLIENT_ERROR_DOCUMENT_FORMAT_NOT_SUPPORTED -> "the printer does not accept this document format"
							0x0507 -> "the printer is busy"
							else -> "status 0x%04x".format(response.statusCode)
						}
						PrintMethod.Rejected(
							reason = "The printer rejected the job \u2014 $reason.",
							transportFailed = false
						)
					}
				}
			}
			IppClient.Exchange.Cancelled -> PrintMethod.Cancelled
			is IppClient.Exchange.Failed -> PrintMethod.Rejected(
				reason = exchange.message,
				transportFailed = exchange.transportFailed
			)
		}
	}
}

/**
 * Connect timeout is 6 s, and the whole job exchange may take up to 120 s.
 */
private const val CONNECT_TIMEOUT_MS = 6_000

private const val JOB_TIMEOUT_MS = 120_000
