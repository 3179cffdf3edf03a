package com.zaltevik.print

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onRoot
import java.io.File
import org.junit.Test

/**
 * The start command (see the README): MainActivity through the real application and DI graph, with the backend
 * stand-in up. Leaves the first screen's text in target/start.txt and a screenshot in target/start.png.
 */
class AppStartTest : AppTest() {
    @Test
    fun startShowsTheFirstScreen() {
        launch()
        // A first run opens on the permission setup.
        waitForText("Permissions checklist")
        val text = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text] }.joinToString("\n")
        File("target").mkdirs()
        File("target/start.txt").writeText(text)
        File("target/start.png").outputStream().use {
            compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println(text)
    }
}
