package app.chat.bot

/** The bot's answer to one message; matchedTopicId is null when no FAQ topic matched. */
data class BotReply(
    val text: String,
    val suggestions: List<String>,
    val showHelpfulButtons: Boolean,
    val matchedTopicId: String?,
)
