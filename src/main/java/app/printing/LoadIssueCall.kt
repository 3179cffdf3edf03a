/*
 * Passes issueId to the api's deletePrinter call and returns its result.
 */
package app.printing

suspend fun ProfileRepository.LoadIssueCall(issueId: String) = api.deletePrinter(issueId)
