/*
 * Turns a PDF file into one JPEG per selected page and returns the outcome as a Result. The render
 * call picks a DPI from the print quality, capped by a ceiling, and opens the file with the
 * platform PdfRenderer. It asks the converter which page indices to use, fits each page to the
 * paper with PageFitter, and has the converter write each JPEG. Any exception, including
 * cancellation found between pages, becomes a failed Result and is logged once in onFailure.
 */
package app.pdf

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import app.logexport.LogCategory
import app.models.PrintOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.io.File

/** Rasterises the selected pages of a PDF into JPEG files in the cache directory, one file per page. */
class PdfJpegRenderJob(
    private val options: PrintOptions,
    private val dpiCeiling: Int,
    private val source: File,
    private val converter: PdfJpegConverter,
    private val tag: String,
) {
    suspend fun render(scope: CoroutineScope): Result<RenderedPages> = runCatching {
        // The start time is taken before the file is opened, so the logged elapsed time also
        // covers opening the file and choosing pages.
        val startedAt = System.nanoTime()
        val quality = options.quality
        val orientation = options.orientation
        // Base DPI per quality level, in the enum's declaration order.
        val dpi = when (quality.ordinal) {
            // The chosen value is then capped by dpiCeiling: ordinal 2 with a ceiling of 300 gives
            // 300, while ordinal 0 stays at 200.
            0 -> 200
            1 -> 300
            2 -> 600
            else -> throw NoWhenBranchMatchedException()
        }.coerceAtMost(dpiCeiling)
        // The use blocks close the descriptor and renderer even when a page fails, and each page
        // is closed before the next one is opened.
        ParcelFileDescriptor.open(source, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                val indices = converter.pageNumbers(renderer.pageCount, options.pages)
                // An empty selection fails here with an IllegalStateException, so no JPEG files or
                // summary log are produced.
                check(indices.isNotEmpty()) { "The selected page range is outside this document." }
                // Cancellation is checked before each page, so a cancelled job stops between pages
                // and leaves the earlier pages' files in the cache.
                val pages = indices.mapIndexed { position, pageIndex ->
                    scope.coroutineContext.ensureActive()
                    renderer.openPage(pageIndex).use { page ->
                        val placement = PageFitter.fit(page.width, page.height, options.paperSize, dpi, orientation)
                        // Only rotated or shrunk pages are logged here, and position + 1 is the
                        // 1-based place within the selection, not the document page index.
                        if (placement.rotate || placement.downscaled) {
                            converter.logger.logInfo(
                                LogCategory.RASTER,
                                "[JPEG] page placed on the sheet rather than sent at page size",
                                mapOf(
                                    "page" to position + 1,
                                    "pagePoints" to "${page.width}x${page.height}",
                                    "sheetPoints" to "${placement.widthPt}x${placement.heightPt}",
                                    "orientation" to orientation.name,
                                    "rotated" to placement.rotate,
                                    "shrunkToFit" to placement.downscaled,
                                ),
                                tag,
                            )
                        }
                        val printDir = File(converter.context.cacheDir, "print")
                        printDir.mkdirs()
                        // For report.pdf at 300 DPI, the first page becomes report-p1-300.jpg, so
                        // rendering the same file again at the same DPI overwrites the earlier
                        // files.
                        val output = File(printDir, "${source.nameWithoutExtension}-p${position + 1}-$dpi.jpg")
                        converter.renderJpeg(page, placement, output)
                        output
                    }
                }
                // The divisor for bytesPerPage is coerced to at least 1, although the check above
                // already rules out an empty list.
                val bytesTotal = pages.sumOf(File::length)
                val elapsedMs = (System.nanoTime() - startedAt) / 1_000_000
                converter.logger.logInfoTimed(
                    LogCategory.RASTER,
                    "PDF rendered to JPEG pages",
                    elapsedMs,
                    mapOf(
                        "pages" to pages.size,
                        "dpi" to dpi,
                        "dpiCeiling" to dpiCeiling,
                        "quality" to options.quality.name,
                        "sourceBytes" to source.length(),
                        "outputBytes" to bytesTotal,
                        "bytesPerPage" to bytesTotal / pages.size.coerceAtLeast(1),
                    ),
                    tag,
                )
                // Carries the DPI after the ceiling is applied, not the quality's base value.
                RenderedPages(dpi, pages)
            }
        }
    }.onFailure { error ->
        converter.logger.logError(
            LogCategory.RASTER,
            "JPEG rendering failed",
            mapOf("source" to source.name),
            error,
            tag,
        )
    }
}

/** The JPEG files of one rendered document, one per selected page, rendered at [dpi]. */
data class RenderedPages(val dpi: Int, val pages: List<File>)
