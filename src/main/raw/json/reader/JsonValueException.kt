/*
 * Declares a ReaderException subtype whose two constructors both build from the message.
 */
package json.reader

class JsonValueException(message: String) : ReaderException(message) {
    constructor(message: String, code: Int) : this(message)
}
