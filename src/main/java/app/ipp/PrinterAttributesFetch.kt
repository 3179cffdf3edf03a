/*
 * Reads a printer's live attributes in one round trip. The function builds an operation that names
 * every wanted attribute, sends it through a fresh IppClient, and turns the response into a
 * PrinterAttributes with defaults for anything absent. It then logs a short summary and returns
 * the result. It shares only the probe's logger with the transport, and nothing is cached between
 * calls.
 */
package app.ipp

import app.logexport.LogCategory
import app.models.PrinterState
import javax.net.SocketFactory

/**
 * Query the printer's live attributes.
 *
 * This is how the client learns paper sizes, colour support, and resolution
 * instead of assuming them — and it's where a printer that has stopped
 * (out of paper, cover open) reveals *why*, via `printer-state-reasons`.
 *
 * Returns null if no response was received.
 */
suspend fun fetchPrinterAttributes(
    socketFactory: SocketFactory,
    client: IppProbe,
    target: IppEndpoint,
    sessionId: String,
): PrinterAttributes? {
    // The transport reuses the client's logger.
    val ipp = IppClient(socketFactory, client.logger)

    val operation = client.buildPrintRequest(
        target,
        listOf(
            "printer-name",
            "printer-state",
            "printer-state-reasons",
            "document-format-supported",
            "color-supported",
            "sides-supported",
            "printer-resolution-supported",
            "printer-resolution-default",
            "pwg-raster-document-resolution-supported",
            "pwg-raster-document-type-supported",
            "urf-supported",
            "media-supported",
            "media-ready",
            "printer-is-accepting-jobs",
            // Supply levels — parallel arrays per marker.
            "marker-names", "marker-types", "marker-colors",
            "marker-levels", "marker-high-levels",
        ),
    )

    val result = ipp.send(target, operation, 6_000, 15_000, sessionId)
    // Any outcome other than Received, such as an error or a timeout, ends here with null, so
    // callers never see partially parsed attributes.
    if (result !is Received) return null
    val response = result.response

    // Missing attributes get defaults: colour support falls back to false and accepting-jobs to
    // true. Reasons that are blank once joined become null. Resolutions are collected from every
    // resolution-typed value in the response, so both the supported and the default lists
    // contribute, and duplicates are kept. Per-centimetre values are multiplied by 2.54 and
    // truncated, so 236 becomes 599.
    val attributes = PrinterAttributes(
        name = (response.attributes["printer-name"]?.firstOrNull() as? TextValue)?.value,
        state = PrinterState.fromCode(response.intAttribute("printer-state")),
        stateReasons = response.listAttribute("printer-state-reasons").joinToString(" ").takeIf { it.isNotBlank() },
        documentFormats = response.listAttribute("document-format-supported"),
        colorSupported = (response.attributes["color-supported"]?.firstOrNull() as? BoolValue)?.value == true,
        sidesSupported = response.listAttribute("sides-supported"),
        resolutions = response.attributes.values.flatten()
            .filterIsInstance<ResolutionValue>()
            .map { if (it.unitsPerInch) it.horizontal else (it.horizontal * 2.54).toInt() },
        urfSupported = response.listAttribute("urf-supported"),
        mediaSupported = response.listAttribute("media-supported"),
        mediaReady = response.listAttribute("media-ready"),
        isAcceptingJobs = (response.attributes["printer-is-accepting-jobs"]?.firstOrNull() as? BoolValue)?.value
            ?: true,
        supplies = response.intListAttribute("marker-levels").let { levels ->
            if (levels.isEmpty()) {
                // With no marker-levels, supplies stay empty even if names or colours were
                // reported.
                emptyList()
            } else {
                val names = response.listAttribute("marker-names")
                val types = response.listAttribute("marker-types")
                val colors = response.listAttribute("marker-colors")
                val highs = response.intListAttribute("marker-high-levels")
                // marker-levels sets the number of supplies. A shorter parallel array gives null
                // at missing indexes, and extra entries are ignored. For example, levels [80, 40]
                // with names ["black"] gives a second supply whose name is null.
                levels.mapIndexed { index, level ->
                    PrinterSupply(
                        name = names.getOrNull(index),
                        type = types.getOrNull(index),
                        color = colors.getOrNull(index),
                        level = level,
                        highLevel = highs.getOrNull(index),
                    )
                }
            }
        },
    )

    // The dpi ceiling is worked out here only for the log. It is not stored in the returned
    // attributes.
    client.logger.logInfo(
        LogCategory.IPP,
        "printer attributes read",
        mapOf(
            "name" to attributes.name,
            "state" to attributes.state,
            "formats" to attributes.documentFormats.joinToString(","),
            "dpiCeiling" to attributes.chooseDpiCeiling(),
            "acceptingJobs" to attributes.isAcceptingJobs,
        ),
        sessionId,
    )
    return attributes
}
