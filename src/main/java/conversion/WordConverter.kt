/*
 * Turns a picked document into a plain A4 PDF. The file is read whole and its leading bytes decide
 * the path: zip-based .docx text, a rejection, or UTF-8 text. The text is then word-wrapped and
 * drawn line by line. docxText gathers paragraph text from word/document.xml. convertToPdf
 * paginates through a local line function that shares the current page, the page counter and the
 * vertical position.
 */
package conversion

import android.content.Context
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.text.TextPaint
import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.util.zip.ZipInputStream

/** Lays the text of a Word (.docx) or plain-text document out on A4 pages of a PDF. */
object WordConverter {
    /**
     * A4 in PDF points. The margin applies on every side.
     */
    private const val PAGE_WIDTH = 595
    private const val PAGE_HEIGHT = 842
    private const val MARGIN = 48f

    /** False when the document holds no readable text (an old binary .doc, say). */
    @JvmStatic
    fun convertToPdf(context: Context, uri: Uri, output: File): Boolean {
        // A URI that gives no stream returns false before any PDF is started.
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return false
        val text = when {
            // A file that starts with the bytes "PK" is opened as a zip archive by docxText.
            bytes.size >= 2 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte() -> docxText(bytes)
            // Files that start with these bytes get null text, so the call returns false.
            bytes.size >= 4 && bytes[0] == 0xD0.toByte() && bytes[1] == 0xCF.toByte() -> null
            else -> String(bytes, Charsets.UTF_8)
        }
        if (text.isNullOrBlank()) return false
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply { textSize = 11f }
        val lineHeight = paint.fontSpacing
        // The usable line width is 595 - 2 * 48 = 499 points.
        val width = PAGE_WIDTH - 2 * MARGIN
        val document = PdfDocument()
        try {
            var page: PdfDocument.Page? = null
            var y = 0f
            var pageNumber = 0
            fun line(value: String) {
                // A new page starts for the very first line, or when one more line would pass 842
                // - 48 = 794.
                if (page == null || y + lineHeight > PAGE_HEIGHT - MARGIN) {
                    page?.let { document.finishPage(it) }
                    page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, ++pageNumber).create())
                    y = MARGIN
                }
                // y is the text baseline, so the first line on each page sits one lineHeight below
                // the top margin.
                y += lineHeight
                page!!.canvas.drawText(value, MARGIN, y, paint)
            }
            for (paragraph in text.replace("\t", "    ").split('\n')) {
                var rest = paragraph.trimEnd()
                // An empty or all-space paragraph still takes one blank line, so gaps between
                // paragraphs survive.
                if (rest.isEmpty()) line("")
                while (rest.isNotEmpty()) {
                    // breakText counts how many characters fit in 499 points. The floor of 1 keeps
                    // the loop moving even when a single glyph is wider than the line.
                    var count = paint.breakText(rest, true, width, null).coerceAtLeast(1)
                    // Break at the last space that fits, unless the word alone is wider than the line.
                    if (count < rest.length) rest.lastIndexOf(' ', count).takeIf { it > 0 }?.let { count = it }
                    line(rest.substring(0, count))
                    // Example: if "hello world" fits 8 characters, count becomes 5 (the last
                    // space), "hello" is drawn, and the trim turns " world" into "world".
                    rest = rest.substring(count).trimStart()
                }
            }
            // The last page is finished only here, so writeTo runs after every page has been
            // closed.
            page?.let { document.finishPage(it) }
            output.outputStream().buffered().use { document.writeTo(it) }
        } finally {
            // close runs even when drawing or writing throws.
            document.close()
        }
        return true
    }

    /** The paragraphs of word/document.xml, one per line. */
    private fun docxText(bytes: ByteArray): String? {
        ZipInputStream(bytes.inputStream()).use { zip ->
            while (true) {
                // A zip without word/document.xml returns null, which makes convertToPdf return
                // false.
                val entry = zip.nextEntry ?: return null
                if (entry.name != "word/document.xml") continue
                val parser = Xml.newPullParser()
                parser.setInput(zip, "UTF-8")
                val text = StringBuilder()
                var inText = false
                // Inside a tabs element, tab tags add nothing. Anywhere else each one adds a tab,
                // which convertToPdf later turns into four spaces.
                var inTabs = false
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    when (parser.eventType) {
                        XmlPullParser.START_TAG -> when (parser.name) {
                            "t" -> inText = true
                            "tabs" -> inTabs = true
                            "tab" -> if (!inTabs) text.append('\t')
                            "br" -> text.append('\n')
                        }
                        XmlPullParser.END_TAG -> when (parser.name) {
                            "t" -> inText = false
                            "tabs" -> inTabs = false
                            "p" -> text.append('\n')
                        }
                        // Only character data inside t elements is kept. Text between other tags
                        // is dropped.
                        XmlPullParser.TEXT -> if (inText) text.append(parser.text)
                    }
                }
                // Returns on the first matching entry, so the rest of the archive is never read.
                return text.toString()
            }
        }
    }
}
