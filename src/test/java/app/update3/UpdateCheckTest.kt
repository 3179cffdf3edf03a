package app.update3

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.sun.net.httpserver.HttpServer
import com.zaltevik.print.AppTest
import com.zaltevik.print.BuildConfig
import java.net.InetSocketAddress
import org.junit.Test

/** J39: "Check for updates" on the about screen reads the version file the update setting names. */
class UpdateCheckTest : AppTest() {
    @Test
    fun checkSaysWhetherAnUpdateExists() {
        var published = BuildConfig.VERSION_CODE + 1
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/version.json") { ex ->
                val body = """{"versionCode":$published,"versionName":"9.$published","apkUrl":"http://127.0.0.1/app.apk"}""".toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
            }
            start()
        }
        System.setProperty("zaltevik.update.url", "http://127.0.0.1:${server.address.port}/version.json")
        try {
            signIn("ivy@example.com")
            compose.onNodeWithText("Profile").performClick()
            waitForText("Total prints")
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("About"))
            compose.onNodeWithText("About").performClick()
            waitForText("Check for updates")
            compose.onNodeWithText("Check for updates").performClick()
            waitForText("Version 9.$published is available.")

            published = BuildConfig.VERSION_CODE
            compose.onNodeWithText("Check for updates").performClick()
            waitForText("You're on the latest version (${BuildConfig.VERSION_NAME}).")
        } finally {
            server.stop(0)
        }
    }
}
