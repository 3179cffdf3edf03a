package app.print3

import app.printing.DocumentStore
import kotlinx.coroutines.flow.update

/** Loads the stored document for the owner's id, or records an error when it is gone. */
class LoadDocumentAction(val owner: DocumentViewModel) {
  suspend fun invoke() {
    val document = (owner.localDocuments as DocumentStore).getDocument(owner.documentId)
    // If the document is missing, only the error is set and the other state fields, including any
    // earlier document, are kept.
    owner.state.update {
      if (document == null) it.copy(
        error = "That document is no longer on this phone. Upload it again."
      ) else it.copy(document = document)
    }
  }
}
