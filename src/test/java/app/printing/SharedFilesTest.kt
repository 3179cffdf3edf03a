package app.printing

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.zaltevik.print.AppTest
import com.zaltevik.print.MainActivity
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.pdf.ShadowPdfDocument
import stubs.pdf.ShadowPdfRenderer
import stubs.pdf.ShadowPdfRendererPage

/** J14: a PDF shared from another app's share sheet opens on the print screen, with its name and pages. */
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class SharedFilesTest : AppTest() {
    @Test
    fun sharedPdfOpensOnThePrintScreen() {
        signIn("share@example.com")
        OtherAppFiles.install()
        val uri = OtherAppFiles.pdf("Lecture notes.pdf", 3)
        val send = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
        scenario.close()
        scenario = ActivityScenario.launch(send)
        expectText("Lecture notes.pdf")
        expectText("3 pages")
    }
}
