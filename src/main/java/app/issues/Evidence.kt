/*
 * Pairs an evidence uri with its upload status and nullable attachment id.
 */
package app.issues

data class Evidence(
  val uri: String,
  val state: UploadStatus,
  val attachmentId: String?,
)
