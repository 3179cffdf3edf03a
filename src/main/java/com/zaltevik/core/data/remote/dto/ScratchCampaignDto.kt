/*
 * Serializable campaign settings; absent fields decode as inactive, 15 minimum pages, 30 validity
 * days.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ScratchCampaignDto(
    val active: Boolean = false,
    val minPages: Int = 15,
    val cardValidityDays: Int = 30,
)
