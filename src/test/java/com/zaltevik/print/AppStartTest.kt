package com.zaltevik.print

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStub

/**
 * The start command (see the README): MainActivity through the real application and DI graph, with the backend
 * stand-in up. Leaves the first screen's text in target/start.txt and a screenshot in target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    companion object {
        private lateinit var server: BackendStub

        @JvmStatic @BeforeClass
        fun backend() {
            server = BackendStub.start()
            System.setProperty("zaltevik.api.url", server.baseUrl)
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startShowsTheFirstScreen() {
        compose.waitForIdle()
        val text = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text] }.joinToString("\n")
        File("target").mkdirs()
        File("target/start.txt").writeText(text)
        File("target/start.png").outputStream().use {
            compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println(text)
        // A first run opens on the permission setup.
        compose.onNodeWithText("Permissions checklist").assertExists()
    }
}
