package app.printing

import app.models.StoredDocument

/** Looks a document up by [key], falling back to the id that [key] is an alias for. */
internal class AliasResolver(private val repository: DocumentStore, private val key: String) {
    suspend operator fun invoke(): StoredDocument? {
        // A direct id match wins. The alias is consulted only when there is no record for the key,
        // and only one hop is followed.
        val record = repository.documentDao.getById(key) ?: repository.aliases[key]?.let { repository.documentDao.getById(it) }
        // Null when neither lookup finds a record, or when the record cannot be converted.
        return record?.toStoredDocument()
    }
}
