package app.print.ui3

import com.zaltevik.print.AppTest
import java.net.HttpURLConnection
import java.net.URL
import java.time.ZonedDateTime

/**
 * Prints the backend already holds for [email]: each is reported through the backend stand-in's own API
 * (sign-in, then PUT api/app/jobs/{id}), the call a device makes when a print ends.
 */
class DevicePrints(private val email: String) {
    /**
     * This runs at construction, so the backend must already be up. The token is cut from the raw
     * response text, between the token key and the next quote.
     */
    private val token = call("POST", "api/auth/google", null,
        """{"credential":"stub-google:$email","userInfo":{"email":"$email"}}""")
        .substringAfter("\"token\":\"").substringBefore('"')

    fun report(id: String, document: String, status: String, pages: Int, costPaise: Int, color: Boolean = false,
               lastMonth: Boolean = false, failure: String? = null) {
        // Day 15 exists in every month, so a last-month print always lands inside the previous
        // month. The instant is written as UTC ISO text.
        val at = (if (lastMonth) ZonedDateTime.now().minusMonths(1).withDayOfMonth(15) else ZonedDateTime.now()).toInstant().toString()
        // pagesCompleted equals pages only for COMPLETED and is 0 otherwise. A failure message
        // adds the PRINTER_UNREACHABLE failure kind.
        call("PUT", "api/app/jobs/$id", token, """{"id":"$id","documentName":"$document","printerName":"Library Laser",
            "status":"$status","color":$color,"totalPages":$pages,"pagesCompleted":${if (status == "COMPLETED") pages else 0},
            "costPaise":$costPaise,"createdAt":"$at","updatedAt":"$at"${failure?.let { ",\"failureKind\":\"PRINTER_UNREACHABLE\",\"failureMessage\":\"$it\"" } ?: ""}}""")
    }

    private fun call(method: String, path: String, token: String?, body: String): String {
        val c = URL(AppTest.backend.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        c.outputStream.use { it.write(body.toByteArray()) }
        check(c.responseCode in 200..299) { "$method $path: ${c.responseCode}" }
        return c.inputStream.bufferedReader().readText()
    }
}
