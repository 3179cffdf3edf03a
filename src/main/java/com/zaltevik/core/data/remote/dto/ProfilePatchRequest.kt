/*
 * Profile update body; name, phone and photoUrl each default to null when not given.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ProfilePatchRequest(
    val name: String? = null,
    val phone: String? = null,
    val photoUrl: String? = null,
)
