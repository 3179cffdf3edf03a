package app.print2

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.semantics.SemanticsProperties
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.backend.BackendStub
import stubs.backend.GOOGLE_TOKEN_PREFIX

/** A user's own session with the backend stand-in, through its HTTP API: sets up what other jobs would leave behind. */
class BackendUser(private val backend: BackendStub, val email: String) {
    private val http = OkHttpClient()
    private var token: String? = null

    init {
        token = call("POST", "api/auth/google",
        """{"credential":"$GOOGLE_TOKEN_PREFIX$email","userInfo":{"email":"$email","name":"${email.substringBefore('@')}"}}""")["token"].str()
    }

    fun call(method: String, path: String, json: String? = null): JsonObject {
        val body = json?.toRequestBody("application/json".toMediaType())
        return send(Request.Builder().url(backend.baseUrl + path).method(method, body))
    }

    private fun send(b: Request.Builder): JsonObject {
        token?.let { b.header("Authorization", "Bearer $it") }
        http.newCall(b.build()).execute().use { resp ->
            val text = resp.body!!.string()
            check(resp.isSuccessful) { "${resp.code} $text" }
            return if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).let { it as? JsonObject ?: JsonObject(mapOf("list" to it)) }
        }
    }

    /** Uploads a [pages]-page PDF (hand-written unless [pdf] is given); returns its document key. */
    fun upload(fileName: String, pages: Int, pdf: ByteArray =
        ("%PDF-1.4\n" + (1..pages).joinToString("\n") { "$it 0 obj << /Type /Page >> endobj" } + "\n%%EOF").toByteArray()): String {
        return send(Request.Builder().url(backend.baseUrl + "api/documents/upload").post(MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", fileName, pdf.toRequestBody("application/pdf".toMediaType())).build()))["tempKey"].str()
    }

    /** A print of a [pages]-page PDF at printer prn-1, paid with points, that the printer then finished ([clientJobId]: the app's job id). */
    fun finishedPrint(fileName: String, pages: Int, clientJobId: String? = null): JsonObject {
        val docId = upload(fileName, pages)
        val order = call("POST", "api/orders/from-temp", """{"tempKey":"$docId","printerId":"prn-1","copies":1,"payWithPoints":true${clientJobId?.let { ",\"clientJobId\":\"$it\"" } ?: ""}}""")
        val jobId = order["printJobId"].str()
        val grant = call("GET", "api/print-jobs/$jobId/queue-status")["grantToken"].str()
        call("POST", "api/print-jobs/$jobId/redeem", """{"grantToken":"$grant","printerId":"prn-1"}""")
        call("POST", "api/print-jobs/$jobId/result", """{"outcome":{"kind":"COMPLETED"}}""")
        return order["order"]!!.jsonObject
    }
}

fun Any?.str(): String = (this as kotlinx.serialization.json.JsonPrimitive).content

/** The texts on screen, for a failing step's message. */
fun ComposeTestRule.texts(): List<String> =
    onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text].map { t -> t.text } }

/** Runs [action] and waits for a passing [text] (a snackbar), stepping the clock a frame at a time so it is not missed. */
fun ComposeTestRule.waitForMessage(text: String, action: () -> Unit) {
    mainClock.autoAdvance = false
    val seen = linkedSetOf<String>()
    try {
        action()
        runCatching {
            waitUntil(15_000) {
                mainClock.advanceTimeByFrame()
                seen += texts()
                onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
            }
        }.onFailure { throw AssertionError("no \"$text\" on screen: $seen", it) }
    } finally {
        mainClock.autoAdvance = true
    }
}
