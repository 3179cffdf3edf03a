/*
 * Signs in once, at construction, by posting a Google credential made from GOOGLE_TOKEN_PREFIX and
 * the email. It keeps the returned token and sends it as a Bearer header on every later get, post
 * and upload. All of them go through send, which opens a connection to baseUrl plus path, writes
 * the optional body, fails on any error status, and parses the answer as a JSON object.
 */
package app.issues

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import stubs.backend.BackendStub
import stubs.backend.GOOGLE_TOKEN_PREFIX

/** Calls on the backend stand-in's own API as [email] (a session of its own, the way the app signs in). */
class BackendCalls(private val backend: BackendStub, email: String) {
    /**
     * The token element prints with its JSON quotes, which trim removes. A reply without a token
     * throws here, in the constructor.
     */
    private val token = call("POST", "api/auth/google", """{"credential":"$GOOGLE_TOKEN_PREFIX$email","userInfo":{"email":"$email"}}""", null)["token"]!!
        .toString().trim('"')

    fun get(path: String) = call("GET", path, null, token)
    fun post(path: String, json: String = "{}") = call("POST", path, json, token)

    /** Uploads [data] as a multipart file and returns the answer. */
    fun upload(path: String, fileName: String, type: String, data: ByteArray): JsonObject {
        // The boundary is fixed, so the multipart body stays well formed only while this text
        // never occurs inside data.
        val boundary = "b0undary"
        // A single part named "file" carries the file name and type, followed by the closing
        // boundary.
        val body = "--$boundary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"$fileName\"\r\nContent-Type: $type\r\n\r\n".toByteArray() +
            data + "\r\n--$boundary--\r\n".toByteArray()
        return send("POST", path, "multipart/form-data; boundary=$boundary", body, token)
    }

    private fun call(method: String, path: String, json: String?, token: String?) =
        send(method, path, "application/json", json?.toByteArray(), token)

    private fun send(method: String, path: String, type: String, body: ByteArray?, token: String?): JsonObject {
        val c = URL(backend.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", type)
            c.outputStream.use { it.write(body) }
        }
        // For status 400 and above the body comes from errorStream, so check can put the server's
        // message in its error.
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        // Any status of 400 or more throws IllegalStateException naming the method, path, status
        // and body.
        check(c.responseCode < 400) { "$method $path: ${c.responseCode} $text" }
        // An empty body, for example from a 204, becomes an empty object. A body that is not a
        // JSON object throws.
        return Json.parseToJsonElement(text.ifEmpty { "{}" }).jsonObject
    }
}
