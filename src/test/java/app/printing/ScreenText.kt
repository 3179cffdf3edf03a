package app.printing

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import com.zaltevik.print.AppTest

/** The texts on screen, for a failing step's message. */
fun AppTest.screenTexts(): List<String> =
    compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

/** Waits for [text]; on a timeout fails with what the screen shows instead. */
fun AppTest.expectText(text: String, timeoutMs: Long = 15_000) {
    try {
        waitForText(text, timeoutMs)
    } catch (e: Throwable) {
        throw AssertionError("\"$text\" not shown; the screen shows ${screenTexts()}", e)
    }
}
