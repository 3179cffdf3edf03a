/*
 * Turns a PDF file into printer-ready data: either one PWG or URF raster stream, or a list of JPEG
 * files, one per selected page. Both paths open the file through openRenderer and get the
 * zero-based page list from pageNumbers. For each page they open it and let PageFitter size and
 * place it on the sheet at the given DPI. They then either write a page header followed by
 * writeRows output, or hand the page to renderJpeg. Only one page is open at a time, and each is
 * closed before the next is opened. The public entry points switch to the injected dispatcher and
 * return any failure as a Result instead of throwing.
 */
package app.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import app.logexport.LogCategory
import app.logexport.LogLevel
import app.logexport.Logger2
import app.models.PageRanges
import app.models.PrintOptions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import kotlin.math.min

/**
 * Renders PDF pages through the platform [PdfRenderer] and encodes them either
 * as PWG / URF raster or as one JPEG file per page. Pages are opened and
 * rendered one at a time.
 */
class PdfJpegConverter(
    internal val context: Context,
    internal val logger: Logger2,
    private val dispatcher: CoroutineDispatcher,
) {
    /** Zero-based indices of the pages to encode: all of them, or those in [range]. */
    fun pageNumbers(pageCount: Int, range: PageRanges?): List<Int> =
        if (range == null) {
            (0 until pageCount).toList()
        } else {
            // The numbers from toPageList are shifted down by one to match PdfRenderer indexing,
            // so a selection of pages 2 and 3 becomes indices 1 and 2.
            range.toPageList(pageCount).map { it - 1 }
        }

    /** Opens [file] in a [PdfRenderer], closing the descriptor if the renderer cannot be built. */
    private fun openRenderer(file: File): PdfRenderer {
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        try {
            return PdfRenderer(descriptor)
        } catch (e: Throwable) {
            // The descriptor is closed here only when the renderer cannot be built. Once built,
            // the renderer owns the descriptor and closes it when the renderer itself is closed.
            descriptor.close()
            throw e
        }
    }

    /** Places one page on the sheet and writes its raster header and rows to [out]. */
    private fun encodePage(
        renderer: PdfRenderer,
        pageIndex: Int,
        out: BufferedOutputStream,
        pixelLayout: PixelLayout,
        colorSpace: ColorSpace2,
        options: PrintOptions,
        dpi: Int,
        format: OutputFormat,
        duplex: Boolean,
        tumble: Boolean,
        tag: String,
    ) {
        // PdfRenderer allows only one open page at a time, so the page is opened and closed within
        // this call.
        renderer.openPage(pageIndex).use { page ->
            val orientation = options.orientation
            // The header and the rows both take their pixel size from this placement, so the
            // header's height always matches the number of rows written.
            val placement = PageFitter.fit(page.width, page.height, options.paperSize, dpi, orientation)
            val widthPixels = placement.widthPx
            val heightPixels = placement.heightPx
            // The raster source is closed once the header and rows are written, before the page
            // itself is closed.
            PageRasterSource(page, placement).use { source ->
                when (format) {
                    // A PWG header also carries the sheet size in points, the media name and the
                    // copies value. A URF header gets only the pixel size, DPI, colour space and
                    // duplex flags.
                    OutputFormat.PWG -> PwgPageHeader(
                        widthPixels,
                        heightPixels,
                        dpi,
                        colorSpace,
                        placement.widthPt,
                        placement.heightPt,
                        options.paperSize.mediaName(),
                        duplex,
                        tumble,
                        options.copies,
                    ).writeTo(out)
                    OutputFormat.URF -> UrfPageHeader(widthPixels, heightPixels, dpi, colorSpace, duplex, tumble)
                        .writeTo(out)
                }
                // In the stream, each page is its header immediately followed by its compressed
                // rows, so nothing may be written between them.
                writeRows(source, out, pixelLayout, colorSpace, widthPixels, heightPixels)
            }
            if (placement.rotate || placement.downscaled) {
                logger.logInfo(
                    LogCategory.RASTER,
                    "[Raster] page placed on the sheet rather than sent at page size",
                    mapOf(
                        "page" to pageIndex + 1,
                        "pagePoints" to "${page.width}x${page.height}",
                        "sheetPoints" to "${placement.widthPt}x${placement.heightPt}",
                        "orientation" to orientation.name,
                        "rotated" to placement.rotate,
                        "shrunkToFit" to placement.downscaled,
                    ),
                    tag,
                )
            }
        }
        // This entry is logged once per page, after the page has been closed.
        logger.log(LogLevel.VERBOSE, LogCategory.RASTER, "page encoded", mapOf("page" to pageIndex + 1), tag = tag)
    }

    /** Renders [page] onto a white sheet-sized bitmap and stores it as a JPEG in [file]. */
    internal fun renderJpeg(page: PdfRenderer.Page, placement: PageFit, file: File) {
        val scale = placement.scale
        // The bitmap is the whole sheet in pixels. It is filled white first, so any area the
        // placed page does not cover comes out white.
        val bitmap = Bitmap.createBitmap(placement.widthPx, placement.heightPx, Bitmap.Config.ARGB_8888)
        try {
            Canvas(bitmap).drawColor(Color.WHITE)
            val matrix = Matrix()
            matrix.setScale(scale, scale)
            if (placement.rotate) {
                // Turn the page a quarter and shift it back into the visible area.
                matrix.postRotate(90f)
                // Rotating 90 degrees about the origin sends x to -y, which moves the page into
                // negative x, and shifting by its scaled height brings it back. For example, a
                // 612x792-point page at scale 1 spans x from -792 to 0 after the rotation and from
                // 0 to 792 after the shift.
                matrix.postTranslate(page.height * scale, 0f)
            }
            // The placement offsets are applied last, in sheet pixels, after scaling and any
            // rotation.
            matrix.postTranslate(placement.offsetX, placement.offsetY)
            page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
            // The page is encoded at JPEG quality 90. If compress returns false, check throws
            // IllegalStateException, which the runCatching in encodeJpegPages turns into a failed
            // Result.
            BufferedOutputStream(FileOutputStream(file), 256 * 1024).use { out ->
                check(bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    "the platform refused to JPEG-encode a page"
                }
            }
        } finally {
            // The bitmap is recycled in finally, so its pixel memory is released even when
            // rendering or encoding throws.
            bitmap.recycle()
        }
    }

    /** Encodes the selected pages of [file] as a [format] raster job. */
    suspend fun encode(
        file: File,
        options: PrintOptions,
        dpi: Int,
        format: OutputFormat,
        hints: PrinterCapabilities,
        tag: String,
    ): Result<File> = withContext(dispatcher) {
        // Any exception from opening, rendering or writing becomes a failed Result, after the use
        // blocks have closed the stream and the renderer.
        runCatching {
            // The output name is the input's base name plus the lower-cased format, so job.pdf
            // becomes job.pwg or job.urf in the cache directory. A later job with the same name
            // overwrites the file.
            val output = File(context.cacheDir, "${file.nameWithoutExtension}.${format.name.lowercase()}")
            val colorSpace = hints.colorSpaceFor(options)
            val pixelLayout = PixelLayout.of(colorSpace)
            openRenderer(file).use { renderer ->
                BufferedOutputStream(FileOutputStream(output), 256 * 1024).use { stream ->
                    val pages = pageNumbers(renderer.pageCount, options.pages)
                    if (format == OutputFormat.PWG) {
                        // The PWG sync word is written once for the whole file; each page then
                        // carries its own header.
                        stream.write(PwgPageHeader.MAGIC)
                    } else {
                        // A URF file opens with "UNIRAST", a NUL and its page count.
                        stream.write("UNIRAST\u0000".toByteArray(Charsets.US_ASCII))
                        // The count is the number of selected pages, not the document's page
                        // count, written as 4 bytes big-endian (the ByteBuffer default order).
                        stream.write(ByteBuffer.allocate(4).putInt(pages.size).array())
                    }
                    // Pages are written in the order pageNumbers returns them.
                    for (pageIndex in pages) {
                        encodePage(
                            renderer,
                            pageIndex,
                            stream,
                            pixelLayout,
                            colorSpace,
                            options,
                            dpi,
                            format,
                            options.duplex,
                            options.duplexShortEdge,
                            tag,
                        )
                    }
                }
            }
            // On success the Result holds the finished raster file.
            output
        }
    }

    /** Renders the selected pages of [file] to one JPEG file each. */
    suspend fun encodeJpegPages(
        file: File,
        options: PrintOptions,
        dpi: Int,
        tag: String,
    ): Result<List<File>> = withContext(dispatcher) {
        runCatching {
            // Each selected page becomes its own JPEG named with its one-based page number, so
            // page index 0 of report.pdf becomes report-1.jpg. If a later page fails, files
            // already written for earlier pages stay in the cache directory.
            openRenderer(file).use { renderer ->
                pageNumbers(renderer.pageCount, options.pages).map { pageIndex ->
                    val pageFile = File(context.cacheDir, "${file.nameWithoutExtension}-${pageIndex + 1}.jpg")
                    renderer.openPage(pageIndex).use { page ->
                        val placement = PageFitter.fit(
                            page.width,
                            page.height,
                            options.paperSize,
                            dpi,
                            options.orientation,
                        )
                        renderJpeg(page, placement, pageFile)
                    }
                    logger.log(
                        LogLevel.VERBOSE,
                        LogCategory.RASTER,
                        "page encoded",
                        mapOf("page" to pageIndex + 1),
                        tag = tag,
                    )
                    // The returned list keeps the order given by pageNumbers.
                    pageFile
                }
            }
        }
    }

    /**
     * Shortcut for a PWG job. It passes a capabilities object built from an empty list rather than
     * caller-supplied hints.
     */
    suspend fun encodePwg(
        file: File,
        options: PrintOptions,
        dpi: Int,
        tag: String,
    ): Result<File> = encode(file, options, dpi, OutputFormat.PWG, PrinterCapabilities(emptyList()), tag)

    /**
     * Shortcut for a URF job that passes the caller's capabilities through.
     */
    suspend fun encodeUrf(
        file: File,
        options: PrintOptions,
        dpi: Int,
        hints: PrinterCapabilities,
        tag: String,
    ): Result<File> = encode(file, options, dpi, OutputFormat.URF, hints, tag)

    /**
     * Writes the page's rows to [out]. Identical consecutive rows are counted
     * (up to 255 per record) and each distinct row is PackBits-compressed per
     * pixel: a repeated pixel run is stored as (count - 1) followed by one
     * pixel, a literal run as (257 - count) followed by its pixels.
     */
    fun writeRows(
        source: PageRasterSource,
        out: BufferedOutputStream,
        pixelLayout: PixelLayout,
        colorSpace: ColorSpace2,
        widthPixels: Int,
        heightPixels: Int,
    ) {
        // One ARGB buffer is reused for every row: fillRow reads row y into it and packs it into
        // the given byte row through the colour space.
        val argb = IntArray(widthPixels)
        val fillRow = { y: Int, row: ByteArray ->
            source.readRow(y, argb)
            colorSpace.pack(argb, widthPixels, row)
        }
        val bytesPerPixel = pixelLayout.bytesPerPixel
        val rowBytes = widthPixels * bytesPerPixel
        // row holds the row just read and previous holds the last distinct row. encoded holds that
        // row's compressed bytes, not yet written, and repeats counts the identical rows that
        // followed it. A record is written only when a different row arrives, when the count
        // reaches 255, or when the page ends.
        var row = ByteArray(rowBytes)
        var previous = ByteArray(rowBytes)
        var encoded: ByteArray? = null
        var repeats = 0
        for (y in 0 until heightPixels) {
            fillRow(y, row)
            // A row equal to the stored one only raises the count. The continue also skips the
            // reset of repeats at the bottom of the loop.
            if (y > 0 && encoded != null && row.contentEquals(previous)) {
                if (++repeats != 255) {
                    continue
                }
                // At 255 the record goes out as count byte 255 plus the row, covering 256 rows.
                // Clearing encoded makes the next row start a new record even if it is identical.
                // For example, with 300 identical rows, rows 0 to 255 are written here and rows
                // 256 to 299 go out as count 43 after the loop.
                out.write(repeats)
                out.write(encoded)
                previous = ByteArray(rowBytes)
                encoded = null
            } else {
                // A row that differs first flushes the pending record of the previous distinct
                // row.
                if (encoded != null) {
                    out.write(repeats)
                    out.write(encoded)
                }
                // This is only a starting size of half the raw row plus 16, at least 64 bytes.
                // ensureCapacity is called before each direct copy into sink.bytes.
                val sink = ByteSink(ByteArray((rowBytes / 2 + 16).coerceAtLeast(64)))
                var x = 0
                while (x < widthPixels) {
                    val run = pixelLayout.runLength(row, x, widthPixels)
                    if (run >= 2) {
                        var start = x
                        var remaining = run
                        while (remaining > 0) {
                            // One count byte covers at most 128 pixels, so longer runs are split.
                            // For example, 300 equal pixels become counts 127, 127 and 43, each
                            // followed by a single pixel.
                            val count = min(remaining, 128)
                            sink.writeByte(count - 1)
                            sink.ensureCapacity(bytesPerPixel)
                            System.arraycopy(row, start * bytesPerPixel, sink.bytes, sink.size, bytesPerPixel)
                            sink.size += bytesPerPixel
                            remaining -= count
                            start += count
                        }
                        x += run
                        continue
                    }
                    var end = x
                    // The literal span grows until a run of two or more begins or it reaches 128
                    // pixels. The pixel at x is not part of such a run, so end moves at least one
                    // step and x always advances.
                    while (end < widthPixels && pixelLayout.runLength(row, end, widthPixels) < 2) {
                        end++
                        if (end - x == 128) {
                            break
                        }
                    }
                    var remaining = end - x
                    while (remaining > 0) {
                        val count = min(remaining, 128)
                        // A lone pixel is written with count byte 0, the same as a repeat of one,
                        // because 257 - 1 would be 256 and not fit in a byte. A literal of 5
                        // pixels gets 252.
                        if (count == 1) {
                            sink.writeByte(0)
                        } else {
                            sink.writeByte(257 - count)
                        }
                        val from = x * bytesPerPixel
                        val length = count * bytesPerPixel
                        sink.ensureCapacity(length)
                        System.arraycopy(row, from, sink.bytes, sink.size, length)
                        sink.size += length
                        remaining -= count
                        x += count
                    }
                    x = end
                }
                // The copy is trimmed to the written size, since the sink's array is larger than
                // what was written.
                encoded = sink.bytes.copyOf(sink.size)
                // Swapping keeps this row as previous for the next comparison and reuses the old
                // array for the next read, so no row array is allocated per row.
                val swap = previous
                previous = row
                row = swap
            }
            // The count restarts after every new distinct row and after each flush at 255.
            repeats = 0
        }
        // The last pending record is written here; when heightPixels is 0, nothing is written.
        if (encoded != null) {
            out.write(repeats)
            out.write(encoded)
        }
    }

    companion object
}
