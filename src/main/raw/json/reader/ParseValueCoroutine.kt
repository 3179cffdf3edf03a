package json.reader

import kotlinx.serialization.json.JsonElement

// Reads the next element, choosing the reader by the peeked token class.
suspend fun DeepRecursiveScope<Unit, JsonElement>.parseValue(parent: ParserState): JsonElement {
    val reader = parent.reader
    // A code other than these four ends in reader.fail, and no element is returned.
    return when (reader.peek().toInt()) {
        1 -> parent.readBoolean(true)
        0 -> parent.readBoolean(false)
        6 -> with(parent) { readValueAsync() }
        8 -> parent.readNull()
        else -> reader.fail("Can't begin reading element, unexpected token")
    }
}
