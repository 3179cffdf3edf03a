/*
 * Builds an IPP request message as bytes in a growing buffer. The constructor writes the fixed
 * header, writeOperationAttributes then opens the operation group and adds its four standard
 * attributes, further attribute writers append to it, and build closes the message with the end
 * tag. The groupStarted flag is shared state that only writeOperationAttributes sets, so attribute
 * writers fail until it has run. All numbers go out big-endian through writeShort and writeInt.
 */
package app.ipp

import java.io.ByteArrayOutputStream

class IppRequest(requestId: Int) {
    internal val buffer = ByteArrayOutputStream(256)
    /**
     * Set only by writeOperationAttributes; every attribute writer checks it before writing.
     */
    internal var groupStarted = false

    init {
        // protocol version 1.1
        buffer.write(0x01)
        buffer.write(0x01)
        // The constructor argument fills the two bytes after the version, and a fixed 1 fills the
        // next four.
        writeShort(requestId)
        writeInt(1)
    }

    /**
     * Writes text as the attribute name, then a 4-byte integer value; value 5 becomes 00 04 00 00
     * 00 05.
     */
    fun writeStringAttribute(value: Int, tag: Int, text: String) {
        check(groupStarted) { "an attribute was written before any group tag" }
        val bytes = text.toByteArray(Charsets.UTF_8)
        buffer.write(tag)
        writeShort(bytes.size)
        buffer.write(bytes)
        writeShort(4)
        writeInt(value)
    }

    fun writeAttribute(tag: Int, name: String, value: String) {
        check(groupStarted) { "an attribute was written before any group tag" }
        val nameBytes = name.toByteArray(Charsets.UTF_8)
        val valueBytes = value.toByteArray(Charsets.UTF_8)
        buffer.write(tag)
        writeShort(nameBytes.size)
        buffer.write(nameBytes)
        writeShort(valueBytes.size)
        buffer.write(valueBytes)
    }

    /**
     * A zero-length name, in IPP encoding, adds another value to the attribute written just
     * before.
     */
    fun addValue(value: String) {
        writeAttribute(TAG_KEYWORD, "", value)
    }

    companion object {
        private const val TAG_OPERATION_ATTRIBUTES = 0x01
        private const val TAG_END_OF_ATTRIBUTES = 0x03
        private const val TAG_NAME_WITHOUT_LANGUAGE = 0x42
        private const val TAG_KEYWORD = 0x44
        private const val TAG_URI = 0x45
        private const val TAG_CHARSET = 0x47
        private const val TAG_NATURAL_LANGUAGE = 0x48

        /**
         * Must run before any other attribute, because it writes the group tag and sets
         * groupStarted.
         */
        fun writeOperationAttributes(request: IppRequest, printerUri: String) {
            val b = request.buffer
            b.write(TAG_OPERATION_ATTRIBUTES)
            request.groupStarted = true
            request.writeAttribute(TAG_CHARSET, "attributes-charset", "utf-8")
            request.writeAttribute(TAG_NATURAL_LANGUAGE, "attributes-natural-language", "en")
            request.writeAttribute(TAG_URI, "printer-uri", printerUri)
            request.writeAttribute(TAG_NAME_WITHOUT_LANGUAGE, "requesting-user-name", "appuser")
        }
    }

    /**
     * Big-endian, so 1 becomes 00 00 00 01.
     */
    fun writeInt(value: Int) {
        buffer.write((value ushr 24) and 0xFF)
        buffer.write((value ushr 16) and 0xFF)
        buffer.write((value ushr 8) and 0xFF)
        buffer.write(value and 0xFF)
    }

    /**
     * Only the low 16 bits survive; a length of 300 becomes 01 2C.
     */
    fun writeShort(value: Int) {
        buffer.write((value ushr 8) and 0xFF)
        buffer.write(value and 0xFF)
    }

    /**
     * Appends the end tag, so nothing should be written after this call.
     */
    fun build(): ByteArray {
        buffer.write(TAG_END_OF_ATTRIBUTES)
        return buffer.toByteArray()
    }
}
