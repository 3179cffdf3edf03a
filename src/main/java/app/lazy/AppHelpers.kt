/*
 * Turns picked content URIs into a single PDF file. resolveDocument works out a name and MIME type
 * for each URI. combineToPdf uses that type to send each input down one of three paths: an image
 * drawn on an A4 page through loadScaledBitmap, a Word or text file converted by WordConverter and
 * then rasterised, or a PDF rasterised directly, all added to one PdfDocument under a shared
 * running page number. mergePdfs takes PDFs only: it first renders every page to JPEG bytes in
 * memory, then builds the output pages from those bytes on Dispatchers.IO. In both writers the
 * output file is opened only after every input has been processed, and the PdfDocument is closed
 * in a finally block.
 */
package app.lazy

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.media.Image
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.webkit.MimeTypeMap
import conversion.WordConverter
import documents.DocumentInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pdf.PageImage
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Holds an integer kind set at construction; none of the static helpers below read it.
 */
public abstract class AppHelpers(@JvmField public val kind: Int) {
    companion object {
        /** Decodes the image flattened on white and re-encoded as JPEG, sampled down to fit the page size. */
        @JvmStatic
        @Throws(IOException::class)
        fun loadScaledBitmap(context: Context, uriString: String, pageWidth: Int, pageHeight: Int): Bitmap? {
            // The first pass decodes only the dimensions, so the sample size is known before any
            // pixel memory is allocated.
            val boundsOptions = BitmapFactory.Options()
            // Stays 1 when the image already fits within the limit.
            var sampleSize = 1
            boundsOptions.inJustDecodeBounds = true
            val boundsStream = context.contentResolver.openInputStream(Uri.parse(uriString))
            // When the stream is null, the bounds are never filled in, so the size check below
            // fails and the function returns null.
            if (boundsStream != null) {
                BufferedInputStream(boundsStream, 65536).use {
                    BitmapFactory.decodeStream(it, null, boundsOptions)
                }
            }
            // Non-positive bounds mean the header could not be decoded; that case falls through to
            // return null.
            if (boundsOptions.outWidth > 0 && boundsOptions.outHeight > 0) {
                // Keep at most 180 dpi for a page measured in 72 dpi points.
                val maxSide = max(pageWidth, pageHeight) * 180 / 72
                // Doubling keeps the sample size a power of two. Example: for an A4 portrait page,
                // maxSide is 842 * 180 / 72 = 2105; a 6000 px image gives 6000 > 2105 and 3000 >
                // 2105, then stops at sampleSize 4 because 1500 fits.
                while (max(boundsOptions.outWidth, boundsOptions.outHeight) / sampleSize > maxSide) {
                    sampleSize *= 2
                }
                val decodeOptions = BitmapFactory.Options()
                decodeOptions.inSampleSize = sampleSize
                val config = Bitmap.Config.ARGB_8888
                decodeOptions.inPreferredConfig = config
                // The stream is opened a second time because use closed the first one after the
                // bounds pass.
                val stream = context.contentResolver.openInputStream(Uri.parse(uriString))
                if (stream != null) {
                    var bitmap = BufferedInputStream(stream, 65536).use {
                        BitmapFactory.decodeStream(it, null, decodeOptions)
                    }
                    if (bitmap != null) {
                        // JPEG has no alpha channel, so transparent pixels are first painted over
                        // white; otherwise they would not come out white after compression.
                        if (bitmap.hasAlpha()) {
                            val backedBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, config)
                            val canvas = Canvas(backedBitmap)
                            canvas.drawColor(-1)
                            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
                            // The source bitmap is recycled once it has been copied, and the
                            // white-backed copy takes its place.
                            bitmap.recycle()
                            bitmap = backedBitmap
                        }
                        val compressed = bitmap
                        // The bitmap is recycled on both the failure branch and the success
                        // branch, so only the JPEG bytes outlive this block.
                        val bytes = ByteArrayOutputStream(262144).use { jpegStream ->
                            try {
                                compressed.compress(Bitmap.CompressFormat.JPEG, 85, jpegStream)
                            } catch (e: Throwable) {
                                compressed.recycle()
                                throw e
                            }
                            compressed.recycle()
                            jpegStream.toByteArray()
                        }
                        val compressedOptions = BitmapFactory.Options()
                        compressedOptions.inPreferredConfig = config
                        // Decoding the JPEG produces the bitmap that is returned, which is a
                        // separate object from the recycled one.
                        val result = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, compressedOptions)
                            ?: return null
                        // The bitmap came from a JPEG, so it is flagged as opaque.
                        result.setHasAlpha(false)
                        return result
                    }
                }
            }
            return null
        }

        /** Finds the display name and MIME type of the picked document, sniffing the file header if needed. */
        @JvmStatic
        fun resolveDocument(context: Context, uriString: String): DocumentInfo {
            val uri = Uri.parse(uriString)
            var type: String?
            var name: String?
            if (uri.scheme == "content") {
                type = context.contentResolver.getType(uri)
                // A failing query, an empty cursor or a null column gives a null name instead of
                // an exception.
                name = runCatching {
                    context.contentResolver
                        .query(uri, arrayOf("_display_name"), null, null, null)
                        ?.use { cursor ->
                            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
                        }
                }.getOrNull()
            } else {
                name = null
                type = null
            }
            // The name falls back in order: provider display name, then the URI's last path
            // segment, then the literal "document".
            if (name == null || name.isBlank()) {
                val lastPathSegment = uri.lastPathSegment
                name = lastPathSegment ?: "document"
            }
            // Lowercasing with Locale.ROOT keeps the extension independent of the device locale. A
            // name with no dot yields an empty extension and skips the lookup.
            val extension = name.substringAfterLast('.', "").lowercase(Locale.ROOT)
            val fallback = "application/octet-stream"
            if (extension.length > 0) {
                val mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                // The extension only replaces a missing or generic type, so a specific type from
                // the provider wins. Example: the provider reports application/octet-stream for
                // "scan.PDF", the extension is "pdf", and MimeTypeMap supplies the PDF type.
                if (mimeTypeFromExtension != null &&
                    (type == null || type == "application/octet-stream" || type == "*/*")
                ) {
                    type = mimeTypeFromExtension
                }
            }
            // Content sniffing runs only when the type is still missing or generic after the
            // extension lookup.
            if (type == null || type == "application/octet-stream" || type == "*/*") {
                val sniffed = runCatching {
                    context.contentResolver.openInputStream(Uri.parse(uriString))?.use { stream ->
                        val header = ByteArray(12)
                        // One read can return fewer than 12 bytes, and it returns -1 on an empty
                        // stream; either way, a result below 4 yields null.
                        val read = stream.read(header)
                        if (read >= 4) {
                            // Kotlin bytes are signed, so signature bytes above 127 show up as
                            // negative ints in these comparisons.
                            val first = header[0].toInt()
                            if (first == 37 && header[1].toInt() == 80 && header[2].toInt() == 68 && header[3].toInt() == 70) {
                                "application/pdf"
                            } else if (first == -1 && header[1].toInt() == -40 && header[2].toInt() == -1) {
                                "image/jpeg"
                            } else if (first == -119 && header[1].toInt() == 80 && header[2].toInt() == 78 && header[3].toInt() == 71) {
                                "image/png"
                            } else if (first == 80 && header[1].toInt() == 75 && header[2].toInt() == 3 && header[3].toInt() == 4) {
                                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                            } else if (read >= 12 && first == 82 && header[1].toInt() == 73 && header[2].toInt() == 70 &&
                                header[3].toInt() == 70 && header[8].toInt() == 87 && header[9].toInt() == 69 &&
                                header[10].toInt() == 66 && header[11].toInt() == 80
                            ) {
                                "image/webp"
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                }.getOrNull()
                // A sniffed type wins. Otherwise the generic type is kept if there was one, and
                // application/octet-stream is used only when no type was found at all.
                type = sniffed ?: (type ?: fallback)
            }
            return DocumentInfo(name, type)
        }

        /** Combines images, Word/text documents and PDFs into one PDF file. */
        @JvmStatic
        @Throws(IOException::class)
        fun combineToPdf(context: Context, uris: ArrayList<String>, output: File) {
            // An empty list is rejected before any PdfDocument is created.
            if (uris.isEmpty()) {
                throw IOException("No files to combine")
            }
            val document = PdfDocument()
            try {
                // One counter numbers pages across all inputs. It rises only after a page is
                // finished, so inputs that add no pages leave no gaps.
                var pageNumber = 1
                for (uriString in uris) {
                    val info = resolveDocument(context, uriString)
                    val mimeType = info.mimeType
                    var pageIndex = 0
                    // Images end with continue, so they never reach the Word or PDF branches. An
                    // image whose bounds or bitmap cannot be decoded adds no page and raises no
                    // error.
                    if (mimeType.startsWith("image/")) {
                        val options = BitmapFactory.Options()
                        options.inJustDecodeBounds = true
                        context.contentResolver.openInputStream(Uri.parse(uriString))?.use { stream ->
                            BitmapFactory.decodeStream(stream, null, options)
                        }
                        val outWidth = options.outWidth
                        if (outWidth > 0) {
                            val outHeight = options.outHeight
                            if (outHeight > 0) {
                                // Orientation comes from the original pixel size; a square image
                                // gets a portrait page.
                                val landscape = outWidth > outHeight
                                // A4 in points
                                val pageWidth = if (landscape) 842 else 595
                                val pageHeight = if (landscape) 595 else 842
                                // loadScaledBitmap opens the URI again and samples the image down
                                // for this page size.
                                val bitmap = loadScaledBitmap(context, uriString, pageWidth, pageHeight)
                                if (bitmap != null) {
                                    try {
                                        val page = document.startPage(
                                            PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create(),
                                        )
                                        // The image fits inside a 24-point margin on every side.
                                        // Example: a 1200x1600 bitmap on 595x842 gives
                                        // min(547/1200, 794/1600) ≈ 0.456, so it is drawn at about
                                        // 547x729 with left 24 and top ≈ 56.5.
                                        val scale = min(
                                            (pageWidth - 48).toFloat() / bitmap.width,
                                            (pageHeight - 48).toFloat() / bitmap.height,
                                        )
                                        val scaledWidth = bitmap.width * scale
                                        val scaledHeight = bitmap.height * scale
                                        val left = (pageWidth - scaledWidth) / 2.0f
                                        val top = (pageHeight - scaledHeight) / 2.0f
                                        page.canvas.drawBitmap(
                                            bitmap, null,
                                            RectF(left, top, scaledWidth + left, scaledHeight + top),
                                            Paint(3),
                                        )
                                        document.finishPage(page)
                                    } catch (e: Throwable) {
                                        bitmap.recycle()
                                        throw e
                                    }
                                    pageNumber++
                                    bitmap.recycle()
                                }
                            }
                        }
                        continue
                    }
                    val name = info.name
                    // Word and plain-text inputs are picked by name suffix or MIME type, and all
                    // of them go through WordConverter.
                    if (name.endsWith(".docx", true) || name.endsWith(".doc", true) ||
                        mimeType.contains("wordprocessingml", true) || mimeType.contains("msword", true) ||
                        mimeType.startsWith("text/") || name.endsWith(".txt", true)
                    ) {
                        // The temporary PDF lives in the cache directory and is deleted in
                        // finally, even when conversion or rendering throws.
                        val converted = File.createTempFile("docx_merge_", ".pdf", context.cacheDir)
                        try {
                            val uri = Uri.parse(uriString)
                            // When conversion returns false, the file adds no pages and no error
                            // is raised.
                            if (WordConverter.convertToPdf(context, uri, converted)) {
                                ParcelFileDescriptor.open(converted, 268435456).use { descriptor ->
                                    PdfRenderer(descriptor).use { renderer ->
                                        val pageCount = renderer.pageCount
                                        while (pageIndex < pageCount) {
                                            renderer.openPage(pageIndex).use { page ->
                                                // Render at 300 dpi.
                                                var bitmapWidth = (page.width * 4.1666665f).toInt()
                                                // Tiny pages are clamped to 1 px because
                                                // Bitmap.createBitmap rejects zero dimensions.
                                                if (bitmapWidth < 1) {
                                                    bitmapWidth = 1
                                                }
                                                var bitmapHeight = (page.height * 4.1666665f).toInt()
                                                if (bitmapHeight < 1) {
                                                    bitmapHeight = 1
                                                }
                                                val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                                                try {
                                                    // The bitmap is filled with white first, so areas
                                                    // the renderer leaves untouched end up white instead
                                                    // of transparent.
                                                    bitmap.eraseColor(-1)
                                                    page.render(bitmap, null, null, 2)
                                                    // The output page keeps the source page's point
                                                    // size, and the 300 dpi bitmap is scaled down into
                                                    // it, so the text becomes raster pixels.
                                                    val outputPage = document.startPage(
                                                        PdfDocument.PageInfo.Builder(page.width, page.height, pageNumber).create(),
                                                    )
                                                    outputPage.canvas.drawBitmap(
                                                        bitmap, null,
                                                        RectF(0.0f, 0.0f, page.width.toFloat(), page.height.toFloat()),
                                                        Paint(3),
                                                    )
                                                    document.finishPage(outputPage)
                                                } catch (e: Throwable) {
                                                    bitmap.recycle()
                                                    throw e
                                                }
                                                pageNumber++
                                                bitmap.recycle()
                                            }
                                            // pageIndex is declared per input, so every file
                                            // starts rendering at page 0.
                                            pageIndex++
                                        }
                                    }
                                }
                            }
                        } finally {
                            converted.delete()
                        }
                        continue
                    }
                    // Any remaining type is treated as a PDF. A null descriptor skips the input,
                    // but an exception from PdfRenderer propagates and aborts the whole combine.
                    val descriptor = context.contentResolver.openFileDescriptor(Uri.parse(uriString), "r") ?: continue
                    descriptor.use {
                        PdfRenderer(descriptor).use { renderer ->
                            val pageCount = renderer.pageCount
                            while (pageIndex < pageCount) {
                                renderer.openPage(pageIndex).use { page ->
                                    // Render at 300 dpi.
                                    var bitmapWidth = (page.width * 4.1666665f).toInt()
                                    if (bitmapWidth < 1) {
                                        bitmapWidth = 1
                                    }
                                    var bitmapHeight = (page.height * 4.1666665f).toInt()
                                    if (bitmapHeight < 1) {
                                        bitmapHeight = 1
                                    }
                                    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                                    try {
                                        bitmap.eraseColor(-1)
                                        // The page is rendered onto the white-filled bitmap before
                                        // being drawn at the source page's point size.
                                        page.render(bitmap, null, null, 2)
                                        val outputPage = document.startPage(
                                            PdfDocument.PageInfo.Builder(page.width, page.height, pageNumber).create(),
                                        )
                                        outputPage.canvas.drawBitmap(
                                            bitmap, null,
                                            RectF(0.0f, 0.0f, page.width.toFloat(), page.height.toFloat()),
                                            Paint(3),
                                        )
                                        document.finishPage(outputPage)
                                    } catch (e: Throwable) {
                                        bitmap.recycle()
                                        throw e
                                    }
                                    pageNumber++
                                    bitmap.recycle()
                                }
                                pageIndex++
                            }
                        }
                    }
                }
                // The output file is opened only after every input has succeeded, so an earlier
                // exception never creates or truncates it.
                BufferedOutputStream(FileOutputStream(output), 8192).use { stream ->
                    document.writeTo(stream)
                }
            } finally {
                // The document is closed on both the success path and the failure path.
                document.close()
            }
        }

        /** Renders every page of the picked PDFs to JPEG and writes them into one PDF; pages that fail are skipped. */
        @JvmStatic
        @Throws(IOException::class)
        suspend fun mergePdfs(context: Context, uris: List<String>, output: File) {
            // An empty list is rejected before any file is opened.
            if (uris.isEmpty()) {
                throw IOException("No PDFs to merge")
            }
            // Every page is held in memory as JPEG bytes before the first output page is built, so
            // memory grows with the total page count.
            val pages = ArrayList<PageImage>()
            var skipped = 0
            for (uriString in uris) {
                // Unlike combineToPdf, a URI that cannot be opened aborts the whole merge.
                val descriptor = context.contentResolver.openFileDescriptor(Uri.parse(uriString), "r")
                    ?: throw IOException("The PDF could not be opened: $uriString")
                descriptor.use {
                    PdfRenderer(descriptor).use { renderer ->
                        val pageCount = renderer.pageCount
                        var pageIndex = 0
                        while (pageIndex < pageCount) {
                            // Failures inside a single page become null and are counted as
                            // skipped. Failures opening the file or creating the PdfRenderer are
                            // not caught here and do propagate.
                            val rendered = runCatching {
                                renderer.openPage(pageIndex).use { page ->
                                    // Render at 200 dpi.
                                    var bitmapWidth = (page.width * 2.7777777f).toInt()
                                    if (bitmapWidth < 1) {
                                        bitmapWidth = 1
                                    }
                                    var bitmapHeight = (page.height * 2.7777777f).toInt()
                                    if (bitmapHeight < 1) {
                                        bitmapHeight = 1
                                    }
                                    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                                    try {
                                        bitmap.eraseColor(-1)
                                        page.render(bitmap, null, null, 2)
                                        // JPEG quality 92 keeps the buffered pages compact while
                                        // the rest of the pages are rendered.
                                        val bytes = ByteArrayOutputStream().use { stream ->
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 92, stream)
                                            stream.toByteArray()
                                        }
                                        val width = bitmap.width
                                        val height = bitmap.height
                                        // Only this flag carries the orientation forward; the
                                        // source page's point size is not kept, and every output
                                        // page is A4.
                                        val landscape = bitmap.width > bitmap.height
                                        PageImage(bytes, width, height, landscape)
                                    } finally {
                                        bitmap.recycle()
                                    }
                                }
                            }.getOrNull()
                            if (rendered != null) {
                                pages.add(rendered)
                            } else {
                                skipped++
                            }
                            pageIndex++
                        }
                    }
                }
            }
            // The merge fails only when every page failed; the message reports how many pages were
            // skipped.
            if (pages.isEmpty()) {
                throw IOException("No page of the picked PDFs could be rendered (skipped $skipped)")
            }
            // Building and writing the document switches to the IO dispatcher, while rendering
            // runs in the caller's context.
            withContext(Dispatchers.IO) {
                val document = PdfDocument()
                try {
                    var pageNumber = 1
                    for (image in pages) {
                        // An entry that cannot be decoded is skipped without advancing pageNumber.
                        val bitmap = BitmapFactory.decodeByteArray(image.bytes, 0, image.bytes.size) ?: continue
                        try {
                            val pageWidth = if (image.landscape) 842 else 595
                            val pageHeight = if (image.landscape) 595 else 842
                            val page = document.startPage(
                                PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create(),
                            )
                            // No margin is applied here; the image fills the page as far as its
                            // aspect ratio allows. Example: 1700x2200 on 595x842 gives min(0.35,
                            // 0.383) = 0.35, so it is drawn at 595x770 with top 36.
                            val scale = min(pageWidth.toFloat() / bitmap.width, pageHeight.toFloat() / bitmap.height)
                            val scaledWidth = bitmap.width * scale
                            val scaledHeight = bitmap.height * scale
                            val left = (pageWidth - scaledWidth) / 2.0f
                            val top = (pageHeight - scaledHeight) / 2.0f
                            page.canvas.drawBitmap(
                                bitmap, null,
                                RectF(left, top, scaledWidth + left, scaledHeight + top),
                                Paint(3),
                            )
                            document.finishPage(page)
                            // The page number advances only after finishPage succeeds.
                            pageNumber++
                        } finally {
                            // Each decoded bitmap is recycled whether or not its page was built.
                            bitmap.recycle()
                        }
                    }
                    // Like combineToPdf, the output is written only after every page has been
                    // drawn.
                    BufferedOutputStream(FileOutputStream(output), 8192).use { stream ->
                        document.writeTo(stream)
                    }
                } finally {
                    // The document is closed even when decoding or writing throws.
                    document.close()
                }
            }
        }

    }
}
