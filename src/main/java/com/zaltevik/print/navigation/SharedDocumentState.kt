package com.zaltevik.print.navigation

/**
 * State of handling a document shared into the app.
 */
sealed interface SharedDocumentState {
    /** No shared document is being handled. */
    object Idle : SharedDocumentState

    /** A shared document is being prepared. */
    object Preparing : SharedDocumentState

    /** The shared document is ready; [documentId] identifies it. */
    data class Ready(val documentId: String) : SharedDocumentState

    /** Handling the shared document failed; [message] describes why. */
    data class Error(val message: String) : SharedDocumentState
}
