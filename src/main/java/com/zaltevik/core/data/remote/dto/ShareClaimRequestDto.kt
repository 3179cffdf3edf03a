/*
 * Serializable share-claim request body; printerId may be omitted and defaults to null.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ShareClaimRequestDto(val printerId: String? = null)
