/*
 * Serializable response for a created share link; absent amounts and expiry decode as zero.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ShareLinkCreatedDto(
  val token: String,
  val url: String,
  val amountPoints: Int = 0,
  val amountPaise: Int = 0,
  val expiresInMs: Long = 0,
)
