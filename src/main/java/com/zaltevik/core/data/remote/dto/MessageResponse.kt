/*
 * Serializable payload carrying one optional message, left null when the field is absent.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MessageResponse(val message: String? = null)
