package app.pdf

import app.models.PrintOptions

/** The raster encodings [PdfJpegConverter.encode] writes. */
enum class OutputFormat { PWG, URF }

/**
 * Colour space of an encoded raster: its PWG `cupsColorSpace` [code], bits per pixel, colour
 * count and raster-type [keyword]. [pack] turns one row of ARGB pixels into raster bytes.
 */
enum class ColorSpace2(val code: Int, val bitsPerPixel: Int, val numColors: Int, val keyword: String) {
    SGRAY(18, 8, 1, "sgray_8"),
    SRGB(19, 24, 3, "srgb_8");

    fun pack(argb: IntArray, width: Int, row: ByteArray) {
        for (i in 0 until width) {
            val pixel = argb[i]
            val r = pixel shr 16 and 0xff
            val g = pixel shr 8 and 0xff
            val b = pixel and 0xff
            if (this == SGRAY) {
                // Luma from the ITU-R BT.601 weights.
                row[i] = ((r * 299 + g * 587 + b * 114) / 1000).toByte()
            } else {
                row[i * 3] = r.toByte()
                row[i * 3 + 1] = g.toByte()
                row[i * 3 + 2] = b.toByte()
            }
        }
    }
}

/** Byte layout of one raster pixel. */
class PixelLayout(val bytesPerPixel: Int) {
    /** How many pixels from [x] on repeat the pixel at [x], counting it. */
    fun runLength(row: ByteArray, x: Int, width: Int): Int {
        var end = x + 1
        while (end < width && samePixel(row, x, end)) end++
        return end - x
    }

    private fun samePixel(row: ByteArray, a: Int, b: Int): Boolean {
        for (i in 0 until bytesPerPixel) {
            if (row[a * bytesPerPixel + i] != row[b * bytesPerPixel + i]) return false
        }
        return true
    }

    companion object {
        fun of(colorSpace: ColorSpace2) = PixelLayout(colorSpace.bitsPerPixel / 8)
    }
}

/** The printer's `urf-supported` keywords, which say which colour spaces it takes. */
class PrinterCapabilities(val urfSupported: List<String>) {
    /** True unless the printer declared URF colour spaces and none of them is sRGB. */
    val allowsColor: Boolean
        get() = urfSupported.isEmpty() || urfSupported.any { it.startsWith("SRGB", ignoreCase = true) }

    /** sRGB for a colour job the printer can take in colour, else grey. */
    fun colorSpaceFor(options: PrintOptions): ColorSpace2 =
        if (options.color && allowsColor) ColorSpace2.SRGB else ColorSpace2.SGRAY
}

/** A growable byte buffer: [size] bytes of [bytes] are in use. */
class ByteSink(var bytes: ByteArray) {
    var size = 0

    fun ensureCapacity(extra: Int) {
        if (size + extra > bytes.size) bytes = bytes.copyOf(maxOf(bytes.size * 2, size + extra))
    }

    fun writeByte(value: Int) {
        ensureCapacity(1)
        bytes[size++] = value.toByte()
    }
}
