/*
 * Turns printer-related server calls and scanned QR payloads into the app's printer models, and
 * keeps the single connected printer in the local database. Every network call goes through the
 * injected handler's callWithRetry under a label and yields an ApiResult: successes are mapped
 * from DTOs to domain models, and failures are passed back unchanged. The exception is QR
 * resolution, where failures are rewritten into customer-facing messages. resolvePrinter first
 * sorts the payload into one QrCodeInput case. Self-contained payloads build a Printer locally,
 * while token, legacy and registry-code payloads need a server lookup. connectedPrinter reads from
 * the same database that upsertPrinter writes to.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.error.Http
import app.error.Network
import app.error.Timeout
import app.error.Unexpected
import app.logexport.LogCategory
import app.logexport.Logger2
import app.models.LiveQueueActiveJob
import app.models.LiveQueueItem
import app.models.DiscoverySource
import app.models.JobQueueStatus
import app.models.Printer
import app.models.PrinterLiveQueue
import app.network.ApiResponseHandler
import app.network.AppApiService
import app.printer.toDomain
import com.zaltevik.core.data.local.ZaltevikDatabase
import com.zaltevik.core.data.remote.dto.LegacyQrRequestDto
import com.zaltevik.core.data.remote.dto.PrintResultOutcomeDto
import com.zaltevik.core.data.remote.dto.ReportPrintResultRequestDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull

class PrinterRepository(
    val api: AppApiService,
    private val caller: ApiResponseHandler,
    internal val database: ZaltevikDatabase,
    internal val logger: Logger2,
    private val scope: CoroutineDispatcher,
) {
    /** Stores [printer] as the one connected printer; null clears it. */
    suspend fun upsertPrinter(printer: Printer?) {
        // The write runs on the injected dispatcher. The notifier receives the repository itself,
        // so it can reach the internal database and logger.
        withContext(scope) { PrinterNotifier(printer, this@PrinterRepository)() }
    }

    suspend fun getPrinters(): ApiResult<List<Printer>> =
        when (val result = caller.callWithRetry("printers") { api.getPrinters() }) {
            is ApiSuccess -> ApiSuccess(result.value.printers.map { it.toDomain() })
            is Failure -> result
        }

    /**
     * Classifies a scanned QR payload into a QrCodeInput, then resolves it. Unusable payloads come
     * back as Failure with a fixed customer message.
     */
    suspend fun resolvePrinter(rawPayload: String): ApiResult<Printer> {
        // This logs the raw, untrimmed payload. The length is the full length, but the preview is
        // cut to 120 characters before masking, so only that prefix is scanned for passwords.
        logger.logInfo(
            LogCategory.DISCOVERY, "[QR] raw payload scanned",
            mapOf(
                "length" to rawPayload.length,
                // The Wi-Fi password of a WIFI: or JSON payload is masked before it reaches the log.
                "preview" to rawPayload.take(120).replace(WIFI_PASSWORD_FIELD, "$1***")
                    .replace(JSON_PASSWORD_FIELD, "$1***"),
            ),
        )
        // Trimming happens before classification, so a whitespace-only scan counts as EMPTY.
        val payload = rawPayload.trim()
        // Tried in order: scanned token, legacy sticker, JSON, Wi-Fi credentials, bare registry code.
        val mode: QrCodeInput = if (payload.isEmpty()) {
            Unusable(UnusableReason.EMPTY, "the code was blank")
        } else {
            // Group 1 of tokenUrlRegex is taken as the token. A token found inside a longer link
            // wins over every other shape.
            val token = QrPayloadParser.tokenUrlRegex.find(payload)?.groupValues?.get(1)
            when {
                token != null -> SecureToken(token)
                // The token checks come before the legacy prefix check, so a payload that matches
                // tokenRegex is never treated as a legacy sticker.
                QrPayloadParser.tokenRegex.matches(payload) -> SecureToken(payload)
                // Sticker payloads with this fixed prefix are sent whole to the legacy endpoint,
                // without being parsed here.
                payload.startsWith("ZALTEVIK:v1:") -> LegacyEncryptedToken(payload)
                else -> {
                    // Only payloads starting with '{' are tried as JSON. A parse error or a
                    // non-object result gives null and falls through. Such a payload does not
                    // start with WIFI: and contains '{', so it ends as NOT_A_PRINTER_CODE.
                    val jsonObject = if (payload.startsWith("{")) {
                        runCatching { QrPayloadParser.json.parseToJsonElement(payload) as? JsonObject }.getOrNull()
                    } else {
                        null
                    }
                    when {
                        jsonObject != null -> {
                            // Keys are matched case-insensitively; non-primitive values count as empty.
                            val fields = jsonObject.entries.associate { (key, value) ->
                                key.lowercase() to ((value as? JsonPrimitive)?.contentOrNull ?: "")
                            }
                            // firstValue is given candidate key names in priority order against
                            // the lower-cased map. Because keys are lower-cased, "ID" and "id"
                            // collide, and associate keeps the later one.
                            val id = QrPayloadParser.firstValue(
                                fields, "id", "printerid", "printer_id", "code", "serial", "serialnumber",
                            )
                            val ssid = QrPayloadParser.firstValue(fields, "ssid", "wifi", "network")
                            val ip = QrPayloadParser.firstValue(fields, "ip", "ipaddress", "ip_address", "host")
                            // A JSON object with only an id becomes a registry lookup. Once an
                            // ssid or ip is present, the payload is self-contained, and any id
                            // only becomes the printer's id.
                            if (ssid == null && ip == null) {
                                if (id != null) {
                                    RegistryCode(id)
                                } else {
                                    Unusable(
                                        UnusableReason.NO_PRINTER_FIELDS,
                                        "JSON with no ssid, ip or id; keys were " + fields.keys.joinToString(),
                                    )
                                }
                            } else {
                                // The direct lookup is case-sensitive and reads a numeric "port".
                                // The fallback uses the lower-cased map, so "Port":"9100" still
                                // gives 9100. If neither gives an integer, the port is 631.
                                val port = (jsonObject["port"] as? JsonPrimitive)?.intOrNull
                                    ?: QrPayloadParser.firstValue(fields, "port")?.toIntOrNull()
                                    ?: 631
                                val password = QrPayloadParser.firstValue(
                                    fields, "password", "pass", "key", "wifipassword",
                                )
                                val printerId = id ?: ssid?.let { "wifi:$it" } ?: "ip:$ip"
                                // Because "model" is also a name candidate, a payload with a model
                                // but no name or printername shows the model as its name. It falls
                                // back to a name derived from the ssid, then the ip, then an empty
                                // string.
                                val name = QrPayloadParser.firstValue(fields, "name", "printername", "model", "label")
                                    ?: ssid?.let { QrPayloadParser.nameFromSsid(it) }
                                    ?: ip ?: ""
                                SelfContained(
                                    Printer(
                                        id = printerId,
                                        name = name,
                                        source = DiscoverySource.QR_CODE,
                                        ipAddress = ip,
                                        port = port,
                                        ssid = ssid,
                                        password = password,
                                        security = QrPayloadParser.parseSecurity(
                                            QrPayloadParser.firstValue(fields, "security", "auth"), password,
                                        ),
                                        model = QrPayloadParser.firstValue(fields, "model"),
                                        manufacturer = QrPayloadParser.firstValue(
                                            fields, "manufacturer", "brand", "vendor",
                                        ),
                                        location = QrPayloadParser.firstValue(fields, "location", "place"),
                                        supportsColor = QrPayloadParser.parseFlag(
                                            QrPayloadParser.firstValue(fields, "color", "supportscolor"),
                                        ),
                                        supportsDuplex = QrPayloadParser.parseFlag(
                                            QrPayloadParser.firstValue(fields, "duplex", "supportsduplex"),
                                        ),
                                    ),
                                    "json",
                                )
                            }
                        }

                        // The prefix match ignores case, but the fixed substring(5) assumes
                        // exactly five prefix characters.
                        payload.startsWith("WIFI:", ignoreCase = true) -> {
                            // Fields look like "S:name;T:WPA;P:secret"; keys are upper-cased.
                            val fields = payload.substring(5).split(';').mapNotNull { part ->
                                val separator = part.indexOf(':')
                                // A part with no ':' or one starting with ':' is dropped. For
                                // example, "S:Shop;T:WPA;P:abc;;" gives S=Shop, T=WPA, P=abc, and
                                // the empty parts vanish. Only the first ':' splits, so "P:a:b"
                                // gives "a:b".
                                if (separator <= 0) {
                                    null
                                } else {
                                    part.substring(0, separator).uppercase() to part.substring(separator + 1)
                                }
                            }.toMap()
                            // A missing or blank S rejects the whole payload. The password and
                            // security type are optional.
                            val ssid = fields["S"]?.takeUnless { it.isBlank() }
                            if (ssid != null) {
                                val password = fields["P"]
                                SelfContained(
                                    Printer(
                                        id = "wifi:$ssid",
                                        name = QrPayloadParser.nameFromSsid(ssid),
                                        source = DiscoverySource.QR_CODE,
                                        ssid = ssid,
                                        password = password,
                                        security = QrPayloadParser.parseSecurity(fields["T"], password),
                                    ),
                                    "wifi-credentials",
                                )
                            } else {
                                Unusable(UnusableReason.NO_PRINTER_FIELDS, "WIFI: payload with no S (ssid) field")
                            }
                        }

                        else -> {
                            // The last path segment of a link, without query or fragment, is taken as the code.
                            val path = payload.substringBefore('?').substringBefore('#').trimEnd('/')
                            // Taking "shop/p/ABC123/?ref=1" as an example: dropping the query and
                            // the trailing slash leaves "shop/p/ABC123", so the code is ABC123. A
                            // bare "ABC123" has no '/', so the whole path is returned.
                            val code = path.substringAfterLast('/', path).trim()
                            // Codes with inner whitespace or a brace are rejected, so free text
                            // and malformed JSON are not sent to the registry.
                            if (code.isNotEmpty() && code.none { it.isWhitespace() } && !code.contains('{')) {
                                RegistryCode(code)
                            } else {
                                Unusable(
                                    UnusableReason.NOT_A_PRINTER_CODE,
                                    "no code found in '" + payload.take(80) + "'",
                                )
                            }
                        }
                    }
                }
            }
        }
        // Only SelfContained and Unusable finish without a network call. The other three cases
        // each call a different resolve endpoint.
        return when (mode) {
            is SelfContained -> {
                // The log records whether a password exists, but never its value.
                logger.logInfo(
                    LogCategory.DISCOVERY, "[QR] payload is self-contained; no registry lookup needed",
                    mapOf(
                        "shape" to mode.shape,
                        "printerId" to mode.printer.id,
                        "ssid" to mode.printer.ssid,
                        "ip" to mode.printer.ipAddress,
                        "security" to mode.printer.security.name,
                        "hasPassword" to !mode.printer.password.isNullOrEmpty(),
                    ),
                )
                ApiSuccess(mode.printer)
            }

            is RegistryCode -> {
                logger.logInfo(
                    LogCategory.DISCOVERY, "[Repository] resolving code against the registry",
                    mapOf("code" to mode.code),
                )
                when (val result = caller.callWithRetry("resolve printer") { api.resolvePrinterByCode(mode.code) }) {
                    is ApiSuccess -> {
                        // The source is forced to REGISTERED whatever the DTO says, so registry
                        // results can be told apart from QR_CODE printers built locally.
                        val printer = result.value.toDomain().copy(source = DiscoverySource.REGISTERED)
                        logger.logInfo(
                            LogCategory.DISCOVERY, "[Repository] printer found",
                            mapOf("id" to printer.id, "name" to printer.name, "ssid" to printer.ssid),
                        )
                        ApiSuccess(printer)
                    }

                    is Failure -> {
                        val failure = result.error
                        logger.logWarn(
                            LogCategory.DISCOVERY, "[Repository] registry lookup failed",
                            mapOf(
                                "expectedCode" to mode.code,
                                "error" to failure.message,
                                "technical" to failure.technical,
                            ),
                        )
                        // Every registry failure, including a network error, gets this same
                        // customer message. The original error text is kept only in the technical
                        // field.
                        Failure(
                            Unexpected(
                                message = "This code (${mode.code}) isn't registered, and it doesn't carry the " +
                                    "printer's Wi-Fi details. Scan the printer's own Wi-Fi Direct QR, or find it " +
                                    "from the Printers tab.",
                                technical = "registry lookup failed for '${mode.code}': ${failure.message}",
                            ),
                        )
                    }
                }
            }

            is SecureToken -> {
                logger.logInfo(LogCategory.DISCOVERY, "[Repository] resolving scanned token")
                when (val result = caller.callWithRetry("resolve printer") { api.resolvePrinterToken(mode.token) }) {
                    is ApiSuccess -> {
                        val printer = result.value.printer.toDomain().copy(source = DiscoverySource.REGISTERED)
                        logger.logInfo(
                            LogCategory.DISCOVERY, "[Repository] printer found",
                            mapOf("id" to printer.id, "name" to printer.name, "ssid" to printer.ssid),
                        )
                        ApiSuccess(printer)
                    }

                    is Failure -> {
                        logger.logWarn(
                            LogCategory.DISCOVERY, "[Repository] token lookup failed",
                            mapOf("error" to result.error.message),
                        )
                        val failure = result.error
                        // A 404 gets a "not recognised" message, while other HTTP errors keep
                        // their own message. Network and timeout errors share one connectivity
                        // message, and anything else keeps its message. In every case the result
                        // is rewrapped as Unexpected.
                        val message = when (failure) {
                            is Http -> if (failure.code == 404) {
                                "This printer code isn't recognised. It may have been replaced \u2014 ask the " +
                                    "shop, or find the printer from the Printers tab."
                            } else {
                                failure.message
                            }
                            is Network, is Timeout ->
                                "Cannot reach the server. Please check your internet connection and try again."
                            else -> failure.message
                        }
                        Failure(
                            Unexpected(
                                message = message,
                                technical = "token lookup failed: ${failure.message}",
                            ),
                        )
                    }
                }
            }

            is LegacyEncryptedToken -> {
                logger.logInfo(LogCategory.DISCOVERY, "[Repository] resolving a legacy sticker")
                // The whole trimmed payload, prefix included, is the request body.
                val request = LegacyQrRequestDto(mode.payload)
                when (val result = caller.callWithRetry("resolve printer") { api.resolveLegacyPrinter(request) }) {
                    is ApiSuccess -> {
                        val printer = result.value.printer.toDomain().copy(source = DiscoverySource.REGISTERED)
                        logger.logInfo(
                            LogCategory.DISCOVERY, "[Repository] printer found from a legacy sticker",
                            mapOf("id" to printer.id, "name" to printer.name),
                        )
                        ApiSuccess(printer)
                    }

                    is Failure -> {
                        val failure = result.error
                        logger.logWarn(
                            LogCategory.DISCOVERY, "[Repository] legacy sticker lookup failed",
                            mapOf("error" to failure.message),
                        )
                        // As with registry codes, the cause of the failure does not change the
                        // customer message.
                        Failure(
                            Unexpected(
                                message = "This printer code isn't recognised. Ask the shop for the current " +
                                    "QR, or find the printer from the Printers tab.",
                                technical = "legacy sticker lookup failed: ${failure.message}",
                            ),
                        )
                    }
                }
            }

            is Unusable -> {
                logger.logWarn(
                    LogCategory.DISCOVERY, "[QR] payload rejected",
                    mapOf("reason" to mode.reason.name, "detail" to mode.detail),
                )
                // The customer gets a fixed message per reason; the detail only goes into the technical text.
                val message = when (mode.reason) {
                    UnusableReason.EMPTY ->
                        "That code was empty. Hold the phone steady over the printer's QR code."
                    UnusableReason.NO_PRINTER_FIELDS ->
                        "That code doesn't contain a printer's Wi-Fi name or id."
                    UnusableReason.NOT_A_PRINTER_CODE ->
                        "That doesn't look like a printer code."
                }
                Failure(
                    Unexpected(
                        message = message,
                        technical = "${mode.reason.name}: ${mode.detail}",
                    ),
                )
            }
        }
    }

    /**
     * The printer id and name fall back to the requested id and a fixed default name when the
     * response carries no printer object.
     */
    suspend fun getPrinterLiveQueue(printerId: String): ApiResult<PrinterLiveQueue> =
        when (val result = caller.callWithRetry("printer live queue $printerId") {
            api.getLivePrinterQueue(printerId)
        }) {
            is ApiSuccess -> {
                val response = result.value
                ApiSuccess(
                    PrinterLiveQueue(
                        printerId = response.printer?.id ?: printerId,
                        printerName = response.printer?.name ?: "Acme Printer",
                        currentlyPrinting = response.currentlyPrinting?.let {
                            LiveQueueActiveJob(
                                pages = it.pages,
                                jobId = it.jobId,
                                orderCode = it.orderCode,
                                status = it.status,
                                startedAt = it.startedAt,
                                isCurrentUser = it.isCurrentUser,
                            )
                        },
                        queue = ArrayList(response.queue.map {
                            // Each queue entry is mapped field by field, in response order, into a
                            // new ArrayList.
                            LiveQueueItem(
                                pages = it.pages,
                                jobId = it.jobId,
                                orderCode = it.orderCode,
                                position = it.position,
                                queuedAt = it.queuedAt,
                                isCurrentUser = it.isCurrentUser,
                            )
                        }),
                        totalWaiting = response.totalWaiting,
                    ),
                )
            }

            is Failure -> result
        }

    /**
     * The nested printer is mapped only when present; otherwise JobQueueStatus.printer stays null.
     */
    suspend fun getJobQueueStatus(jobId: String): ApiResult<JobQueueStatus> =
        when (val result = caller.callWithRetry("job queue status $jobId") { api.getJobQueueStatus(jobId) }) {
            is ApiSuccess -> {
                val dto = result.value
                ApiSuccess(
                    JobQueueStatus(
                        jobId = dto.jobId,
                        status = dto.status,
                        position = dto.position,
                        jobsAhead = dto.jobsAhead,
                        active = dto.active,
                        grantToken = dto.grantToken,
                        printer = dto.printer?.let { printerDto -> printerDto.toDomain() },
                        queuedAt = dto.queuedAt,
                        startedAt = dto.startedAt,
                    ),
                )
            }

            is Failure -> result
        }

    /**
     * The separate arguments are packed into one outcome DTO. On success the response body is
     * discarded, and only Unit is returned.
     */
    suspend fun reportPrintResult(
        jobId: String,
        status: String,
        detail: String?,
        failureReason: String?,
        failureMessage: String?,
        pagesPrinted: Int?,
    ): ApiResult<Unit> =
        when (val result = caller.callWithRetry("report job result $jobId") {
            api.reportPrintResult(
                jobId,
                ReportPrintResultRequestDto(
                    outcome = PrintResultOutcomeDto(status, detail, failureReason, failureMessage, pagesPrinted),
                ),
            )
        }) {
            is ApiSuccess -> ApiSuccess(Unit)
            is Failure -> result
        }

    /**
     * A queued job is cancelled by deleting the document with the same id, through the same
     * retrying handler.
     */
    suspend fun cancelJob(jobId: String): ApiResult<Unit> =
        when (val result = caller.callWithRetry("cancel queued job $jobId") { api.deleteDocument(jobId) }) {
            is ApiSuccess -> ApiSuccess(Unit)
            is Failure -> result
        }

    /**
     * combine emits only after both sources have emitted. The one-shot flow emits once, so from
     * then on the output follows every database emission. A null entity maps to null.
     */
    val connectedPrinter: Flow<Printer?> = combine(
        database.printerDao().observe(),
        flow { emit(Unit) },
    ) { entity, _ -> entity?.toDomain() }
        .distinctUntilChanged()

    private companion object {
        // Case-insensitive, so "WIFI:S:Shop;P:abc;" is logged as "WIFI:S:Shop;P:***;". Group 1
        // keeps the "WIFI:P:" or ";P:" prefix, and everything up to the next ';' is replaced.
        private val WIFI_PASSWORD_FIELD = Regex("(?i)((?:WIFI:|;)P:)[^;]*")

        // Matches the value of any JSON key read as a password, in any case; $1 keeps the key.
        private val JSON_PASSWORD_FIELD =
            Regex("""(?i)("(?:password|pass|key|wifipassword)"\s*:\s*"?)(?:[^"\\]|\\.)*""")
    }
}
