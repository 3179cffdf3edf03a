/*
 * Sends the given multipart part to the profile photo upload endpoint.
 */
package app.printing

import okhttp3.MultipartBody

class UploadPrintFileAction(
    private val uploader: ProfileRepository,
    private val part: MultipartBody.Part,
) {
    suspend operator fun invoke() = uploader.api.uploadProfilePhoto(part)
}
