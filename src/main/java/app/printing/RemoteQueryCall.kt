/*
 * Requests reportable jobs from the api and returns the raw result.
 */
package app.printing

suspend fun ProfileRepository.RemoteQueryCall() = api.getReportableJobs()
