/*
 * Calls getRewardCoupons with argument 0 on the state's api.
 */
package app.printing

suspend fun PrintSyncState.fetchStatusCoroutine() = api.getRewardCoupons(0)
