/*
 * Stand-in for the device's PDF engine (android.graphics.pdf.PdfDocument and PdfRenderer, native code that
 * Robolectric's host lacks: under it a new PdfRenderer is "closed" and PdfDocument writes nothing).
 * Robolectric shadows backed by Apache PDFBox: PdfDocument draws each page on a bitmap canvas and writes the
 * pages as a real PDF; PdfRenderer opens a real PDF, counts its pages and renders them into a Bitmap.
 * Only the members the app calls. Built with the tests only; register the three with @Config(shadows = [...]).
 */
package stubs.pdf

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.awt.geom.AffineTransform
import java.awt.image.BufferedImage
import java.io.FileInputStream
import java.io.OutputStream


/** A Bitmap's pixels as an AWT image, and back. */
private fun Bitmap.toImage(): BufferedImage {
    val pixels = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }
    return BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB).apply { setRGB(0, 0, width, height, pixels, 0, width) }
}

@Implements(PdfDocument::class)
class ShadowPdfDocument {
    @RealObject private lateinit var real: PdfDocument
    private val pages = mutableListOf<Pair<PdfDocument.PageInfo, Bitmap>>()
    private var current: Pair<PdfDocument.PageInfo, Bitmap>? = null

    @Implementation protected fun __constructor__() {}

    /** A page is a white bitmap of the page's size in points; the app draws on its canvas. */
    @Implementation
    protected fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        check(current == null) { "current page not finished!" }
        val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        current = info to bitmap
        return ReflectionHelpers.callConstructor(
            PdfDocument.Page::class.java,
            ClassParameter.from(Canvas::class.java, Canvas(bitmap)),
            ClassParameter.from(PdfDocument.PageInfo::class.java, info),
        )
    }

    @Implementation
    protected fun finishPage(page: PdfDocument.Page) {
        pages += checkNotNull(current) { "no current page" }
        current = null
        ReflectionHelpers.setField(page, "mCanvas", null)
    }

    @Implementation
    protected fun getPages(): List<PdfDocument.PageInfo> = pages.map { it.first }

    @Implementation
    protected fun writeTo(out: OutputStream) {
        PDDocument().use { doc ->
            for ((info, bitmap) in pages) {
                val box = PDRectangle(info.pageWidth.toFloat(), info.pageHeight.toFloat())
                val page = PDPage(box).also(doc::addPage)
                val image = LosslessFactory.createFromImage(doc, bitmap.toImage())
                PDPageContentStream(doc, page).use { it.drawImage(image, 0f, 0f, box.width, box.height) }
            }
            doc.save(out)
        }
    }

    @Implementation protected fun close() { pages.clear(); current = null }
}

@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject private lateinit var real: PdfRenderer
    internal var document: PDDocument? = null

    /** Reads the whole file behind [input]; bytes that are no PDF throw IOException, as on a device. */
    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        val stream = FileInputStream(input.fileDescriptor)
        stream.channel.position(0)
        document = Loader.loadPDF(stream.readBytes())
    }

    private fun open(): PDDocument = checkNotNull(document) { "document is closed!" }

    @Implementation protected fun getPageCount(): Int = open().numberOfPages

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page {
        require(index in 0 until open().numberOfPages) { "Invalid page index" }
        val page = ReflectionHelpers.callConstructor(
            PdfRenderer.Page::class.java,
            ClassParameter.from(PdfRenderer::class.java, real),
            ClassParameter.from(Int::class.javaPrimitiveType!!, index),
        )
        Shadow.extract<ShadowPdfRendererPage>(page).bind(this, index)
        return page
    }

    @Implementation protected fun close() { document?.close(); document = null }
}

@Implements(PdfRenderer.Page::class)
class ShadowPdfRendererPage {
    private lateinit var renderer: ShadowPdfRenderer
    private var index = 0

    @Implementation protected fun __constructor__(owner: PdfRenderer, index: Int) {}

    internal fun bind(renderer: ShadowPdfRenderer, index: Int) {
        this.renderer = renderer
        this.index = index
    }

    private val page: PDPage get() = checkNotNull(renderer.document) { "document is closed!" }.getPage(index)
    private val turned: Boolean get() = page.rotation % 180 != 0

    @Implementation protected fun getIndex(): Int = index
    @Implementation protected fun getWidth(): Int = (if (turned) page.cropBox.height else page.cropBox.width).toInt()
    @Implementation protected fun getHeight(): Int = (if (turned) page.cropBox.width else page.cropBox.height).toInt()

    /** Draws the page over the bitmap: by [transform] when given, else scaled to fill [clip] or the bitmap. */
    @Implementation
    protected fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) {
        val image = bitmap.toImage()
        val g = image.createGraphics()
        val area = clip ?: Rect(0, 0, bitmap.width, bitmap.height)
        g.clipRect(area.left, area.top, area.width(), area.height())
        if (transform != null) {
            val v = FloatArray(9).also(transform::getValues)
            g.transform(AffineTransform(v[0].toDouble(), v[3].toDouble(), v[1].toDouble(), v[4].toDouble(), v[2].toDouble(), v[5].toDouble()))
        } else {
            g.translate(area.left, area.top)
            g.scale(area.width() / getWidth().toDouble(), area.height() / getHeight().toDouble())
        }
        PDFRenderer(checkNotNull(renderer.document)).renderPageToGraphics(index, g)
        g.dispose()
        val pixels = IntArray(bitmap.width * bitmap.height)
        image.getRGB(0, 0, bitmap.width, bitmap.height, pixels, 0, bitmap.width)
        bitmap.setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    }

    @Implementation protected fun close() {}
}
