package app.models

data class SharedPrintRequest(
    val token        : String,
    val status       : PrintStatus,
    val usable       : Boolean,
    val senderName   : String,
    val documents    : ArrayList<StoredDocument>,
    val config       : SharePrintConfig,
    val expiresInMs  : Long,
)
