/*
 * Requests the issue list from the api, passing null as its only argument.
 */
package app.printing

suspend fun PhotoUploader.FetchIssuesCall() = api.getIssues(null)
