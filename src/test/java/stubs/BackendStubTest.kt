package stubs

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import stubs.backend.BackendStub

/** The backend stand-in's own rules, through plain HTTP calls. */
class BackendStubTest {
    private lateinit var server: BackendStub
    private val http = OkHttpClient()

    @Before fun up() { server = BackendStub.start() }
    @After fun down() = server.stop()

    private fun call(method: String, path: String, body: String? = null, token: String? = null): Pair<Int, JsonObject?> {
        val request = Request.Builder().url(server.baseUrl + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .apply { if (token != null) header("Authorization", "Bearer $token") }.build()
        http.newCall(request).execute().use { r ->
            val text = r.body?.string().orEmpty()
            return r.code to text.takeIf { it.isNotEmpty() }?.let { Json.parseToJsonElement(it).jsonObject }
        }
    }

    private fun login(email: String, credential: String = "stub-google:$email"): Pair<Int, JsonObject?> =
        call("POST", "api/auth/google", """{"credential":"$credential","userInfo":{"email":"$email","name":"Ada"}}""")

    private fun token(email: String) = login(email).second!!["token"]!!.jsonPrimitive.content

    private fun spend(token: String, key: String, paise: Int) = call("POST", "api/points/spend",
        """{"idempotencyKey":"$key","amountPaise":$paise,"documentName":"notes.pdf","printerName":"Library Laser","discountPercent":0}""", token)

    @Test fun loginThenAuthenticatedCall() {
        val (code, me) = call("GET", "api/auth/me", token = token("ada@example.com"))
        assertEquals(200, code)
        assertEquals("ada@example.com", me!!["user"]!!.jsonObject["email"]!!.jsonPrimitive.content)
        assertEquals(401, login("ada@example.com", "stub-google:eve@example.com").first)
    }

    @Test fun missingOrUnknownTokenIs401() {
        assertEquals(401, call("GET", "api/points").first)
        assertEquals(401, call("GET", "api/points", token = "sess_unknown").first)
        assertEquals(200, call("GET", "api/config").first)
    }

    @Test fun spendBeyondBalanceIsRefused() {
        val token = token("demo@example.com") // seeded with 5000 paise
        val (ok, after) = spend(token, "k1", 3000)
        assertEquals(200, ok)
        assertEquals(2000, after!!["balancePaise"]!!.jsonPrimitive.int)
        val (refused, error) = spend(token, "k2", 2500)
        assertEquals(402, refused)
        assertEquals("INSUFFICIENT_BALANCE", error!!["error"]!!.jsonPrimitive.content)
        val points = call("GET", "api/points", token = token).second!!
        assertEquals(2000, points["balancePaise"]!!.jsonPrimitive.int)
        assertEquals(-3000, points["transactions"]!!.jsonArray[0].jsonObject["amountPaise"]!!.jsonPrimitive.int)
    }
}
