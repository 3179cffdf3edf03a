/*
 * Builds a one-page PDF copy of an ID card from one or two photos, publishing progress through a
 * state flow. The init block seeds front and back from the image selection, then applies incoming
 * crops. buildAndUpload renders the PDF off the main thread through generatePdf, which places
 * frames and calls drawImage per photo, then sends the file's URI to fetchDocument and records the
 * id or the error. The cached file is deleted afterwards.
 */
package app.print3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.ApiService
import app.error.ApiSuccess
import app.error.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class IdCardViewModel(
    private val context: Context,
    private val localDocuments: ApiService,
    val selection: ImageSelection,
) : ViewModel() {
    /**
     * Only this class writes the state; screens read the read-only view in state.
     */
    private val _uiState = MutableStateFlow(IdCardUiState())
    val state: StateFlow<IdCardUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // The selection is read once; the first image becomes the front, the second the back,
            // and missing ones stay null.
            val photos = selection.selectedImages.value
            _uiState.update { it.copy(front = photos.getOrNull(0), back = photos.getOrNull(1)) }
            // collect never returns, so this coroutine runs as long as viewModelScope.
            selection.croppedImages.collect { cropped ->
                when (cropped.replaceIndex) {
                    // Crops tagged 100000 replace the front and 100001 the back, clearing any
                    // earlier error; other tags are ignored.
                    100000 -> _uiState.update { it.copy(front = cropped.uri, error = null) }
                    100001 -> _uiState.update { it.copy(back = cropped.uri, error = null) }
                }
            }
        }
    }

    /** Clears the photo chosen for [side]. */
    fun setOrientation(side: CardSide) = _uiState.update {
        when (side) {
            CardSide.FRONT -> it.copy(front = null)
            CardSide.BACK -> it.copy(back = null)
        }
    }

    fun buildAndUpload() {
        // Without a front photo nothing happens; the back is optional and only adds a second
        // frame.
        val front = state.value.front ?: return
        val back = state.value.back
        _uiState.update { it.copy(building = true, error = null) }

        viewModelScope.launch {
            // Any exception while drawing or writing, including the IOException from drawImage,
            // becomes null and shows the retry message.
            val pdf = withContext(Dispatchers.IO) {
                runCatching { generatePdf(front, back) }.getOrNull()
            }
            if (pdf == null) {
                _uiState.update { it.copy(building = false,
                    error = "Couldn't prepare the ID card copy. Try taking the photo again.") }
                return@launch
            }

            // The PDF is sent by its file URI; success stores the returned id, failure shows its
            // message, and any other result just ends building.
            when (val result = localDocuments.fetchDocument(pdf.toURI().toString())) {
                is ApiSuccess ->
                    _uiState.update {
                        it.copy(building = false, documentId = result.value.id)
                    }
                is Failure ->
                    _uiState.update {
                        it.copy(building = false, error = result.error.message)
                    }
                else -> _uiState.update { it.copy(building = false) }
            }

            // The cached PDF is deleted after every result of fetchDocument; a failed delete is
            // swallowed.
            withContext(Dispatchers.IO) {
                runCatching { pdf.delete() }
            }
        }
    }

    /**
     * Renders one A4 PDF page with the front photo in an ID-card-sized frame near the top and
     * the back photo in a second frame below it, each with a faint dashed cut-out border.
     * With only one photo selected, only the top frame is drawn.
     */
    private fun generatePdf(front: String, back: String?): File {
        val pageWidth = 595
        val pageHeight = 842

        val document = PdfDocument()
        try {
            val page = document.startPage(PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create())
            val canvas = page.canvas

            // Card-sized frames (85.6 × 54 mm in points), centred horizontally, 36 pt apart.
            val topHalf = RectF(176.17715f, 72f, 418.8228f, 225.07086f)
            // Starts 36 pt below the top frame's bottom edge (225.07 + 36 = 261.07) with the same
            // 153.07 pt height.
            val bottomHalf = RectF(176.17715f, 261.07086f, 418.8228f, 414.14172f)

            drawImage(canvas, front, topHalf)
            back?.let { drawImage(canvas, it, bottomHalf) }

            document.finishPage(page)

            val out = File(context.cacheDir, "ID card copy ${dateFormat.format(Date())}.pdf")
            FileOutputStream(out).use { document.writeTo(it) }
            return out
        } finally {
            document.close()
        }
    }

    /** Decodes [uri] center-cropped into [target], with a faint dashed cut-out border around it. */
    private fun drawImage(canvas: Canvas, uri: String, target: RectF) {
        val source = Uri.parse(uri)

        // Subsample big photos while decoding to keep memory bounded.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // This pass only fills outWidth and outHeight; they stay non-positive if the stream is
        // missing or not an image.
        context.contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        val longEdge = maxOf(bounds.outWidth, bounds.outHeight)
        // Doubles the sample while halving again still leaves a long edge of at least 1400 px: a
        // 4000 px edge gives 2 (2000 px), since 4000/4 = 1000 falls below.
        while (longEdge > 0 && longEdge / (sample * 2) >= 1400) sample *= 2

        val decodable = bounds.outWidth > 0 && bounds.outHeight > 0
        var bitmap = (if (decodable) context.contentResolver.openInputStream(source)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } else null) ?: throw IOException("could not decode $uri")

        // Portrait photos are turned to landscape to fit the card frame.
        if (bitmap.height > bitmap.width) {
            val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, android.graphics.Matrix().apply { postRotate(-90f) }, true)
            // createBitmap can return the source itself, which must not be recycled while still in
            // use.
            if (rotated !== bitmap) bitmap.recycle()
            bitmap = rotated
        }

        try {
            // The larger ratio makes the photo cover the whole frame and the clip trims the rest:
            // a 2000×1500 photo scales by 0.121 to 242.6×182 pt, losing about 14.5 pt top and
            // bottom.
            val scale = maxOf(target.width() / bitmap.width, target.height() / bitmap.height)
            val drawnWidth = bitmap.width * scale
            val drawnHeight = bitmap.height * scale
            val dest = RectF(
                target.centerX() - drawnWidth / 2, target.centerY() - drawnHeight / 2,
                target.centerX() + drawnWidth / 2, target.centerY() + drawnHeight / 2,
            )
            canvas.save()
            canvas.clipRect(target)
            canvas.drawBitmap(bitmap, null, dest, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
            canvas.restore()
        } finally {
            bitmap.recycle()
        }

        // Faint cut-out border, slightly larger than the photo.
        canvas.drawRoundRect(
            RectF(target.left - 2f, target.top - 2f, target.right + 2f, target.bottom + 2f),
            6f, 6f,
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = 0.6f
                color = Color.rgb(150, 150, 150)
                pathEffect = DashPathEffect(floatArrayOf(4f, 3f), 0f)
            },
        )
    }

    companion object {
        /**
         * File names carry day, abbreviated month, hour and minute in the device locale.
         */
        private val dateFormat = SimpleDateFormat("d MMM HH.mm", Locale.getDefault())
    }
}
