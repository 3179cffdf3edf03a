/*
 * Fetches saved documents from the API that documentApi.get() returns.
 */
package app.printing

suspend fun DocumentStore.fetchApiSuspend() = this.documentApi.get().getSavedDocuments()
