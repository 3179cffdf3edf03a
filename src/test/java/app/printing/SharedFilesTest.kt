/*
 * Signs in, then relaunches MainActivity twice with an ACTION_SEND intent. Each intent's
 * EXTRA_STREAM is a URI from OtherAppFiles. The test checks that the print screen names the shared
 * file and counts its pages, first for a 3-page PDF and then for a Word file of 80 lines.
 */
package app.printing

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import com.zaltevik.print.AppTest
import com.zaltevik.print.MainActivity
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.pdf.ShadowPdfDocument
import stubs.pdf.ShadowPdfRenderer
import stubs.pdf.ShadowPdfRendererPage

/** A PDF or a Word document shared from another app's share sheet opens on the print screen, with its name and pages. */
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class SharedFilesTest : AppTest() {
    @Test
    fun sharedPdfOpensOnThePrintScreen() {
        signIn("share@example.com")
        OtherAppFiles.install()
        fun share(type: String, uri: Uri) {
            // Each share closes the running activity and launches a new one from the send intent.
            // It replaces scenario so that the @After close ends the last one.
            scenario.close()
            scenario = ActivityScenario.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .setAction(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri))
        }
        share("application/pdf", OtherAppFiles.pdf("Lecture notes.pdf", 3))
        expectText("Lecture notes.pdf")
        expectText("3 pages")

        share(OtherAppFiles.DOCX, OtherAppFiles.docx("Club minutes.docx", List(80) { "Line ${it + 1} of the club minutes." }))
        expectText("Club minutes.docx")
        expectText("2 pages")
    }
}
