/*
 * Groups the user's profile and balance with separate loading flags, a profile error and earned
 * points.
 */
package app.print.ui3

import app.models.Balance
import app.models.UserProfile

data class UserSlice(
    val profile: UserProfile?,
    val balance: Balance?,
    val isProfileLoading: Boolean,
    val isBalanceLoading: Boolean,
    val profileError: String?,
    val earnedPoints: Int
) {
}
