/*
 * Holds one UserProfile as an AppScreen; equals, hashCode and toString all use only that profile,
 * so instances with equal profiles are equal.
 */
package account.ui

import app.models.UserProfile

class ReadyProfileState(
    val profile: UserProfile,
) : AppScreen {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ReadyProfileState) return false
		if (profile != other.profile) return false
		return true
	}

	override fun hashCode(): Int {
		return profile.hashCode()
	}

	override fun toString(): String {
        return "Ready(profile=" + profile + ")"
    }
}
