package app.printer

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.printing.expectText
import com.zaltevik.print.AppTest
import org.junit.Test

/** The printer board (home, All Actions, Printer board) lists the chosen printer's live queue, with each waiting job's place. */
class PrinterBoardTest : AppTest() {
    @Test
    fun boardListsThePrintersQueue() {
        val printing = queuedOrder(backend, "demo@example.com", "prn-1")
        val waiting = queuedOrder(backend, "demo@example.com", "prn-1")
        signIn("demo@example.com")
        choosePrinter("Qk7rT2mX9pLw4sVd8nYc3hJf6gBz1aUe5oRi0tMq2Ks")

        compose.onNodeWithText("All Actions").performScrollTo().performClick()
        compose.onNodeWithText("Printer board").performClick()
        expectText("1 job waiting")
        expectText(printing)
        expectText(waiting)
        expectText("Waiting #1")
    }
}
