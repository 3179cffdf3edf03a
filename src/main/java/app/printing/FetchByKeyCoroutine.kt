/*
 * Suspending wrapper returning the repository API's shared-document content for a key and token.
 */
package app.printing

suspend fun fetchByKeyCoroutine(repository: ShareRepository, key: String, token: String) = repository.api.getSharedDocumentContent(key, token)
