package json.reader

import app.scanner.ElementReadTracker
import kotlinx.serialization.descriptors.SerialDescriptor

class ElementPresenceChecker(descriptor: SerialDescriptor) {
    var present = false

    val decoder = ElementReadTracker(descriptor, ::readIfAbsent)

    // An absent element counts as present when it is required but nullable.
    private fun readIfAbsent(descriptor: SerialDescriptor, index: Int): Boolean {
        // present keeps only the latest result, since each call overwrites it.
        present = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
        return present
    }
}
