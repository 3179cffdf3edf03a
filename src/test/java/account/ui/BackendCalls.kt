package account.ui

import java.net.HttpURLConnection
import java.net.URL
import stubs.backend.BackendStub

/** Calls the backend stand-in as another device of the same user would; returns the status and body. */
internal fun BackendStub.call(method: String, path: String, token: String? = null, body: String? = null): Pair<Int, String> {
    val c = URL(baseUrl + path).openConnection() as HttpURLConnection
    c.requestMethod = method
    token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
    if (body != null) {
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
    }
    val text = (if (c.responseCode < 400) c.inputStream else c.errorStream)?.use { String(it.readBytes()) } ?: ""
    return c.responseCode to text
}

/** A session of [email]'s account opened on another device. */
internal fun BackendStub.otherDevice(email: String): String =
    Regex("\"token\":\"([^\"]+)\"").find(
        call("POST", "api/auth/google", body = """{"credential":"stub-google:$email","userInfo":{"email":"$email"}}""").second,
    )!!.groupValues[1]
