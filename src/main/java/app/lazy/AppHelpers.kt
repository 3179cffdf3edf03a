package app.lazy

import A0.l_2
import R0.z_2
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
import androidx.compose.foundation.layout.LayoutWeightElement
import b5.m_2
import b5.y_2
import app.core2.j_2
import app.core2.r_2
import com.zaltevik.feature.update.model.VersionInfo
import conversion.WordConverter
import d0.o0_2
import documents.DocumentInfo
import handlers.ConditionalAction
import app.compose.u_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pdf.PageImage
import printing.DiscoveredPrinter
import printing.PrintJob
import printing.PrinterSummary
import app.printer.ui.L_2
import app.ui2.t_2
import storage.PrintJobEntity
import app.update3.UpdateUiState
import app.update3.UpdateViewModel
import updater.DownloadProgress
import updater.Downloading
import w0.Q3
import w0.V2_2
import w0.Y3_2
import w0.Z2_2
import w0.f4_2
import w0.g4_2
import widgets.BannerContent
import widgets.DownloadAwareSlot
import widgets.UpdateDialogSlot
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

public abstract class AppHelpers(@JvmField public val kind: Int) {
    companion object {
        /** Decodes the image flattened on white and re-encoded as JPEG, sampled down to fit the page size. */
        @JvmStatic
        @Throws(IOException::class)
        fun loadScaledBitmap(context: Context, uriString: String, pageWidth: Int, pageHeight: Int): Bitmap? {
            val boundsOptions = BitmapFactory.Options()
            var sampleSize = 1
            boundsOptions.inJustDecodeBounds = true
            val boundsStream = context.contentResolver.openInputStream(Uri.parse(uriString))
            if (boundsStream != null) {
                BufferedInputStream(boundsStream, 65536).use {
                    BitmapFactory.decodeStream(it, null, boundsOptions)
                }
            }
            // Nothing is decoded when the bounds pass can't read a positive size; the function
            // then returns null, as it also does when a stream can't be opened or decoding fails.
            if (boundsOptions.outWidth > 0 && boundsOptions.outHeight > 0) {
                // Keep at most 180 dpi for a page measured in 72 dpi points.
                val maxSide = max(pageWidth, pageHeight) * 180 / 72
                // sampleSize doubles until the longer side fits. A 4000x3000 image stops at 2 and
                // decodes as 2000x1500.
                while (max(boundsOptions.outWidth, boundsOptions.outHeight) / sampleSize > maxSide) {
                    sampleSize *= 2
                }
                val decodeOptions = BitmapFactory.Options()
                decodeOptions.inSampleSize = sampleSize
                val config = Bitmap.Config.ARGB_8888
                decodeOptions.inPreferredConfig = config
                val stream = context.contentResolver.openInputStream(Uri.parse(uriString))
                if (stream != null) {
                    var bitmap = BufferedInputStream(stream, 65536).use {
                        BitmapFactory.decodeStream(it, null, decodeOptions)
                    }
                    if (bitmap != null) {
                        // Transparent pixels are flattened onto opaque white (-1), because JPEG
                        // keeps no alpha channel.
                        if (bitmap.hasAlpha()) {
                            val backedBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, config)
                            val canvas = Canvas(backedBitmap)
                            canvas.drawColor(-1)
                            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
                            bitmap.recycle()
                            bitmap = backedBitmap
                        }
                        val compressed = bitmap
                        // The bitmap is recycled on both paths before the bytes are used. Only the
                        // quality-85 JPEG survives, and it is decoded again as a fresh bitmap.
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
                        val result = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, compressedOptions)
                            ?: return null
                        // The result is marked opaque, since it came from JPEG data.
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
                // Only content URIs are asked for a type and display name. Any failure of the name
                // query counts as no name.
                type = context.contentResolver.getType(uri)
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
            // A blank name falls back to the last path segment, then to "document".
            if (name == null || name.isBlank()) {
                val lastPathSegment = uri.lastPathSegment
                name = lastPathSegment ?: "document"
            }
            // The extension is the text after the last dot, lowercased with Locale.ROOT.
            // "Scan.PDF" gives "pdf"; a name without a dot gives "" and skips the lookup.
            val extension = name.substringAfterLast('.', "").lowercase(Locale.ROOT)
            val fallback = "application/octet-stream"
            if (extension.length > 0) {
                val mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                if (mimeTypeFromExtension != null &&
                    (type == null || type == "application/octet-stream" || type == "*/*")
                ) {
                    type = mimeTypeFromExtension
                }
            }
            // The header is read only while the type is still missing or generic. A single read
            // may return fewer than 12 bytes; fewer than 4 means no match, and the last pattern
            // needs all 12.
            if (type == null || type == "application/octet-stream" || type == "*/*") {
                val sniffed = runCatching {
                    context.contentResolver.openInputStream(Uri.parse(uriString))?.use { stream ->
                        val header = ByteArray(12)
                        val read = stream.read(header)
                        if (read >= 4) {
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
                // A sniffed type wins, then the existing type, then application/octet-stream. Read
                // errors count as no match.
                type = sniffed ?: (type ?: fallback)
            }
            return DocumentInfo(name, type)
        }

        @JvmStatic
        fun toPrinterSummary(printer: DiscoveredPrinter): PrinterSummary {
            var name = printer.name
            // Blank names and the generic "printer" (any case) are replaced. The replacement is
            // manufacturer plus model, with a null manufacturer dropped; failing that, "Printer
            // (host)"; failing that, a fixed name.
            if (name.isBlank() || name.equals("printer", ignoreCase = true)) {
                val model = printer.model
                name = if (model != null && !model.isBlank()) {
                    arrayOf(printer.manufacturer, model).filterNotNull().joinToString(" ")
                } else {
                    val hostName = printer.hostName
                    if (hostName != null && !hostName.isBlank()) {
                        "Printer ($hostName)"
                    } else {
                        "Acme Kiosk"
                    }
                }
            }
            val state = printer.state
            val capabilities = printer.capabilities
            val id = printer.id
            val address = printer.address
            val port = printer.port
            val protocol = printer.protocol
            val resourcePath = printer.resourcePath
            return PrinterSummary(id, name, address, port, protocol, resourcePath, state, capabilities)
        }

        @JvmStatic
        fun downloadProgressSection(progress: DownloadProgress, composer: A0.m_2, changed: Int) {
            val c = composer as A0.t_2
            c.a0(-987749086)
            // Only progress is tracked: 4 marks it changed since the last composition and 2
            // unchanged.
            val dirty = changed or (if (c.g(progress)) 4 else 2)
            if ((dirty and 3) == 2 && app.core.C()) {
                app.core.S()
            } else {
                val spacing = 6f
                val arrangement = d0.j_2.h(spacing)
                val modifierCompanion = M0.r_2.Companion
                val columnModifier = androidx.compose.foundation.layout.a.p(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13)
                val columnPolicy = d0.u_2.a(arrangement, M0.c_2.n, c, 6)
                val columnHash = app.core.P
                val columnLocals = c.m()
                val columnMaterialized = M0.a.c(c, columnModifier)
                val constructor = l1.j_2.b
                c.c0()
                if (app.core.O) {
                    c.l(constructor)
                } else {
                    c.m0()
                }
                val setMeasurePolicy = l1.j_2.f
                A0.b_2.z(c, columnPolicy, setMeasurePolicy)
                val setLocals = l1.j_2.e
                A0.b_2.z(c, columnLocals, setLocals)
                val setHash = l1.j_2.g
                if (app.core.O || app.core.M() != columnHash) {
                    T0.s_2.x(columnHash, c, columnHash, setHash)
                }
                val setModifier = l1.j_2.d
                A0.b_2.z(c, columnMaterialized, setModifier)
                val barModifier = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f),
                    spacing,
                )
                app.core.Y(5004770)
                val progressChanged = (dirty and 0xe) == 4
                var fraction = app.core.M()
                if (progressChanged || fraction === l_2.b) {
                    fraction = q7.a<Float> {
                        // The fraction is clamped to 0..1, and a total of 0 or less shows an empty
                        // bar.
                        if (progress.totalBytes > 0L) {
                            L_2.A(progress.downloadedBytes.toFloat() / progress.totalBytes, 0.0f, 1.0f)
                        } else {
                            0.0f
                        }
                    }
                    c.j0(fraction)
                }
                c.p(false)
                @Suppress("UNCHECKED_CAST")
                V2_2.c(fraction as q7.a<Float>, barModifier, 0L, 0L, 1, 0.0f, null, c, 48, 108)
                val rowModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                val rowPolicy = o0_2.a(d0.j_2.a, M0.c_2.k, c, 0)
                val rowHash = app.core.P
                val rowLocals = c.m()
                val rowMaterialized = M0.a.c(c, rowModifier)
                c.c0()
                if (app.core.O) {
                    c.l(constructor)
                } else {
                    c.m0()
                }
                A0.b_2.z(c, rowPolicy, setMeasurePolicy)
                A0.b_2.z(c, rowLocals, setLocals)
                if (app.core.O || app.core.M() != rowHash) {
                    T0.s_2.x(rowHash, c, rowHash, setHash)
                }
                A0.b_2.z(c, rowMaterialized, setModifier)
                val total = progress.totalBytes
                val downloaded = progress.downloadedBytes
                // For example, 5242880 of 20971520 bytes gives 25.
                val percent = ((if (total > 0L) L_2.A(downloaded.toFloat() / total, 0.0f, 1.0f) else 0.0f) * 100).toInt()
                val speed = progress.bytesPerSecond
                // Speed uses binary units: 1572864 B/s shows "1.5 MB/s", 2048 B/s shows "2 KB/s",
                // and smaller values show plain bytes. String.format uses the default locale, so
                // the decimal separator can be a comma.
                val label = percent.toString() + "% \u00b7 " + (
                    if (speed >= 1048576L) {
                        String.format("%.1f MB/s", speed / 1.048576E06)
                    } else if (speed >= 1024L) {
                        String.format("%.0f KB/s", speed / 1024.0)
                    } else {
                        "$speed B/s"
                    }
                    )
                val typographyLocal = g4_2.a
                val labelStyle = (c.k(typographyLocal) as f4_2).o
                val colorsLocal = w0.o0_2.a
                val labelColor = (c.k(colorsLocal) as w0.m0_2).s
                if (!(1.0f > 0.0f)) {
                    e0.a.a("invalid weight; must be greater than zero")
                }
                Y3_2.b(
                    label, LayoutWeightElement(1.0f, true), labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    labelStyle, c, 0, 0, 65528,
                )
                // Seconds left is the remaining bytes divided by the speed, using integer
                // division: 15728640 bytes at 1572864 B/s gives 10. There is no estimate when the
                // speed is 0 or nothing is left.
                val secondsLeft: Long? = if (speed > 0L && progress.totalBytes > downloaded) {
                    (progress.totalBytes - downloaded) / speed
                } else {
                    null
                }
                app.core.Y(134718079)
                if (secondsLeft != null) {
                    val seconds = secondsLeft
                    // Under a minute shows, for example, "45s left". Otherwise minutes and
                    // leftover seconds are shown, so 150 gives "2m 30s left".
                    val eta = (
                        if (seconds < 60L) {
                            seconds.toString() + "s"
                        } else {
                            TimeUnit.SECONDS.toMinutes(seconds).toString() + "m " + seconds % 60 + "s"
                        }
                        ) + " left"
                    val etaStyle = (c.k(typographyLocal) as f4_2).o
                    Y3_2.b(
                        eta, null, (c.k(colorsLocal) as w0.m0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        etaStyle, c, 0, 0, 65530,
                    )
                }
                t0.a.d(c, false, true, true)
            }
            val scope = c.t()
            if (scope != null) {
                scope.d = q7.e_2<A0.m_2, Int, Unit> { nextComposer, _ ->
                    downloadProgressSection(progress, nextComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun labelValueRow(label: String, value: String, composer: A0.m_2, changed: Int) {
            val c = composer as A0.t_2
            c.a0(536461427)
            // Only value is compared for skipping, through the 32/16 slot; label has no slot in
            // dirty.
            val dirty = changed or (if (c.g(value)) 32 else 16)
            if ((dirty and 0x13) == 18 && app.core.C()) {
                app.core.S()
            } else {
                val rowModifier = androidx.compose.foundation.layout.d_2.d(M0.r_2.Companion, 1.0f)
                val arrangement = d0.j_2.a
                val rowPolicy = o0_2.a(arrangement, M0.c_2.k, c, 0)
                val rowHash = app.core.P
                val rowLocals = c.m()
                val rowMaterialized = M0.a.c(c, rowModifier)
                val constructor = l1.j_2.b
                c.c0()
                if (app.core.O) {
                    c.l(constructor)
                } else {
                    c.m0()
                }
                A0.b_2.z(c, rowPolicy, l1.j_2.f)
                A0.b_2.z(c, rowLocals, l1.j_2.e)
                val setHash = l1.j_2.g
                if (app.core.O || app.core.M() != rowHash) {
                    T0.s_2.x(rowHash, c, rowHash, setHash)
                }
                A0.b_2.z(c, rowMaterialized, l1.j_2.d)
                val typographyLocal = g4_2.a
                val labelStyle = (c.k(typographyLocal) as f4_2).k
                val labelColor = (c.k(w0.o0_2.a) as w0.m0_2).s
                if (!(1.0f > 0.0f)) {
                    e0.a.a("invalid weight; must be greater than zero")
                }
                Y3_2.b(
                    label, LayoutWeightElement(1.0f, true), labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    labelStyle, c, 6, 0, 65528,
                )
                val valueStyle = (c.k(typographyLocal) as f4_2).k
                Y3_2.b(
                    value, null, 0L, 0L, A1.q_2.e, 0L, null, 0L, 0, false, 0, 0, valueStyle, c,
                    ((dirty shr 3) and 0xe) or 0x30000, 0, 65502,
                )
                c.p(true)
            }
            val scope = c.t()
            if (scope != null) {
                scope.d = q7.e_2<A0.m_2, Int, Unit> { nextComposer, _ ->
                    labelValueRow(label, value, nextComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun infoBanner(changed: Int, color: Long, composer: A0.m_2, icon: Z0.g_2, text: String) {
            val c = composer as A0.t_2
            c.a0(-895324366)
            // icon, color and text each get a change slot (4/2, 256/128 and 32/16). text is
            // compared only when the caller left its slot unset.
            val dirty = changed or (if (c.g(icon)) 4 else 2)
            val dirtyAll = (if ((changed and 0x30) == 0) dirty or (if (c.g(text)) 32 else 16) else dirty) or
                (if (c.f(color)) 256 else 128)
            if ((dirtyAll and 0x93) == 146 && app.core.C()) {
                app.core.S()
            } else {
                val shape = l0.e_2.b(10)
                val background = T0.y_2.c(0.1f, color)
                Q3.a(
                    androidx.compose.foundation.layout.a.p(
                        androidx.compose.foundation.layout.d_2.d(M0.r_2.Companion, 1.0f),
                        0.0f, 6f, 0.0f, 0.0f, 13,
                    ),
                    shape, background, 0L, 0.0f, 0.0f, null,
                    I0.m_2.e(426889869, BannerContent(icon, color, text, 0), c), c, 12582918, 120,
                )
            }
            val scope = c.t()
            if (scope != null) {
                scope.d = q7.e_2<A0.m_2, Int, Unit> { nextComposer, _ ->
                    infoBanner(changed or 1, color, nextComposer, icon, text)
                }
            }
        }

        @JvmStatic
        fun updateDialog(viewModelParam: UpdateViewModel, composer: A0.m_2, changed: Int) {
            val c = composer as A0.t_2
            c.a0(-949524294)
            val viewModel: UpdateViewModel
            if (((changed or 2) and 3) == 2 && app.core.C()) {
                app.core.S()
                viewModel = viewModelParam
            } else {
                app.core.U()
                if ((changed and 1) != 0 && !app.core.A()) {
                    app.core.S()
                    viewModel = viewModelParam
                } else {
                    app.core.Z(1890788296)
                    // A view model is created only when the passed one isn't reused. Creating it
                    // needs a ViewModelStoreOwner in the composition and throws without one.
                    val owner = D2.a.a(c)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val scope = L_2.G(owner, c)
                    app.core.Z(1729797275)
                    val extras = if (owner is androidx.lifecycle.k_2) owner.defaultViewModelCreationExtras else C2.b_2.b
                    val created = D.k_2.R0(UpdateViewModel::class.java, owner, scope, extras, c)
                    c.p(false)
                    c.p(false)
                    viewModel = created as UpdateViewModel
                }
                c.q()
                val uiState = D.k_2.h0(viewModel.uiState, c)
                val info: VersionInfo? = (uiState.value as UpdateUiState).status.availableVersion()
                // No dialog is shown when uiState has no available version, but the restart lambda
                // is still set.
                if (info == null) {
                    val scope = c.t()
                    if (scope != null) {
                        scope.d = q7.e_2<A0.m_2, Int, Unit> { nextComposer, _ ->
                            updateDialog(viewModel, nextComposer, changed or 1)
                        }
                        return
                    }
                    return
                }
                val forced = (uiState.value as UpdateUiState).status.isForced()
                val downloading = (uiState.value as UpdateUiState).status is Downloading
                // A forced update can't be dismissed: both flags passed to M1.x follow !forced.
                val dismissible = !forced
                val properties = M1.x(4, dismissible, dismissible)
                app.core.Y(-1633490746)
                // The dismiss action is rebuilt when forced or viewModel changes.
                val dismissChanged = c.h(forced) or c.i(viewModel)
                var onDismiss = app.core.M()
                if (dismissChanged || onDismiss === l_2.b) {
                    onDismiss = ConditionalAction(forced, viewModel, 2)
                    c.j0(onDismiss)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismissRequest = onDismiss as q7.a<Any?>
                c.p(false)
                Z2_2.a(
                    onDismissRequest,
                    I0.m_2.e(-1438082814, A6.z_2(1, viewModel, uiState), c),
                    null,
                    I0.m_2.e(1209521540, UpdateDialogSlot(forced, viewModel, uiState, 0), c),
                    I0.m_2.e(385840069, DownloadAwareSlot(downloading, 0), c),
                    I0.m_2.e(-437841402, DownloadAwareSlot(downloading, 1), c),
                    I0.m_2.e(-1261522873, UpdateDialogSlot(downloading, info, uiState, 1), c),
                    null, 0L, 0L, 0L, 0L, 0.0f, properties, c, 1797168, 8068,
                )
            }
            val scope = c.t()
            if (scope != null) {
                scope.d = q7.e_2<A0.m_2, Int, Unit> { nextComposer, _ ->
                    updateDialog(viewModel, nextComposer, changed or 1)
                }
            }
        }

        /** Combines images, Word/text documents and PDFs into one PDF file. */
        @JvmStatic
        @Throws(IOException::class)
        fun combineToPdf(context: Context, uris: ArrayList<String>, output: File) {
            if (uris.isEmpty()) {
                throw IOException("No files to combine")
            }
            val document = PdfDocument()
            try {
                // Pages are numbered 1, 2, 3… across all inputs, and the number grows only after a
                // page is finished.
                var pageNumber = 1
                for (uriString in uris) {
                    val info = resolveDocument(context, uriString)
                    val mimeType = info.mimeType
                    var pageIndex = 0
                    // Image inputs are measured first. Images with no readable size, or that fail
                    // to load, add no page.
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
                                // Page orientation follows the image: wider than tall gives
                                // 842x595, otherwise 595x842.
                                val landscape = outWidth > outHeight
                                // A4 in points
                                val pageWidth = if (landscape) 842 else 595
                                val pageHeight = if (landscape) 595 else 842
                                val bitmap = loadScaledBitmap(context, uriString, pageWidth, pageHeight)
                                if (bitmap != null) {
                                    try {
                                        val page = document.startPage(
                                            PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create(),
                                        )
                                        // The image is fitted inside a 24-point margin on each
                                        // side and centred. For example, a 1500x1000 bitmap on
                                        // 842x595 gives min(794/1500, 547/1000) = 0.529, so it is
                                        // drawn 794x529 at left 24, top 33.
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
                    // Word and text inputs are recognised by name suffix or MIME type. This runs
                    // after the image check, so image types never reach it.
                    if (name.endsWith(".docx", true) || name.endsWith(".doc", true) ||
                        mimeType.contains("wordprocessingml", true) || mimeType.contains("msword", true) ||
                        mimeType.startsWith("text/") || name.endsWith(".txt", true)
                    ) {
                        val converted = File.createTempFile("docx_merge_", ".pdf", context.cacheDir)
                        try {
                            val uri = Uri.parse(uriString)
                            // The conversion goes through a temporary PDF in the cache directory.
                            // A false result adds no pages, and the temporary file is deleted in
                            // every case.
                            if (WordConverter.convertToPdf(context, uri, converted)) {
                                ParcelFileDescriptor.open(converted, 268435456).use { descriptor ->
                                    PdfRenderer(descriptor).use { renderer ->
                                        val pageCount = renderer.pageCount
                                        while (pageIndex < pageCount) {
                                            renderer.openPage(pageIndex).use { page ->
                                                // Render at 300 dpi.
                                                var bitmapWidth = (page.width * 4.1666665f).toInt()
                                                // The factor is 300 / 72 = 4.1666665, so a 595x842
                                                // page becomes a 2479x3508 bitmap. Sizes below 1 are
                                                // raised to 1, since a bitmap can't have a zero
                                                // dimension.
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
                                                    page.render(bitmap, null, null, 2)
                                                    // The output page keeps the source page size, and
                                                    // the 300 dpi bitmap is drawn scaled into it.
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
                        } finally {
                            converted.delete()
                        }
                        continue
                    }
                    // Anything else is read as a PDF, and a URI that yields no descriptor is
                    // skipped.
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
                // The file is written only after every input has been added, so a failure while
                // reading inputs leaves output untouched. The document is closed on every path.
                BufferedOutputStream(FileOutputStream(output), 8192).use { stream ->
                    document.writeTo(stream)
                }
            } finally {
                document.close()
            }
        }

        /** Renders every page of the picked PDFs to JPEG and writes them into one PDF; pages that fail are skipped. */
        @JvmStatic
        @Throws(IOException::class)
        suspend fun mergePdfs(context: Context, uris: List<String>, output: File) {
            if (uris.isEmpty()) {
                throw IOException("No PDFs to merge")
            }
            val pages = ArrayList<PageImage>()
            var skipped = 0
            for (uriString in uris) {
                // Unlike combineToPdf, a URI that can't be opened fails the whole merge.
                val descriptor = context.contentResolver.openFileDescriptor(Uri.parse(uriString), "r")
                    ?: throw IOException("The PDF could not be opened: $uriString")
                descriptor.use {
                    PdfRenderer(descriptor).use { renderer ->
                        val pageCount = renderer.pageCount
                        var pageIndex = 0
                        while (pageIndex < pageCount) {
                            // A page that fails to open or render is counted in skipped instead of
                            // aborting the merge.
                            val rendered = runCatching {
                                renderer.openPage(pageIndex).use { page ->
                                    // Render at 200 dpi.
                                    var bitmapWidth = (page.width * 2.7777777f).toInt()
                                    // The factor is 200 / 72 = 2.7777777, so a 595x842 page
                                    // becomes 1652x2338.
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
                                        // Every page is held in memory as quality-92 JPEG bytes
                                        // until all inputs are read. Only the compressed bytes
                                        // outlive the bitmap.
                                        val bytes = ByteArrayOutputStream().use { stream ->
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 92, stream)
                                            stream.toByteArray()
                                        }
                                        val width = bitmap.width
                                        val height = bitmap.height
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
            // This throws only when not a single page rendered, and the message carries the
            // skipped count.
            if (pages.isEmpty()) {
                throw IOException("No page of the picked PDFs could be rendered (skipped $skipped)")
            }
            // Rendering runs on the caller's dispatcher; decoding and writing the output move to
            // Dispatchers.IO.
            withContext(Dispatchers.IO) {
                val document = PdfDocument()
                try {
                    var pageNumber = 1
                    for (image in pages) {
                        // A page whose bytes don't decode is dropped without being counted and
                        // without taking a page number.
                        val bitmap = BitmapFactory.decodeByteArray(image.bytes, 0, image.bytes.size) ?: continue
                        try {
                            val pageWidth = if (image.landscape) 842 else 595
                            val pageHeight = if (image.landscape) 595 else 842
                            val page = document.startPage(
                                PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create(),
                            )
                            // The page is fitted with no margin. 1652x2338 on 595x842 gives
                            // min(0.3602, 0.3601) ≈ 0.36, which fills the page.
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
                            pageNumber++
                        } finally {
                            bitmap.recycle()
                        }
                    }
                    BufferedOutputStream(FileOutputStream(output), 8192).use { stream ->
                        document.writeTo(stream)
                    }
                } finally {
                    document.close()
                }
            }
        }

        @JvmStatic
        fun toEntity(job: PrintJob): PrintJobEntity {
            val status = job.status
            val createdAt = job.createdAt
            val id = job.id
            val documentName = job.documentName
            val sizeBytes = job.sizeBytes
            val pageCount = job.pageCount
            val startedAt = job.startedAt
            val completedAt = job.completedAt
            // This is a field-for-field copy, and toPrintJob is its exact inverse.
            return PrintJobEntity(id, documentName, sizeBytes, pageCount, status, createdAt, startedAt, completedAt)
        }

        @JvmStatic
        fun toPrintJob(entity: PrintJobEntity): PrintJob {
            val id = entity.id
            val startedAt = entity.startedAt
            val completedAt = entity.completedAt
            val documentName = entity.documentName
            val sizeBytes = entity.sizeBytes
            val pageCount = entity.pageCount
            val status = entity.status
            val createdAt = entity.createdAt
            return PrintJob(id, documentName, sizeBytes, pageCount, status, createdAt, startedAt, completedAt)
        }
    }
}
