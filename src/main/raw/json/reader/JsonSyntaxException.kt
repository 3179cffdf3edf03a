/*
 * Declares a ReaderException subtype that carries only a message.
 */
package json.reader

class JsonSyntaxException(message: String) : ReaderException(message)
