/*
 * Emits the event into this interaction stream and releases the optional handle only after emit
 * returns.
 */
package app.ui

import coroutines.Handle
import interaction.InteractionEvent
import interaction.InteractionStream

private suspend fun InteractionStream.RemoveEntryAndNotify(key: InteractionEvent, onComplete: Handle?) {
    emit(key)
    onComplete?.release()
}
