package app.issues

/** Upload state of one evidence photo. */
enum class UploadStatus { UPLOADING, UPLOADED, FAILED }
