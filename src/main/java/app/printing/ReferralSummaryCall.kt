/*
 * Requests the referral summary from the api and returns it unmapped.
 */
package app.printing

suspend fun PrintAuthDeps.ReferralSummaryCall() = api.getReferralSummary()
