package app.chat.model

/** One bubble of the support chat; suggestions are the quick replies shown under a bot message. */
data class ChatMessage(
    val id: String,
    val text: String,
    val sender: Sender,
    val timestamp: Long,
    val status: DeliveryStatus,
    val suggestions: List<String>,
)

enum class Sender { USER, BOT }

enum class DeliveryStatus { SENT }
