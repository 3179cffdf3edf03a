/*
 * Stand-in for the app's backend REST API (the server behind app/network/AppApiService.java, reached in
 * production at the hard-coded "https://api.backend.example"), which can't be had here. It is a small in-memory
 * HTTP server on 127.0.0.1 and a port chosen at run time, seeded from stubs/backend/seed.json (printers with QR
 * tokens, registry codes and legacy sticker payloads, config, coupons, the scratch campaign, a demo account).
 * Paths are AppApiService's (no leading slash, under baseUrl); JSON keys are the DTOs' @SerialName names.
 *
 *   val server = BackendStub.start(); server.baseUrl; server.stop()
 *
 * Rules of the stand-in:
 *  - Google sign-in: POST api/auth/google accepts an id token (`credential`) of the form "stub-google:<email>"
 *    whose email equals userInfo.email (case-insensitive); anything else is 401. The account is made on first
 *    login. The answer carries a session token.
 *  - Sessions: every call except health, auth/google, config, the printer registry and resolve, share-link
 *    resolve and issue categories needs the header "Authorization: Bearer <session token>"; a missing or unknown
 *    token is 401 {"error":"UNAUTHORIZED"}.
 *  - Money is kept in paise; points = paise / config.paisePerPoint. Every balance change is a ledger entry.
 *    Spending beyond the balance is 402 {"error":"INSUFFICIENT_BALANCE"}.
 *  - Razorpay: POST api/points/verify-native accepts razorpay_signature = hex(HMAC-SHA256(order_id + "|" +
 *    payment_id, RAZORPAY_SECRET)), the check Razorpay's own servers ask for.
 *  - Print queue: orders/from-temp queues a job on its printer (priced page by page when pageColorModes names the
 *    pages) and keeps that printer among the user's saved printers if not there yet; the first queued job of an
 *    idle printer becomes RESERVED with a grant token (seen in queue-status), redeem turns it PRINTING, result COMPLETED or FAILED
 *    (a failure refunds the unprinted part, and one with reason CANCELLED_BY_USER is CANCELLED; cancel refunds
 *    all). Completed jobs of campaign size earn a scratch card. A job is found by its id, its order code or the
 *    clientJobId the app made it under. Errors are {"error": CODE, "message": text}.
 *  - Update server (which can't be had either): GET version.json is the published release (seed "release", or
 *    publishedVersionCode/Name as a run sets them); its apkUrl serves that release's file and no other.
 */
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.*
import java.io.File
import org.apache.pdfbox.Loader
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.util.Base64
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

const val GOOGLE_TOKEN_PREFIX = "stub-google:"
const val RAZORPAY_SECRET = "stub-razorpay-secret"

class HttpError(val status: Int, val code: String, message: String = code) : Exception(message)

/** A raw (non-JSON) answer: file contents, photos. */
class Bytes(val type: String, val data: ByteArray)

class Part(val name: String?, val fileName: String?, val type: String, val data: ByteArray)

// ---- JSON helpers ----------------------------------------------------------------------------------------------

fun el(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Collection<*> -> JsonArray(v.map(::el))
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to el(it.value) })
    else -> JsonPrimitive(v.toString())
}

/** A JSON object of the non-null pairs (absent keys decode to the DTOs' defaults). */
fun obj(vararg p: Pair<String, Any?>) = JsonObject(p.filter { it.second != null }.associate { it.first to el(it.second) })

fun JsonObject.s(k: String): String? = (this[k] as? JsonPrimitive)?.contentOrNull
fun JsonObject.i(k: String): Int? = (this[k] as? JsonPrimitive)?.intOrNull
fun JsonObject.b(k: String): Boolean? = (this[k] as? JsonPrimitive)?.booleanOrNull
fun JsonObject.o(k: String): JsonObject? = this[k] as? JsonObject
fun JsonObject.arr(k: String): List<JsonElement> = (this[k] as? JsonArray) ?: emptyList()

class Req(val ex: HttpExchange, val params: Map<String, String>, val user: User?) {
    val query: Map<String, String> = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
    val bytes: ByteArray by lazy { ex.requestBody.readBytes() }
    val json: JsonObject by lazy {
        if (bytes.isEmpty()) JsonObject(emptyMap())
        else runCatching { Json.parseToJsonElement(String(bytes, Charsets.UTF_8)).jsonObject }.getOrElse { throw HttpError(400, "BAD_JSON", "Body is not a JSON object") }
    }
    val me: User get() = user!!
    fun p(k: String) = params.getValue(k)
    fun s(k: String) = json.s(k)
    fun i(k: String) = json.i(k)
    fun b(k: String) = json.b(k)
    fun need(k: String): String = s(k)?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "FIELD_REQUIRED", "$k is required")
    fun needInt(k: String): Int = i(k) ?: throw HttpError(400, "FIELD_REQUIRED", "$k is required")

    /** The multipart/form-data parts of the body. */
    fun parts(): List<Part> {
        val ct = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val boundary = ct.substringAfter("boundary=", "").substringBefore(';').trim('"')
        if (!ct.startsWith("multipart/") || boundary.isEmpty()) throw HttpError(400, "MULTIPART_REQUIRED")
        return String(bytes, Charsets.ISO_8859_1).split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { seg ->
            val end = seg.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val head = seg.substring(0, end)
            fun attr(n: String) = Regex("(?<![a-z])$n=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            val type = Regex("(?i)content-type:\\s*([^\\s;]+)").find(head)?.groupValues?.get(1) ?: "application/octet-stream"
            Part(attr("name"), attr("filename"), type, seg.substring(end + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

    fun file(): Part = parts().let { ps -> ps.firstOrNull { it.fileName != null } ?: ps.firstOrNull() } ?: throw HttpError(400, "FILE_REQUIRED")
}

// ---- State -----------------------------------------------------------------------------------------------------

class Tx(val id: String, val type: String, val amountPaise: Int, val balancePaise: Int, val description: String, val createdAt: String, val key: String?)

class User(val id: String, var name: String, val email: String, var phone: String?, val createdAt: String, val referralCode: String) {
    var balancePaise = 0
    val ledger = mutableListOf<Tx>()
    var photo: Bytes? = null
    var photoVersion: Long? = null
    var photoUrl: String? = null
    var referredBy: String? = null
    var referralBonusPaid = false
    var referrerRewarded = false
    val wonCoupons = linkedSetOf<String>()
    val savedPrinters = linkedMapOf<String, JsonObject>()
    val deviceJobs = linkedMapOf<String, JsonObject>()
}

class Doc(val id: String, val ownerId: String, val fileName: String, val mime: String, val data: ByteArray, val pageCount: Int, val uploadedAt: Instant) {
    var deleted = false
}

class Job(
    val id: String, val seq: Int, val orderCode: String, val userId: String, val printerId: String, val doc: Doc,
    val pages: Int, val options: JsonObject, val amountPaise: Int, val paidPaise: Int, val discountPaise: Int,
    val clientJobId: String?, val paymentMethod: String, val createdAt: String,
) {
    var status = "QUEUED"
    var grant: String? = null
    var startedAt: String? = null
    var completedAt: String? = null
    var updatedAt: String = createdAt
    var pagesPrinted = 0
}

class Share(val id: String, val token: String, val ownerId: String, val docs: List<Doc>, val config: JsonObject, val amountPaise: Int, val created: Instant, val expires: Instant) {
    var status = "ACTIVE"
    var refunded = false
    var claimedBy: String? = null
    var jobId: String? = null
}

class Card(val id: String, val code: String, val userId: String, val orderCode: String, val pages: Int, val created: Instant, val expires: Instant, val reward: JsonObject) {
    var status = "UNSCRATCHED"
    var revealedAt: String? = null
}

class Rating(val id: String, val userId: String, val stars: Int, val comment: String?, val job: Job?, val printerName: String?, val documentName: String?, val jobKey: String, val createdAt: String)

class Attachment(val id: String, val ownerId: String, val fileName: String, val mime: String, val data: ByteArray, val token: String) {
    var issueId: String? = null
}

class Issue(
    val id: String, val number: Int, val userId: String, val category: String, val priority: String, val description: String,
    val job: Job?, val printer: JsonObject?, val idempotencyKey: String, val createdAt: String,
) {
    var status = "OPEN"
    var resolution: String? = null
    var updatedAt = createdAt
    var reopenCount = 0
    val attachments = mutableListOf<Attachment>()
    val messages = mutableListOf<JsonObject>()
    val activity = mutableListOf<JsonObject>()
}

class TopUp(val orderId: String, val userId: String, val amountPaise: Int) {
    var paid = false
}

class Route(val method: String, val segs: List<String>, val auth: Boolean, val handler: (Req) -> Any?) {
    fun match(method: String, path: List<String>): Map<String, String>? {
        if (method != this.method || path.size != segs.size) return null
        val out = HashMap<String, String>()
        for ((a, b) in segs.zip(path)) {
            if (a.startsWith("{")) out[a.trim('{', '}')] = URLDecoder.decode(b, "UTF-8") else if (a != b) return null
        }
        return out
    }
}

// ---- The server ------------------------------------------------------------------------------------------------

class BackendStub private constructor(seed: JsonObject) {
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    private val random = SecureRandom()
    private var seq = 0
    private val config = seed.o("config") ?: JsonObject(emptyMap())
    private val paisePerPoint = config.i("paisePerPoint") ?: 100

    /** The app release the update server publishes (GET version.json; its apkUrl serves the release's file). */
    var publishedVersionCode = seed.o("release")?.i("versionCode") ?: 0
    var publishedVersionName = seed.o("release")?.s("versionName") ?: ""
    private val referralBonusPaise = seed.i("referralBonusPaise") ?: 0
    private val printers = seed.arr("printers").map { it.jsonObject }
    private val coupons = seed.arr("coupons").map { it.jsonObject }
    private val scratch = seed.o("scratch") ?: JsonObject(emptyMap())
    private val issueCatalog = seed.o("issues") ?: JsonObject(emptyMap())

    private val users = linkedMapOf<String, User>()
    private val sessions = HashMap<String, String>()
    private val docs = linkedMapOf<String, Doc>()
    private val jobs = linkedMapOf<String, Job>()
    private val shares = linkedMapOf<String, Share>()
    private val cards = linkedMapOf<String, Card>()
    private val ratings = mutableListOf<Rating>()
    private val attachments = linkedMapOf<String, Attachment>()
    private val issues = linkedMapOf<String, Issue>()
    private val topUps = HashMap<String, TopUp>()
    private val routes = mutableListOf<Route>()
    private val live = setOf("QUEUED", "RESERVED", "PRINTING")

    init {
        seed.arr("users").forEach {
            val u = it.jsonObject
            val user = newUser(u.s("email")!!.lowercase(), u.s("name") ?: "", u.s("phone"))
            (u.i("balancePaise") ?: 0).takeIf { p -> p > 0 }?.let { p -> ledger(user, "BONUS", p, "Opening balance") }
            u.arr("issues").map { e -> e.jsonObject }.forEach { e -> // past issues, as the support desk left them
                val i = Issue(nid("iss"), issues.size + 1001, user.id, e.s("category")!!, e.s("priority") ?: "MEDIUM", e.s("description")!!, null, printer(e.s("printerId")), nid("seed"), now())
                i.log("CREATED"); i.status = e.s("status") ?: "OPEN"; i.resolution = e.s("resolution")
                if (i.resolution != null) i.log("RESOLVED", "VENDOR")
                issues[i.id] = i
            }
        }
        routes()
        http.createContext("/") { ex -> handle(ex) }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stub").apply { isDaemon = true } }
        http.start()
    }

    fun stop() = http.stop(0)

    // -- plumbing

    private fun route(method: String, path: String, auth: Boolean = true, h: (Req) -> Any?) {
        routes += Route(method, path.split('/'), auth, h)
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.rawPath.trim('/').split('/')
            var params: Map<String, String>? = null
            val r = routes.firstOrNull { rt -> rt.match(ex.requestMethod, path)?.also { params = it } != null }
                ?: throw HttpError(404, "NOT_FOUND", "No route ${ex.requestMethod} /${path.joinToString("/")}")
            val result = synchronized(this) {
                val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
                val user = token?.let { sessions[it] }?.let { users[it] }
                if (r.auth && user == null) throw HttpError(401, "UNAUTHORIZED", "Sign in again")
                r.handler(Req(ex, params!!, user))
            }
            when (result) {
                null, Unit -> ex.sendResponseHeaders(204, -1)
                is Bytes -> send(ex, 200, result.type, result.data)
                else -> send(ex, 200, "application/json", el(result).toString().toByteArray())
            }
        } catch (e: HttpError) {
            send(ex, e.status, "application/json", obj("error" to e.code, "message" to e.message).toString().toByteArray())
        } catch (e: Exception) {
            send(ex, 500, "application/json", obj("error" to "INTERNAL", "message" to e.toString()).toString().toByteArray())
        } finally {
            ex.close()
        }
    }

    private fun send(ex: HttpExchange, status: Int, type: String, data: ByteArray) {
        ex.responseHeaders["Content-Type"] = if (type == "application/json") "application/json; charset=utf-8" else type
        ex.sendResponseHeaders(status, if (data.isEmpty()) -1 else data.size.toLong())
        if (data.isNotEmpty()) ex.responseBody.use { it.write(data) }
    }

    private fun nid(prefix: String) = "$prefix-${++seq}"
    private fun token(bytes: Int = 24) = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(bytes).also(random::nextBytes))
    private fun now() = Instant.now().toString()
    private fun pts(paise: Int) = paise / paisePerPoint
    private fun rupees(paise: Int) = "₹%d.%02d".format(paise / 100, paise % 100)
    private fun notFound(what: String): Nothing = throw HttpError(404, "${what.uppercase()}_NOT_FOUND", "No such $what")

    // -- accounts and ledger

    private fun newUser(email: String, name: String, phone: String? = null): User {
        val id = nid("usr")
        return User(id, name, email, phone, now(), "REF" + id.filter(Char::isDigit).padStart(5, '0')).also { users[id] = it }
    }

    /** Adds a ledger entry of [paise] (negative for a debit); a debit beyond the balance is refused. */
    private fun ledger(u: User, type: String, paise: Int, description: String, key: String? = null): Tx {
        if (u.balancePaise + paise < 0) throw HttpError(402, "INSUFFICIENT_BALANCE", "Balance ${rupees(u.balancePaise)} is less than ${rupees(-paise)}")
        u.balancePaise += paise
        return Tx(nid("txn"), type, paise, u.balancePaise, description, now(), key).also { u.ledger += it }
    }

    private fun userJson(u: User) = obj(
        "id" to u.id, "name" to u.name, "email" to u.email, "phone" to u.phone, "role" to "CUSTOMER",
        "pointsBalance" to pts(u.balancePaise), "emailVerified" to true, "createdAt" to u.createdAt,
    )

    private fun profileJson(u: User) = obj(
        "id" to u.id, "name" to u.name, "email" to u.email, "phone" to u.phone, "photoUrl" to u.photoUrl,
        "createdAt" to u.createdAt, "hasPhoto" to (u.photo != null), "photoVersion" to u.photoVersion,
    )

    private fun pointsJson(u: User) = obj(
        "balancePoints" to pts(u.balancePaise), "balancePaise" to u.balancePaise,
        "transactions" to u.ledger.asReversed().take(50).map {
            obj("id" to it.id, "type" to it.type, "amountPoints" to pts(it.amountPaise), "balancePoints" to pts(it.balancePaise),
                "amountPaise" to it.amountPaise, "balancePaise" to it.balancePaise, "description" to it.description, "createdAt" to it.createdAt)
        },
    )

    // -- printers, documents, pricing

    private fun printer(id: String?) = printers.firstOrNull { id != null && (it.s("id") == id || it.s("uniquePrinterId") == id) }
    private fun printerJson(p: JsonObject) = JsonObject(p.filterKeys { it !in setOf("vendorId", "qrToken", "legacyPayload") })
    private fun vendorJson(p: JsonObject?) = p?.let { obj("id" to it.s("vendorId"), "shopName" to (it.s("shopName") ?: "")) }
    private fun issuePrinterJson(p: JsonObject?) = p?.let { obj("id" to it.s("id"), "name" to it.s("name"), "shopName" to it.s("shopName"), "locationName" to it.s("locationName")) }

    private fun pagePrice(p: JsonObject?, color: Boolean) =
        if (color) p?.i("costPerColorPagePaise") ?: config.i("defaultColorPagePaise") ?: 1000
        else p?.i("costPerBWPagePaise") ?: config.i("defaultBwPagePaise") ?: 200

    private fun countPages(data: ByteArray, mime: String): Int =
        if (mime == "application/pdf") (runCatching { Loader.loadPDF(data).use { it.numberOfPages } }.getOrNull()
            // A PDF PDFBox can't open (no trailer, as hand-written ones): its page objects are counted.
            ?: Regex("/Type\\s*/Page(?![a-zA-Z])").findAll(String(data, Charsets.ISO_8859_1)).count()).coerceAtLeast(1) else 1

    /** Pages selected by a range such as "all", "1-3,5" (1-based, within [total]). */
    private fun rangePages(range: String?, total: Int): Int {
        if (range.isNullOrBlank() || range.equals("all", true)) return total
        val pages = HashSet<Int>()
        for (part in range.split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            val a = part.substringBefore('-').trim().toIntOrNull()
            val b = if ('-' in part) part.substringAfter('-').trim().toIntOrNull() else a
            if (a == null || b == null || a < 1 || b < a || b > total) throw HttpError(400, "INVALID_PAGE_RANGE", "Pages $range are outside 1-$total")
            pages += a..b
        }
        return pages.size.takeIf { it > 0 } ?: throw HttpError(400, "INVALID_PAGE_RANGE")
    }

    /** Saves the printer [fields] describe (by its deviceId) among [u]'s saved printers; the first saved is the default. */
    private fun savePrinter(u: User, fields: JsonObject): JsonObject {
        val old = u.savedPrinters.values.firstOrNull { it.s("deviceId") == fields.s("deviceId") }
        val saved = JsonObject((old ?: obj("id" to nid("sp"), "isDefault" to u.savedPrinters.isEmpty())) +
            fields.filterKeys { it in SAVED_PRINTER_KEYS && fields[it] !is JsonNull } + obj("lastConnectedAt" to now()))
        u.savedPrinters[saved.s("id")!!] = saved
        return saved
    }

    private fun doc(r: Req, id: String) = docs[id]?.takeIf { it.ownerId == r.me.id && !it.deleted } ?: notFound("document")

    private fun docJson(d: Doc) = obj(
        "id" to d.id, "fileName" to d.fileName, "mimeType" to d.mime, "sizeBytes" to d.data.size, "pageCount" to d.pageCount,
        "uploadedAt" to d.uploadedAt.toString(), "expiresAt" to d.uploadedAt.plus(Duration.ofDays(KEEP_DAYS)).toString(),
    )

    // -- jobs and queue

    private fun job(r: Req, id: String) = (jobs[id] ?: jobs.values.firstOrNull { it.orderCode == id || it.clientJobId == id })?.takeIf { it.userId == r.me.id } ?: notFound("job")

    private fun printerQueue(printerId: String) = jobs.values.filter { it.printerId == printerId && it.status in live }.sortedBy { it.seq }

    /** Gives the printer's turn to its first queued job when nothing holds it. */
    private fun advance(printerId: String) {
        val q = printerQueue(printerId)
        if (q.none { it.status != "QUEUED" }) q.firstOrNull()?.apply { status = "RESERVED"; grant = token(); updatedAt = now() }
    }

    private fun finish(j: Job, status: String, refundPaise: Int, why: String) {
        j.status = status; j.grant = null; j.updatedAt = now()
        if (status == "COMPLETED") j.completedAt = j.updatedAt
        val u = users[j.userId]
        if (u != null && refundPaise > 0) ledger(u, "REFUND", refundPaise, "$why: ${j.orderCode}")
        if (u != null && status == "COMPLETED") completed(u, j)
        advance(j.printerId)
    }

    private fun completed(u: User, j: Job) {
        val referrer = u.referredBy?.let { users[it] }
        if (referrer != null && !u.referrerRewarded) {
            u.referrerRewarded = true
            ledger(referrer, "REFERRAL", referralBonusPaise, "Referral reward: ${u.name} printed")
        }
        val rewards = scratch.arr("rewards")
        if (scratch.b("active") == true && rewards.isNotEmpty() && j.pages >= (scratch.i("minPages") ?: 15)) {
            val created = Instant.now()
            val n = cards.size
            val c = Card(nid("card"), "SC-%04d".format(n + 1), u.id, j.orderCode, j.pages, created,
                created.plus(Duration.ofDays((scratch.i("cardValidityDays") ?: 30).toLong())), rewards[n % rewards.size].jsonObject)
            cards[c.id] = c
        }
    }

    private fun orderJson(j: Job) = obj(
        "id" to j.id, "orderCode" to j.orderCode, "status" to j.status, "documentId" to j.doc.id, "documentName" to j.doc.fileName,
        "pageCount" to j.pages, "options" to j.options, "printerId" to j.printerId, "printerName" to printer(j.printerId)?.s("name"),
        "amountPaise" to j.amountPaise, "pointsUsed" to pts(j.paidPaise), "discountPaise" to j.discountPaise,
        "createdAt" to j.createdAt, "updatedAt" to j.updatedAt, "completedAt" to j.completedAt,
    )

    private fun colorMode(j: Job) = if (j.options.b("color") == true) "COLOR" else "BW"

    private fun issueOrderJson(j: Job?) = j?.let {
        obj("id" to it.id, "orderCode" to it.orderCode, "status" to it.status, "costPaise" to it.amountPaise, "pagesToPrint" to it.pages,
            "colorMode" to colorMode(it), "createdAt" to it.createdAt, "document" to obj("fileName" to it.doc.fileName))
    }

    private fun queueStatusJson(j: Job, viewer: User): JsonObject {
        val q = printerQueue(j.printerId)
        val ahead = q.takeWhile { it !== j }
        return obj(
            "jobId" to j.id, "status" to j.status, "position" to (if (j.status in live) ahead.size + 1 else null),
            "jobsAhead" to (if (j.status in live) ahead.size else 0), "active" to (j.status in setOf("RESERVED", "PRINTING")),
            "grantToken" to j.grant?.takeIf { j.userId == viewer.id }, "printer" to printer(j.printerId)?.let(::printerJson),
            "queuedAt" to j.createdAt, "startedAt" to j.startedAt,
            "estimatedWaitSeconds" to (if (j.status == "QUEUED") ahead.sumOf { it.pages } * SECONDS_PER_PAGE else null),
        )
    }

    private fun couponError(c: JsonObject, u: User, subtotal: Int): String? = when {
        c.s("expiryDate")?.let { Instant.parse(it).isBefore(Instant.now()) } == true -> "EXPIRED"
        subtotal < (c.i("minimumOrderPaise") ?: 0) -> "MINIMUM_NOT_MET"
        c.b("firstOrderOnly") == true && jobs.values.any { it.userId == u.id && it.status != "CANCELLED" && it.paymentMethod != "SHARE" } -> "FIRST_ORDER_ONLY"
        else -> null
    }

    /** The text the app shows for a refused coupon. */
    private fun couponMessage(err: String) = when (err) {
        "EXPIRED" -> "This coupon has expired"
        "MINIMUM_NOT_MET" -> "Your order is below this coupon's minimum"
        "FIRST_ORDER_ONLY" -> "This coupon is for your first order only"
        else -> "This coupon can't be used"
    }

    private fun couponDiscount(c: JsonObject, subtotal: Int): Int {
        val v = c.i("discountValue") ?: 0
        val d = if (c.s("discountType") == "PERCENTAGE") subtotal * v / 100 else v
        return minOf(d, c.i("maximumDiscountPaise") ?: Int.MAX_VALUE, subtotal)
    }

    private fun couponList(u: User, subtotal: Int, list: List<JsonObject>) = obj("coupons" to list
        .filter { c -> couponError(c, u, subtotal) != "EXPIRED" }
        .map { c -> val err = couponError(c, u, subtotal); JsonObject(c + obj("applicable" to (err == null), "estimatedDiscountPaise" to (if (err == null) couponDiscount(c, subtotal) else 0))) })

    // -- shares, cards, issues

    private fun share(token: String) = (shares.values.firstOrNull { it.token == token || it.id == token } ?: notFound("share link")).also { s ->
        if (s.status == "ACTIVE" && s.expires.isBefore(Instant.now())) { s.status = "EXPIRED"; refundShare(s) }
    }

    private fun refundShare(s: Share) {
        if (s.refunded || s.amountPaise == 0) return
        users[s.ownerId]?.let { ledger(it, "REFUND", s.amountPaise, "Share link ${s.status.lowercase()}") }
        s.refunded = true
    }

    private fun shareDocs(s: Share) = s.docs.map { obj("id" to it.id, "fileName" to it.fileName, "pageCount" to it.pageCount) }
    private fun expiresIn(s: Share) = Duration.between(Instant.now(), s.expires).toMillis().coerceAtLeast(0)

    private fun shareJson(s: Share) = obj(
        "id" to s.id, "token" to s.token, "status" to s.status, "amountPoints" to pts(s.amountPaise), "amountPaise" to s.amountPaise,
        "createdAt" to s.created.toString(), "expiresAt" to s.expires.toString(), "config" to s.config, "documents" to shareDocs(s), "refunded" to s.refunded,
    )

    private fun card(r: Req, id: String) = cards[id]?.takeIf { it.userId == r.me.id } ?: notFound("card")
    private fun Card.expired() = status != "REVEALED" && expires.isBefore(Instant.now())

    private fun cardJson(c: Card) = obj(
        "id" to c.id, "code" to c.code, "status" to c.status, "deliveryStatus" to when {
            c.status != "REVEALED" -> "PENDING"; c.reward.b("isWin") == true -> "DELIVERED"; else -> "NONE"
        },
        "qualifyingPages" to c.pages, "orderCode" to c.orderCode, "createdAt" to c.created.toString(), "revealedAt" to c.revealedAt,
        "expiresAt" to c.expires.toString(), "isExpired" to c.expired(), "isRevealed" to (c.status == "REVEALED"),
        "reward" to if (c.status == "REVEALED") JsonObject(c.reward + obj("awardedRupeesFormatted" to rupees((c.reward.i("awardedPoints") ?: 0) * paisePerPoint))) else null,
    )

    private fun issue(r: Req, id: String) = issues[id]?.takeIf { it.userId == r.me.id } ?: notFound("issue")

    private fun Issue.log(action: String, role: String = "USER") {
        updatedAt = now(); activity += obj("id" to nid("act"), "action" to action, "actorRole" to role, "createdAt" to updatedAt)
    }

    private fun Issue.move(from: Set<String>, to: String, action: String): JsonObject {
        if (status !in from) throw HttpError(409, "INVALID_STATUS", "Issue is $status")
        status = to; log(action)
        return obj("issue" to issueJson(this))
    }

    private fun attachmentJson(a: Attachment) = obj(
        "id" to a.id, "fileName" to a.fileName, "mimeType" to a.mime, "sizeBytes" to a.data.size, "uploadedByRole" to "USER", "token" to a.token,
    )

    private fun issueJson(i: Issue) = obj(
        "id" to i.id, "ticket" to "TKT-%05d".format(i.number), "ticketNumber" to i.number, "category" to i.category, "priority" to i.priority,
        "subject" to (issueCatalog.arr("categories").map { it.jsonObject }.firstOrNull { it.s("value") == i.category }?.s("label") ?: i.category),
        "description" to i.description, "status" to i.status, "resolution" to i.resolution, "createdAt" to i.createdAt, "updatedAt" to i.updatedAt,
        "reopenCount" to i.reopenCount, "order" to issueOrderJson(i.job), "printer" to issuePrinterJson(i.printer), "vendor" to vendorJson(i.printer),
        "attachments" to i.attachments.map(::attachmentJson), "messages" to i.messages, "activity" to i.activity,
        "_count" to obj("attachments" to i.attachments.size, "messages" to i.messages.size),
    )

    private fun ratingJson(rt: Rating): JsonObject {
        val p = rt.job?.let { printer(it.printerId) }
        return obj(
            "id" to rt.id, "stars" to rt.stars, "comment" to rt.comment, "ratingScope" to "SINGLE", "createdAt" to rt.createdAt,
            "vendor" to vendorJson(p), "printer" to (p?.let { obj("id" to it.s("id"), "name" to it.s("name")) } ?: rt.printerName?.let { obj("name" to it) }),
            "order" to rt.job?.let { obj("id" to it.id, "orderCode" to it.orderCode, "createdAt" to it.createdAt) },
        )
    }

    private fun hmac(data: String) = Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(RAZORPAY_SECRET.toByteArray(), "HmacSHA256")); doFinal(data.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    // ---- Endpoints -----------------------------------------------------------------------------------------------

    private fun routes() {
        route("GET", "health", auth = false) { obj("status" to "ok", "time" to now()) }
        route("GET", "api/config", auth = false) { config }

        // the update server: the published release and its file
        route("GET", "version.json", auth = false) {
            obj("versionCode" to publishedVersionCode, "versionName" to publishedVersionName,
                "apkUrl" to "${baseUrl}releases/$publishedVersionCode.apk")
        }
        route("GET", "releases/{file}", auth = false) { r ->
            if (r.params["file"] != "$publishedVersionCode.apk") notFound("release")
            // The served file is this short text, not a real APK archive, even though it carries
            // the package-archive type; a package installer would reject it.
            Bytes("application/vnd.android.package-archive", "release $publishedVersionName ($publishedVersionCode)".toByteArray())
        }

        // accounts
        route("POST", "api/auth/google", auth = false) { r ->
            val info = r.json.o("userInfo") ?: throw HttpError(400, "FIELD_REQUIRED", "userInfo is required")
            val email = info.s("email")?.trim()?.lowercase()?.takeIf { it.isNotEmpty() } ?: throw HttpError(400, "FIELD_REQUIRED", "email is required")
            val credential = r.need("credential")
            // A real Google ID token is a signed JWT that is checked against Google's signing
            // keys, audience and expiry. This check instead accepts any credential made of the
            // prefix and the same email.
            if (!credential.startsWith(GOOGLE_TOKEN_PREFIX) || credential.removePrefix(GOOGLE_TOKEN_PREFIX).trim().lowercase() != email)
                throw HttpError(401, "INVALID_GOOGLE_TOKEN", "Google sign-in could not be verified")
            val user = users.values.firstOrNull { it.email == email } ?: newUser(email, info.s("name")?.takeIf { it.isNotBlank() } ?: email.substringBefore('@')).also { u ->
                r.s("referralCode")?.takeIf { it.isNotBlank() }?.let { code -> runCatching { applyReferral(u, code) } }
            }
            val token = "sess_" + token()
            sessions[token] = user.id
            obj("token" to token, "user" to userJson(user))
        }
        route("GET", "api/auth/me") { r -> obj("user" to userJson(r.me)) }
        route("DELETE", "api/auth/me") { r ->
            users.remove(r.me.id); sessions.values.removeAll { it == r.me.id }
            docs.values.filter { it.ownerId == r.me.id }.forEach { it.deleted = true }
            shares.values.filter { it.ownerId == r.me.id && it.status == "ACTIVE" }.forEach { it.status = "REVOKED" }
            null
        }

        // profile
        route("GET", "api/app/profile") { r -> profileJson(r.me) }
        route("PATCH", "api/app/profile") { r ->
            r.s("name")?.let { if (it.isBlank()) throw HttpError(400, "INVALID_NAME", "Name can't be empty"); r.me.name = it.trim() }
            r.s("phone")?.let { r.me.phone = it.trim().ifEmpty { null } }
            r.s("photoUrl")?.let { r.me.photoUrl = it.ifEmpty { null } }
            profileJson(r.me)
        }
        route("GET", "api/app/profile/photo") { r -> r.me.photo ?: throw HttpError(404, "NO_PHOTO", "No profile photo") }
        route("PUT", "api/app/profile/photo") { r ->
            val f = r.file()
            if (!f.type.startsWith("image/") || f.data.isEmpty()) throw HttpError(400, "INVALID_PHOTO", "The photo must be an image")
            r.me.photo = Bytes(f.type, f.data); r.me.photoVersion = System.currentTimeMillis()
            obj("hasPhoto" to true, "photoVersion" to r.me.photoVersion)
        }

        // saved printers and device job history
        route("GET", "api/app/printers") { r -> r.me.savedPrinters.values.toList() }
        route("PUT", "api/app/printers") { r -> r.need("deviceId"); r.need("name"); savePrinter(r.me, r.json) }
        route("PATCH", "api/app/printers/{id}") { r ->
            val old = r.me.savedPrinters[r.p("id")] ?: notFound("printer")
            if (r.b("isDefault") == true) r.me.savedPrinters.replaceAll { _, v -> JsonObject(v + obj("isDefault" to false)) }
            val patch = listOfNotNull(r.s("nickname")?.let { "nickname" to el(it.trim().ifEmpty { null }) }, r.b("isDefault")?.let { "isDefault" to el(it) })
            JsonObject((r.me.savedPrinters[r.p("id")] ?: old) + patch).also { r.me.savedPrinters[r.p("id")] = it }
        }
        route("DELETE", "api/app/printers/{id}") { r -> r.me.savedPrinters.remove(r.p("id")) ?: notFound("printer"); null }
        route("GET", "api/app/jobs") { r ->
            val limit = (r.query["limit"]?.toIntOrNull() ?: 50).coerceIn(1, 500)
            r.me.deviceJobs.values.reversed().take(limit)
        }
        route("PUT", "api/app/jobs/{id}") { r ->
            if (r.need("id") != r.p("id")) throw HttpError(400, "ID_MISMATCH", "The body's id differs from the path")
            r.need("documentName"); r.need("printerName"); r.need("status")
            r.me.deviceJobs.remove(r.p("id"))
            JsonObject(r.json + obj("updatedAt" to now())).also { r.me.deviceJobs[r.p("id")] = it }
        }

        // printer registry
        route("GET", "api/printers", auth = false) { obj("printers" to printers.map(::printerJson), "total" to printers.size) }
        route("GET", "api/printers/resolve/{token}", auth = false) { r ->
            val p = printers.firstOrNull { it.s("qrToken") == r.p("token") } ?: notFound("printer")
            obj("printer" to printerJson(p), "legacySticker" to false)
        }
        route("GET", "api/printers/resolve", auth = false) { r ->
            val code = r.query["code"]?.trim() ?: throw HttpError(400, "FIELD_REQUIRED", "code is required")
            printers.firstOrNull { it.s("uniquePrinterId").equals(code, true) || it.s("id") == code }?.let(::printerJson) ?: notFound("printer")
        }
        route("POST", "api/printers/resolve-legacy", auth = false) { r ->
            val payload = r.need("payload").trim()
            if (!payload.startsWith("ZALTEVIK:v1:")) throw HttpError(400, "INVALID_PAYLOAD", "Not a printer sticker")
            val p = printers.firstOrNull { it.s("legacyPayload") == payload } ?: notFound("printer")
            obj("printer" to printerJson(p), "legacySticker" to true)
        }

        // print orders and the queue
        route("POST", "api/orders/from-temp") { r ->
            val u = r.me
            r.s("clientJobId")?.let { key -> jobs.values.firstOrNull { it.userId == u.id && it.clientJobId == key } }?.let { return@route reorderJson(it, u) }
            val d = doc(r, r.need("tempKey"))
            val p = printer(r.need("printerId")) ?: notFound("printer")
            val color = r.s("colorMode").equals("COLOR", true)
            val duplex = r.s("sideMode").equals("DUPLEX", true) || r.s("sideMode").equals("DOUBLE", true)
            // pageColorModes: the chosen pages, a colour one with a trailing "c" ("1c,2")
            val pageModes = r.s("pageColorModes")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
            if ((color || pageModes.any { it.endsWith('c') }) && p.b("colorPrinting") != true) throw HttpError(400, "COLOR_NOT_SUPPORTED", "${p.s("name")} prints in black and white only")
            val copies = (r.i("copies") ?: 1).takeIf { it in 1..99 } ?: throw HttpError(400, "INVALID_COPIES", "Copies must be 1-99")
            val pages = rangePages(r.s("pageRange"), d.pageCount) * copies
            val subtotal = if (pageModes.isEmpty()) pages * pagePrice(p, color) else pageModes.sumOf { pagePrice(p, color || it.endsWith('c')) } * copies
            val coupon = r.s("couponCode")?.takeIf { it.isNotBlank() }?.let { code ->
                val c = coupons.firstOrNull { it.s("code").equals(code, true) } ?: throw HttpError(400, "INVALID_COUPON", "No coupon $code")
                couponError(c, u, subtotal)?.let { throw HttpError(400, it, "Coupon $code can't be used: $it") }
                c
            }
            val withPoints = r.b("payWithPoints") ?: (r.s("paymentMethod") ?: "POINTS").equals("POINTS", true)
            val afterCoupon = subtotal - (coupon?.let { couponDiscount(it, subtotal) } ?: 0)
            val amount = if (withPoints) afterCoupon * (100 - (config.i("pointsDiscountPercent") ?: 0)) / 100 else afterCoupon
            val jobId = nid("job")
            val job = Job(jobId, seq, "ORD-%05d".format(seq), u.id, p.s("id")!!, d, pages,
                obj("copies" to copies, "color" to color, "duplex" to duplex, "pageRange" to r.s("pageRange"), "paperSize" to (r.s("paperSize") ?: "A4")),
                amount, if (withPoints) amount else 0, subtotal - amount, r.s("clientJobId"), if (withPoints) "POINTS" else (r.s("paymentMethod") ?: "RAZORPAY"), now())
            if (withPoints) ledger(u, "SPEND", -amount, "Print ${d.fileName} at ${p.s("name")}", job.orderCode) else job.status = "PENDING_PAYMENT"
            jobs[jobId] = job
            val deviceId = r.need("printerId")
            if (u.savedPrinters.values.none { it.s("deviceId") == deviceId }) savePrinter(u, obj("deviceId" to deviceId, "name" to p.s("name"), "source" to "REGISTERED",
                "ipAddress" to p.s("ipAddress"), "port" to p.i("port"), "ssid" to p.s("wifiSsid"), "password" to p.s("accessPassword"), "security" to p.s("security"),
                "model" to p.s("model"), "manufacturer" to p.s("brand"), "location" to p.s("locationName"), "supportsColor" to p.b("colorPrinting"),
                "supportsDuplex" to p.b("duplexPrinting"), "documentFormats" to p.arr("documentFormats").joinToString(",") { it.jsonPrimitive.content }))
            advance(job.printerId)
            reorderJson(job, u)
        }
        route("GET", "api/print-jobs/{id}/queue-status") { r -> queueStatusJson(job(r, r.p("id")).also { advance(it.printerId) }, r.me) }
        route("GET", "api/print-jobs/live-queue/{printerId}") { r ->
            val p = printer(r.p("printerId")) ?: notFound("printer")
            advance(p.s("id")!!)
            val q = printerQueue(p.s("id")!!)
            fun item(j: Job) = obj("jobId" to j.id, "orderCode" to j.orderCode, "pages" to j.pages, "status" to j.status, "startedAt" to j.startedAt, "isCurrentUser" to (j.userId == r.me.id))
            val current = q.firstOrNull { it.status != "QUEUED" }
            obj("printer" to printerJson(p), "currentlyPrinting" to current?.let(::item), "queue" to q.filter { it !== current }.mapIndexed { i, j ->
                obj("jobId" to j.id, "orderCode" to j.orderCode, "pages" to j.pages, "position" to i + 1, "queuedAt" to j.createdAt, "isCurrentUser" to (j.userId == r.me.id)) },
                "totalWaiting" to q.count { it.status == "QUEUED" })
        }
        route("POST", "api/print-jobs/{id}/redeem") { r ->
            val jb = jobs[r.p("id")] ?: throw HttpError(404, "JOB_NOT_FOUND", "No such print job")
            val grant = r.need("grantToken")
            when {
                jb.userId != r.me.id -> throw HttpError(403, "WRONG_USER", "This print belongs to another account")
                jb.status == "PRINTING" -> throw HttpError(409, "ALREADY_REDEEMED", "This print has already started")
                jb.status != "RESERVED" -> throw HttpError(409, "NOT_RESERVED", "It isn't this print's turn (${jb.status})")
                grant != jb.grant -> throw HttpError(409, "EXPIRED", "The print grant is no longer valid")
                printer(r.need("printerId"))?.s("id") != jb.printerId -> throw HttpError(409, "WRONG_PRINTER", "This print was ordered for another printer")
            }
            jb.status = "PRINTING"; jb.grant = null; jb.startedAt = now(); jb.updatedAt = jb.startedAt!!
            obj("ok" to true, "jobId" to jb.id, "status" to jb.status)
        }
        route("POST", "api/print-jobs/{id}/result") { r ->
            val jb = job(r, r.p("id"))
            val outcome = r.json.o("outcome") ?: throw HttpError(400, "FIELD_REQUIRED", "outcome is required")
            if (jb.status in live) when (outcome.s("kind")?.uppercase()) {
                "COMPLETED" -> { jb.pagesPrinted = jb.pages; finish(jb, "COMPLETED", 0, "") }
                "FAILED" -> {
                    jb.pagesPrinted = (outcome.i("pagesPrinted") ?: 0).coerceIn(0, jb.pages)
                    // A failure whose reason is the user's cancel is recorded as a cancel.
                    val status = if (outcome.s("reason") == "CANCELLED_BY_USER") "CANCELLED" else "FAILED"
                    finish(jb, status, jb.paidPaise * (jb.pages - jb.pagesPrinted) / jb.pages.coerceAtLeast(1), "Refund for unprinted pages")
                }
                else -> throw HttpError(400, "INVALID_OUTCOME", "outcome.kind must be COMPLETED or FAILED")
            }
            obj("ok" to true)
        }
        route("POST", "api/print-jobs/{id}/cancel") { r ->
            val jb = job(r, r.p("id"))
            if (jb.status !in live && jb.status != "PENDING_PAYMENT") throw HttpError(409, "NOT_CANCELLABLE", "This print is already ${jb.status.lowercase()}")
            finish(jb, "CANCELLED", jb.paidPaise, "Refund for cancelled print")
            obj("ok" to true)
        }

        // points
        route("GET", "api/points") { r -> pointsJson(r.me) }
        route("POST", "api/points/spend") { r ->
            val key = r.need("idempotencyKey")
            if (r.me.ledger.none { it.key == key }) {
                val amount = r.needInt("amountPaise").takeIf { it > 0 } ?: throw HttpError(400, "INVALID_AMOUNT", "amountPaise must be positive")
                val discount = (r.i("discountPercent") ?: 0).coerceIn(0, 100)
                ledger(r.me, "SPEND", -(amount * (100 - discount) / 100), "Print ${r.need("documentName")} at ${r.s("printerName") ?: "printer"}", key)
            }
            pointsJson(r.me)
        }
        route("POST", "api/points/topup") { r ->
            val amount = r.needInt("amountPaise").takeIf { it >= 100 } ?: throw HttpError(400, "INVALID_AMOUNT", "The smallest top-up is ₹1")
            val t = TopUp("order_" + token(10), r.me.id, amount).also { topUps[it.orderId] = it }
            obj("razorpayOrderId" to t.orderId, "keyId" to "rzp_test_stub", "mode" to "test", "amountPaise" to amount)
        }
        route("POST", "api/points/verify-native") { r ->
            val order = r.need("razorpay_order_id"); val payment = r.need("razorpay_payment_id")
            val t = topUps[order]?.takeIf { it.userId == r.me.id } ?: notFound("order")
            if (r.need("razorpay_signature") != hmac("$order|$payment")) throw HttpError(400, "INVALID_SIGNATURE", "Payment could not be verified")
            if (!t.paid) { t.paid = true; ledger(r.me, "TOPUP", t.amountPaise, "Wallet top-up", order) }
            pointsJson(r.me)
        }
        route("POST", "api/points/print-reconcile") { r ->
            r.need("jobId")
            val t = topUps[r.need("razorpayOrderId")]?.takeIf { it.userId == r.me.id }
            obj("paid" to (t?.paid == true), "balancePoints" to pts(r.me.balancePaise), "balancePaise" to r.me.balancePaise, "recovered" to (t?.paid == true))
        }

        // coupons, rewards, scratch cards
        route("GET", "api/coupons/available") { r -> couponList(r.me, r.query["subtotalPaise"]?.toIntOrNull() ?: 0, coupons) }
        route("GET", "api/rewards/coupons") { r ->
            couponList(r.me, r.query["subtotalPaise"]?.toIntOrNull() ?: 0, coupons.filter { c -> r.me.wonCoupons.any { it.equals(c.s("code"), true) } })
        }
        route("POST", "api/coupons/validate") { r ->
            val code = r.need("code").trim(); val subtotal = r.needInt("subtotalPaise")
            val c = coupons.firstOrNull { it.s("code").equals(code, true) }
                ?: return@route obj("valid" to false, "couponCode" to code, "subtotalPaise" to subtotal, "error" to "No coupon with that code", "message" to "No coupon with that code")
            val err = couponError(c, r.me, subtotal)
            val discount = if (err == null) couponDiscount(c, subtotal) else 0
            obj("valid" to (err == null), "couponId" to c.s("id"), "couponCode" to c.s("code"), "discountType" to c.s("discountType"),
                "discountValue" to c.i("discountValue"), "discountAmountPaise" to discount, "subtotalPaise" to subtotal,
                "finalAmountPaise" to subtotal - discount, "error" to err?.let(::couponMessage), "message" to (if (err == null) "Coupon applied" else "Coupon can't be used: $err"))
        }
        route("GET", "api/rewards/wallet") { r ->
            val u = r.me
            val earned = u.ledger.filter { it.type in setOf("REWARD", "REFERRAL") }
            val month = now().take(7)
            obj("userId" to u.id, "balancePoints" to pts(u.balancePaise), "balancePaise" to u.balancePaise, "balanceRupeesFormatted" to rupees(u.balancePaise),
                "monthlyEarnedPoints" to pts(earned.filter { it.createdAt.startsWith(month) }.sumOf { it.amountPaise }),
                "monthlyEarnedRupeesFormatted" to rupees(earned.filter { it.createdAt.startsWith(month) }.sumOf { it.amountPaise }),
                "lifetimeEarnedPoints" to pts(earned.sumOf { it.amountPaise }),
                "lifetimeRedeemedPoints" to pts(-u.ledger.filter { it.type == "SPEND" }.sumOf { it.amountPaise }),
                "invitedCount" to users.values.count { it.referredBy == u.id }, "rewardedCount" to users.values.count { it.referredBy == u.id && it.referrerRewarded },
                "successfulPrintsCount" to jobs.values.count { it.userId == u.id && it.status == "COMPLETED" })
        }
        route("GET", "api/rewards/cards") { r ->
            cards.values.filter { it.userId == r.me.id }.map { c ->
                val shown = c.status == "REVEALED"
                val points = if (shown) c.reward.i("awardedPoints") ?: 0 else 0
                obj("id" to c.id, "rewardType" to (if (shown) c.reward.s("rewardType") else "SCRATCH"), "title" to (if (shown) c.reward.s("name") else "Scratch card"),
                    "subtitle" to (if (shown) c.reward.s("description") ?: "" else "From order ${c.orderCode}"), "pointsValue" to points,
                    "rupeesEquivalentFormatted" to rupees(points * paisePerPoint), "couponCode" to (if (shown) c.reward.s("couponCode") else null),
                    "status" to (if (shown) "CLAIMED" else c.status), "scratchProgress" to (if (c.status == "UNSCRATCHED") 0f else 1f),
                    "revealedAt" to c.revealedAt, "claimedAt" to c.revealedAt, "expiresAt" to c.expires.toString(), "isClaimed" to shown,
                    "isAvailable" to (!shown && !c.expired()), "isExpired" to c.expired())
            }
        }
        route("GET", "api/scratch/campaign") { obj("active" to scratch.b("active"), "minPages" to scratch.i("minPages"), "cardValidityDays" to scratch.i("cardValidityDays")) }
        route("GET", "api/scratch/cards") { r -> obj("cards" to cards.values.filter { it.userId == r.me.id }.reversed().map(::cardJson)) }
        route("POST", "api/scratch/cards/{id}/scratch") { r ->
            val c = card(r, r.p("id"))
            if (c.expired()) throw HttpError(410, "EXPIRED", "This card has expired")
            if (c.status == "UNSCRATCHED") c.status = "SCRATCHED"
            null
        }
        route("POST", "api/scratch/cards/{id}/reveal") { r ->
            val c = card(r, r.p("id"))
            if (c.expired()) throw HttpError(410, "EXPIRED", "This card has expired")
            if (c.status != "REVEALED") {
                c.status = "REVEALED"; c.revealedAt = now()
                c.reward.i("awardedPoints")?.takeIf { it > 0 }?.let { ledger(r.me, "REWARD", it * paisePerPoint, "Scratch card ${c.code}") }
                c.reward.s("couponCode")?.let { r.me.wonCoupons += it }
            }
            obj("card" to cardJson(c))
        }

        // referrals
        route("GET", "api/referrals/me") { r ->
            val u = r.me
            val invitees = users.values.filter { it.referredBy == u.id }
            obj("code" to u.referralCode, "invited" to invitees.size, "rewarded" to invitees.count { it.referrerRewarded },
                "pending" to invitees.count { !it.referrerRewarded }, "pointsEarned" to pts(invitees.count { it.referrerRewarded } * referralBonusPaise),
                "canApplyCode" to canApplyReferral(u), "hasUsedCode" to (u.referredBy != null), "referredByName" to u.referredBy?.let { users[it]?.name },
                "referralBonusPaid" to u.referralBonusPaid,
                "invitees" to invitees.map { obj("id" to it.id, "name" to it.name, "joinedAt" to it.createdAt, "rewarded" to it.referrerRewarded) })
        }
        route("POST", "api/referrals/apply") { r ->
            val referrer = applyReferral(r.me, r.need("code"))
            obj("ok" to true, "referrerName" to referrer.name, "message" to "Code applied: ${rupees(referralBonusPaise)} added to your wallet")
        }

        // ratings
        route("POST", "api/ratings/orders/{orderId}") { r ->
            val jb = job(r, r.p("orderId"))
            if (jb.status != "COMPLETED") throw HttpError(409, "NOT_COMPLETED", "Only finished prints can be rated")
            addRating(r, jb.id, jb, null, null)
        }
        route("POST", "api/ratings/prints") { r ->
            val key = r.need("jobId")
            addRating(r, key, jobs[key]?.takeIf { it.userId == r.me.id }, r.s("printerName"), r.s("documentName"))
        }
        route("GET", "api/ratings/mine") { r -> obj("ratings" to ratings.filter { it.userId == r.me.id }.reversed().map(::ratingJson)) }

        // documents
        route("POST", "api/documents/upload") { r ->
            val f = r.file()
            if (f.data.isEmpty()) throw HttpError(400, "EMPTY_FILE", "The file is empty")
            if (f.data.size > (config.o("upload")?.s("maxBytes")?.toLongOrNull() ?: Long.MAX_VALUE)) throw HttpError(413, "FILE_TOO_LARGE", "The file is too large")
            val name = f.fileName?.takeIf { it.isNotBlank() } ?: "Document"
            val mime = if (f.type == "application/octet-stream" && name.endsWith(".pdf", true)) "application/pdf" else f.type
            val d = Doc(nid("doc"), r.me.id, name, mime, f.data, countPages(f.data, mime), Instant.now()).also { docs[it.id] = it }
            obj("tempKey" to d.id, "fileName" to d.fileName, "fileType" to name.substringAfterLast('.', mime.substringAfter('/')).lowercase(),
                "pageCount" to d.pageCount, "fileToken" to token(), "fileTokenExpiresAt" to System.currentTimeMillis() + Duration.ofDays(1).toMillis())
        }
        route("GET", "api/documents/saved") { r ->
            val cutoff = Instant.now().minus(Duration.ofDays(KEEP_DAYS))
            obj("keepDays" to KEEP_DAYS, "documents" to docs.values.filter { it.ownerId == r.me.id && !it.deleted && it.uploadedAt.isAfter(cutoff) }.reversed().map(::docJson))
        }
        route("GET", "api/documents/{id}/file") { r ->
            val d = doc(r, r.p("id"))
            rangePages(r.query["pageRange"], d.pageCount)
            Bytes(d.mime, d.data)
        }
        route("POST", "api/documents/{id}/delete") { r -> doc(r, r.p("id")).deleted = true; obj("message" to "Document deleted") }

        // share links
        route("POST", "api/share-links") { r ->
            val ids = r.json.arr("documentIds").map { it.jsonPrimitive.content }
            if (ids.isEmpty()) throw HttpError(400, "FIELD_REQUIRED", "documentIds is required")
            val ds = ids.map { doc(r, it) }
            val cfg = r.json.o("config") ?: JsonObject(emptyMap())
            val copies = (cfg.i("copies") ?: 1).coerceIn(1, 99)
            val amount = ds.sumOf { rangePages(cfg.s("pages"), it.pageCount) } * copies * pagePrice(null, cfg.b("color") == true)
            val created = Instant.now()
            val s = Share(nid("shr"), token(16), r.me.id, ds, cfg, amount, created, created.plus(Duration.ofHours(SHARE_HOURS)))
            ledger(r.me, "SHARE", -amount, "Share link for ${ds.size} document(s)", s.id)
            shares[s.id] = s
            obj("token" to s.token, "url" to "https://sharelink.example/s/${s.token}", "amountPoints" to pts(amount), "amountPaise" to amount, "expiresInMs" to expiresIn(s))
        }
        route("GET", "api/share-links") { r -> obj("links" to shares.values.filter { it.ownerId == r.me.id }.map { share(it.token) }.reversed().map(::shareJson)) }
        route("POST", "api/share-links/{id}/revoke") { r ->
            val s = share(r.p("id")).takeIf { it.ownerId == r.me.id } ?: notFound("share link")
            if (s.status in setOf("CLAIMED", "PRINTED")) throw HttpError(409, "ALREADY_${s.status}", "This link has already been ${s.status.lowercase()}")
            if (s.status == "ACTIVE" || s.status == "FAILED") { s.status = "REVOKED"; refundShare(s) }
            obj("refunded" to s.refunded, "status" to s.status)
        }
        route("GET", "api/share-links/resolve/{token}", auth = false) { r ->
            val s = share(r.p("token"))
            obj("status" to s.status, "usable" to (s.status == "ACTIVE"), "senderName" to (users[s.ownerId]?.name ?: "A user"),
                "documents" to shareDocs(s), "config" to s.config, "expiresInMs" to expiresIn(s))
        }
        route("POST", "api/share-links/{token}/claim") { r ->
            val s = share(r.p("token"))
            if (s.status != "ACTIVE") throw HttpError(409, "LINK_${s.status}", "This link is ${s.status.lowercase()}")
            s.status = "CLAIMED"; s.claimedBy = r.me.id
            r.s("printerId")?.let { printer(it) ?: notFound("printer") }?.let { p ->
                val copies = (s.config.i("copies") ?: 1).coerceIn(1, 99)
                val jobId = nid("job")
                val jb = Job(jobId, seq, "SHR-%05d".format(seq), r.me.id, p.s("id")!!, s.docs.first(), s.docs.sumOf { rangePages(s.config.s("pages"), it.pageCount) } * copies,
                    obj("copies" to copies, "color" to (s.config.b("color") == true), "duplex" to (s.config.b("duplex") == true), "pageRange" to s.config.s("pages"),
                        "paperSize" to (s.config.s("paperSize") ?: "A4")), s.amountPaise, 0, 0, null, "SHARE", now())
                jobs[jobId] = jb; s.jobId = jobId; advance(jb.printerId)
            }
            obj("ok" to true, "documents" to shareDocs(s), "config" to s.config, "printJobId" to s.jobId)
        }
        route("POST", "api/share-links/{token}/printed") { r -> shareOutcome(r, "PRINTED") }
        route("POST", "api/share-links/{token}/failed") { r -> shareOutcome(r, "FAILED") }
        route("GET", "api/share-links/{token}/documents/{documentId}/content") { r ->
            val s = share(r.p("token"))
            if (s.status !in setOf("ACTIVE", "CLAIMED") || (s.claimedBy != null && s.claimedBy != r.me.id && s.ownerId != r.me.id))
                throw HttpError(410, "LINK_${s.status}", "This link can no longer be printed")
            val d = s.docs.firstOrNull { it.id == r.p("documentId") } ?: notFound("document")
            Bytes(d.mime, d.data)
        }

        // issues
        route("GET", "api/issues/categories", auth = false) { issueCatalog }
        route("GET", "api/issues") { r ->
            val st = r.query["status"]?.trim()?.uppercase()
            obj("issues" to issues.values.filter { it.userId == r.me.id && (st.isNullOrEmpty() || st == "ALL" || it.status == st) }.reversed().map(::issueJson))
        }
        route("GET", "api/issues/reportable-jobs") { r ->
            val mine = jobs.values.filter { it.userId == r.me.id && it.status != "PENDING_PAYMENT" }.reversed()
            obj("orders" to mine.map { jb ->
                val p = printer(jb.printerId)
                obj("id" to jb.id, "orderCode" to jb.orderCode, "status" to jb.status, "costPaise" to jb.amountPaise, "pagesToPrint" to jb.pages,
                    "colorMode" to colorMode(jb), "sideMode" to (if (jb.options.b("duplex") == true) "DUPLEX" else "SINGLE"), "copies" to jb.options.i("copies"),
                    "createdAt" to jb.createdAt, "paymentMethod" to jb.paymentMethod, "document" to obj("fileName" to jb.doc.fileName),
                    "printer" to issuePrinterJson(p), "vendor" to vendorJson(p))
            }, "printers" to printers.map { issuePrinterJson(it) })
        }
        route("POST", "api/issues") { r ->
            val key = r.need("idempotencyKey")
            issues.values.firstOrNull { it.userId == r.me.id && it.idempotencyKey == key }?.let { return@route obj("issue" to issueJson(it)) }
            val category = r.need("category")
            val cat = issueCatalog.arr("categories").map { it.jsonObject }.firstOrNull { it.s("value") == category }
                ?: throw HttpError(400, "INVALID_CATEGORY", "Unknown category $category")
            val priority = issueCatalog.arr("priorities").map { it.jsonObject.s("value") }.firstOrNull { it.equals(r.s("priority"), true) } ?: "MEDIUM"
            val description = r.need("description").trim()
            if (description.length > (issueCatalog.i("maxDescriptionLength") ?: 2000)) throw HttpError(400, "DESCRIPTION_TOO_LONG", "The description is too long")
            val jb = r.s("orderId")?.let { job(r, it) }
            if (cat.b("needsJob") == true && jb == null) throw HttpError(400, "ORDER_REQUIRED", "Pick the print this is about")
            val p = printer(r.s("printerId") ?: jb?.printerId)
            val ids = r.json.arr("attachmentIds").map { it.jsonPrimitive.content }
            val att = ids.map { a -> attachments[a]?.takeIf { it.ownerId == r.me.id && it.issueId == null } ?: notFound("attachment") }
            if (att.size > (issueCatalog.i("maxAttachments") ?: 5)) throw HttpError(400, "TOO_MANY_ATTACHMENTS", "Too many attachments")
            val i = Issue(nid("iss"), issues.size + 1001, r.me.id, category, priority, description, jb, p, key, now())
            att.forEach { it.issueId = i.id }; i.attachments += att
            i.log("CREATED")
            issues[i.id] = i
            obj("issue" to issueJson(i))
        }
        route("GET", "api/issues/{id}") { r -> obj("issue" to issueJson(issue(r, r.p("id")))) }
        route("POST", "api/issues/{id}/reopen") { r ->
            val i = issue(r, r.p("id"))
            val reason = r.need("reason")
            i.move(setOf("RESOLVED", "CLOSED", "WITHDRAWN"), "OPEN", "REOPENED").also {
                i.reopenCount++; i.resolution = null
                i.messages += obj("id" to nid("msg"), "senderRole" to "USER", "body" to reason, "createdAt" to i.updatedAt)
            }
            obj("issue" to issueJson(i))
        }
        // status and activity names as the app's IssueStatus and timeline know them
        route("POST", "api/issues/{id}/confirm") { r -> issue(r, r.p("id")).move(setOf("RESOLVED"), "CLOSED", "CONFIRMED_BY_USER") }
        route("POST", "api/issues/{id}/cancel") { r -> issue(r, r.p("id")).move(setOf("OPEN", "IN_PROGRESS"), "WITHDRAWN", "WITHDRAWN_BY_USER") }
        route("POST", "api/issues/attachments") { r ->
            val f = r.file()
            if (f.data.isEmpty() || f.data.size > (issueCatalog.i("maxAttachmentBytes") ?: Int.MAX_VALUE)) throw HttpError(413, "ATTACHMENT_SIZE", "The attachment is empty or too large")
            val a = Attachment(nid("att"), r.me.id, f.fileName ?: "attachment", f.type, f.data, token()).also { attachments[it.id] = it }
            obj("attachment" to obj("id" to a.id, "fileName" to a.fileName, "sizeBytes" to a.data.size, "mimeType" to a.mime))
        }
        route("DELETE", "api/issues/attachments/{id}") { r ->
            val a = attachments[r.p("id")]?.takeIf { it.ownerId == r.me.id } ?: notFound("attachment")
            if (a.issueId != null) throw HttpError(409, "ATTACHED", "The attachment is already part of an issue")
            attachments.remove(a.id); null
        }
    }

    private fun reorderJson(jb: Job, u: User) = obj(
        "order" to orderJson(jb), "printJobId" to jb.id.takeIf { jb.status != "PENDING_PAYMENT" }, "balancePoints" to pts(u.balancePaise),
        "balancePaise" to u.balancePaise, "deductedPoints" to pts(jb.paidPaise), "deductedPaise" to jb.paidPaise,
    )

    private fun canApplyReferral(u: User) = u.referredBy == null && jobs.values.none { it.userId == u.id && it.status == "COMPLETED" }

    private fun applyReferral(u: User, code: String): User {
        val referrer = users.values.firstOrNull { it.referralCode.equals(code.trim(), true) } ?: throw HttpError(404, "INVALID_CODE", "No one has the code $code")
        if (referrer === u) throw HttpError(400, "OWN_CODE", "You can't use your own code")
        if (!canApplyReferral(u)) throw HttpError(409, "NOT_ELIGIBLE", "A referral code can only be used once, before your first print")
        u.referredBy = referrer.id
        if (referralBonusPaise > 0) { ledger(u, "REFERRAL", referralBonusPaise, "Referral bonus from ${referrer.name}"); u.referralBonusPaid = true }
        return referrer
    }

    private fun addRating(r: Req, key: String, jb: Job?, printerName: String?, documentName: String?): JsonObject {
        val stars = r.needInt("stars").takeIf { it in 1..5 } ?: throw HttpError(400, "INVALID_STARS", "Stars must be 1-5")
        if (ratings.any { it.userId == r.me.id && it.jobKey == key }) throw HttpError(409, "ALREADY_RATED", "You have already rated this print")
        ratings += Rating(nid("rat"), r.me.id, stars, r.s("comment")?.trim()?.ifEmpty { null }, jb, printerName, documentName, key, now())
        return obj("message" to "Thanks for your rating")
    }

    private fun shareOutcome(r: Req, outcome: String): JsonObject {
        val s = share(r.p("token"))
        if (s.claimedBy != r.me.id) throw HttpError(403, "NOT_CLAIMANT", "This link was claimed by someone else")
        if (s.status != "CLAIMED") return obj("ok" to (s.status == outcome))
        s.status = outcome
        s.jobId?.let { jobs[it] }?.takeIf { it.status in live }?.let { finish(it, if (outcome == "PRINTED") "COMPLETED" else "FAILED", 0, "") }
        if (outcome == "FAILED") refundShare(s)
        return obj("ok" to true)
    }

    companion object {
        const val KEEP_DAYS = 7L
        const val SHARE_HOURS = 48L
        const val SECONDS_PER_PAGE = 6
        val SAVED_PRINTER_KEYS = setOf("deviceId", "name", "source", "ipAddress", "port", "ssid", "password", "security", "model",
            "manufacturer", "location", "supportsColor", "supportsDuplex", "documentFormats")

        /** The seed file: stubs/backend/seed.json under the project directory (the tests' and start command's cwd). */
        fun defaultSeed(): File = listOf(File("stubs/backend/seed.json"), File(System.getProperty("user.dir"), "stubs/backend/seed.json")).first { it.exists() }

        fun start(seed: File = defaultSeed()): BackendStub = BackendStub(Json.parseToJsonElement(seed.readText()).jsonObject)
    }
}

/** Runs the stand-in on its own; prints the base URL and serves until killed. */
fun main() {
    val server = BackendStub.start()
    println("backend stand-in at ${server.baseUrl}")
    Thread.currentThread().join()
}
