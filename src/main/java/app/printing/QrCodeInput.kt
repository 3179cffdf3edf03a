package app.printing

/**
 * What a scanned QR payload turned out to be; [PrinterRepository.resolvePrinter] resolves each
 * case. The other cases are [SelfContained] and [Unusable].
 */
sealed interface QrCodeInput

/** A 43-character printer token, resolved through the registry. */
data class SecureToken(val token: String) : QrCodeInput

/** A legacy "ZALTEVIK:v1:" sticker, sent to the server unchanged. */
data class LegacyEncryptedToken(val payload: String) : QrCodeInput

/** A bare printer code, looked up in the registry. */
data class RegistryCode(val code: String) : QrCodeInput

/** Why a payload is [Unusable]. */
enum class UnusableReason { EMPTY, NO_PRINTER_FIELDS, NOT_A_PRINTER_CODE }
