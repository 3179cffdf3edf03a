package app.models

/** Paper sizes, in micrometres (25400 per inch), with their IPP media names. */
enum class PaperSize(val widthPoints: Int, val heightPoints: Int, private val media: String) {
    A4(210_000, 297_000, "iso_a4_210x297mm"),
    LETTER(215_900, 279_400, "na_letter_8.5x11in"),
    LEGAL(215_900, 355_600, "na_legal_8.5x14in");

    /** The IPP `media` keyword. */
    fun mediaName(): String = media
}
