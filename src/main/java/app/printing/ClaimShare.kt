/*
 * Claims a share link by id, passing the optional slug.
 */
package app.printing

import com.zaltevik.core.data.remote.dto.ShareClaimRequestDto

suspend fun ShareRepository.claimShare(shareId: String, slug: String?) =
    api.claimShareLink(shareId, ShareClaimRequestDto(slug))
