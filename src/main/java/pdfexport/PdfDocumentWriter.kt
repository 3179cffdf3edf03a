/*
 * Writes the decoded JPEGs into a PDF 1.4 file with one page per image. Each object's start offset
 * is recorded from the counting stream for the cross-reference table. Object 1 is the catalog and
 * object 2 the page tree. Each image adds a page, an image XObject and a content stream as three
 * consecutive numbers starting at 3. The offsets list must grow in object-number order, because
 * the xref rows are written in list order.
 */
package pdfexport

import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.File
import java.io.IOException
import java.util.Locale

class PdfDocumentWriter(
    private val images: List<PreparedImage>,
    private val outputFile: File
) {
    @Throws(IOException::class)
    fun write() {
        // Throws before the output file is opened, so nothing is created or truncated.
        if (images.isEmpty()) {
            throw IOException("No pages to write")
        }
        val imageCount = images.size
        val fos = FileOutputStream(outputFile)
        val bufferedOut = BufferedOutputStream(fos, 131072)
        val out = CountingOutputStream(bufferedOut)
        try {
            out.writeString("%PDF-1.4\n")
            // Comment line with high-bit bytes so readers treat the file as binary
            out.write(byteArrayOf(0x25, 0xE2.toByte(), 0xE3.toByte(), 0xCF.toByte(), 0xD3.toByte(), '\n'.code.toByte()))
            
            val offsets = mutableListOf<Long>()
            // Three objects per image; the catalog and page tree add two more.
            val totalObjects = imageCount * 3

            offsets.add(out.bytesWritten)
            out.writeString("1 0 obj\n<<\n  /Type /Catalog\n  /Pages 2 0 R\n>>\nendobj\n")
            
            offsets.add(out.bytesWritten)
            // Page objects are 3, 6, 9 and so on; two images give [ 3 0 R 6 0 R ].
            val pageRefs = (0 until imageCount).joinToString(" ") { i -> "${3 + i * 3} 0 R" }
            out.writeString("2 0 obj\n<<\n  /Type /Pages\n  /Kids [ $pageRefs ]\n  /Count $imageCount\n>>\nendobj\n")
            
            images.forEachIndexed { i, img ->
                val n = i + 1
                val pageObjNum = 3 + i * 3
                val imgObjNum = 4 + i * 3
                val contentObjNum = 5 + i * 3
                val pageW = if (img.landscape) 842f else 595f
                val pageH = if (img.landscape) 595f else 842f
                val margin = 24f
                val availW = pageW - margin * 2f
                val availH = pageH - margin * 2f
                // The image is fitted inside 24-point margins without distortion. Example:
                // 2000x1500 on a 842x595 page gives min(794/2000, 547/1500) = 0.3647, so it is
                // drawn at about 729x547 with x ≈ 56.3 and y = 24.
                val scale = Math.min(
                    availW / img.widthPx.toFloat(),
                    availH / img.heightPx.toFloat()
                )
                val imgW = img.widthPx.toFloat() * scale
                val imgH = img.heightPx.toFloat() * scale
                val x = (pageW - imgW) / 2f
                val y = (pageH - imgH) / 2f
                
                offsets.add(out.bytesWritten)
                // Locale.US forces a dot as the decimal separator; a comma would break PDF number
                // syntax.
                out.writeString("$pageObjNum 0 obj\n<<\n" +
                    "  /Type /Page\n" +
                    "  /Parent 2 0 R\n" +
                    "  /MediaBox [ 0 0 ${String.format(Locale.US, "%.2f", pageW)} ${String.format(Locale.US, "%.2f", pageH)} ]\n" +
                    "  /Resources <<\n" +
                    "    /ProcSet [ /PDF /Text /ImageC ]\n" +
                    "    /XObject << /Im$n $imgObjNum 0 R >>\n" +
                    "  >>\n" +
                    "  /Contents $contentObjNum 0 R\n" +
                    ">>\nendobj\n")
                    
                offsets.add(out.bytesWritten)
                // DCTDecode lets the JPEG bytes go in unchanged, and Length must equal the exact
                // count written next.
                out.writeString("$imgObjNum 0 obj\n<<\n" +
                    "  /Type /XObject\n" +
                    "  /Subtype /Image\n" +
                    "  /Width ${img.widthPx}\n" +
                    "  /Height ${img.heightPx}\n" +
                    "  /ColorSpace /DeviceRGB\n" +
                    "  /BitsPerComponent 8\n" +
                    "  /Filter /DCTDecode\n" +
                    "  /Length ${img.jpegBytes.size}\n" +
                    ">>\nstream\n")
                out.write(img.jpegBytes)
                out.writeString("\nendstream\nendobj\n")
                
                // The cm matrix stretches the unit image square to imgW by imgH and moves it to
                // (x, y); q and Q keep that change local.
                val content = String.format(Locale.US,
                    "q\n%.2f 0 0 %.2f %.2f %.2f cm\n/Im%d Do\nQ\n",
                    imgW, imgH, x, y, n
                ).toByteArray(Charsets.UTF_8)
                    
                offsets.add(out.bytesWritten)
                // Length is the byte size of the encoded content, which already ends in a newline
                // before endstream.
                out.writeString("$contentObjNum 0 obj\n<<\n  /Length ${content.size}\n>>\nstream\n")
                out.write(content)
                out.writeString("endstream\nendobj\n")
            }
            
            val xrefOffset = out.bytesWritten
            out.writeString("xref\n")
            // Entry 0 plus objects 1 through totalObjects + 2.
            out.writeString("0 ${totalObjects + 3}\n")
            // Free-list head with generation 65535; every xref row is exactly 20 bytes, including
            // the space and newline.
            out.writeString("0000000000 65535 f \n")
            
            for (off in offsets) {
                out.writeString(String.format(Locale.US, "%010d 00000 n \n", off))
            }
            
            // startxref points back at the offset captured just before "xref" was written.
            out.writeString("trailer\n<<\n  /Size ${totalObjects + 3}\n  /Root 1 0 R\n>>\nstartxref\n$xrefOffset\n%%EOF\n")
            out.flush()
        } finally {
            // Closing the counting stream also flushes and closes the buffered and file streams
            // beneath it.
            out.close()
        }
    }
}
