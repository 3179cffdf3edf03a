package app.chat

import app.chat.bot.BotReply
import app.chat.bot.ChatKeywords
import app.chat.model.ChatMessage
import app.chat.model.DeliveryStatus
import app.chat.model.Sender
import app.models.FaqTopics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Chat store with offline FAQ matching.
 *
 * The matching works like this:
 * - Extract meaningful keywords (drop single characters and stop words)
 * - Score each topic by how many keywords match (multi-word phrases > single words)
 * - Require a minimum score of 2, otherwise fall back to a human-support reply
 */
class ChatStore(
    private val dispatcher: CoroutineDispatcher
) {

    val mutableMessages = MutableStateFlow<List<ChatMessage>>(emptyList())

    /** Exposed as StateFlow for Compose collection */
    val messageFlow: StateFlow<List<ChatMessage>> = mutableMessages.asStateFlow()

    // ------------------------------------------------------------------
    // Public API – send a user message and get bot reply
    // ------------------------------------------------------------------

    suspend fun sendMessage(text: String): Result<ChatMessage> = withContext(dispatcher) {
        // The stored and matched text is the trimmed input. A blank message fails before anything
        // is appended, so the flow never gets an empty user bubble.
        val cleanText = text.trim()
        if (cleanText.isBlank()) {
            return@withContext Result.failure(IllegalArgumentException("Message cannot be empty"))
        }

        // 1. Append user message
        mutableMessages.update { current ->
            val userMessage = ChatMessage(
                id = UUID.randomUUID().toString(),
                text = cleanText,
                sender = Sender.USER,
                timestamp = System.currentTimeMillis(),
                status = DeliveryStatus.SENT,
                suggestions = emptyList()
            )
            // update may run this lambda more than once under contention, so the message and its
            // UUID are built inside it and a retry does not reuse a stale list.
            current + userMessage
        }

        // 2. Short pause before the reply
        delay(550L)

        // 3. Match the text against the FAQ topics
        val botReply = matchTopicScored(cleanText)

        // 4. Create bot message
        val botMessage = ChatMessage(
            id = UUID.randomUUID().toString(),
            text = botReply.text,
            sender = Sender.BOT,
            timestamp = System.currentTimeMillis(),
            status = DeliveryStatus.SENT,
            suggestions = botReply.suggestions
        )

        mutableMessages.update { it + botMessage }
        Result.success(botMessage)
    }

    // ------------------------------------------------------------------
    // Offline FAQ matching
    // ------------------------------------------------------------------

    /**
     * Returns a reply + suggestions based on scored keyword matching.
     *
     * Algorithm:
     * 1. Normalize query: lowercase, trim
     * 2. Split on non-alphanumeric characters, drop single characters and stop words
     * 3. Score each FAQ topic: a contained multi-word keyword adds 3 per word,
     *    a matching single-word keyword adds 2, an exact question match adds 20
     * 4. If the best score is at least 2, answer that topic
     * 5. Otherwise reply with a pointer to human support
     */
    private fun matchTopicScored(query: String): BotReply {
        val suggestions = ChatKeywords.defaultSuggestions

        val lowerQuery = query.lowercase().trim()
        if (lowerQuery.isBlank()) return BotReply(
            text = "I don't have an answer for that one.\n\nFor anything I can't cover, visit printshop.example or email support@printshop.example — a person replies within 24 hours on working days.",
            suggestions = listOf(
                "Talk to a human",
                "Report a problem",
                "How do I print?"
            ),
            showHelpfulButtons = false,
            matchedTopicId = null
        )

        // Extract meaningful words (ignore stop words, single chars)
        val queryWords = lowerQuery
            .split(Regex("[^a-z0-9]+"))
            .filter { it.length > 1 && it !in ChatKeywords.stopWords }

        // Score every topic
        val scored = FaqTopics.topics.map { topic ->
            var score = 0

            for (keyword in topic.keywords) {
                if (keyword.contains(' ')) {
                    if (lowerQuery.contains(keyword)) {
                        // Phrases are matched against the whole lowercased query, not the split
                        // words, so punctuation between the words prevents a match. One space
                        // scores 3 + 3 = 6 and two spaces score 9.
                        score += 3 + (keyword.count { it == ' ' } * 3)
                    }
                } else {
                    for (word in queryWords) {
                        // Longer words also match by prefix ("refunding" -> "refund")
                        if (word == keyword || (word.length > 3 && word.startsWith(keyword))) {
                            score += 2
                            break
                        }
                    }
                }
            }

            // Exact question boost
            if (lowerQuery == topic.question.lowercase()) {
                // This applies only when the whole trimmed, lowercased query equals the topic
                // question.
                score += 20
            }

            topic to score
        }

        // Pick the top scoring topic
        val bestMatch = scored.maxByOrNull { it.second }?.takeIf { it.second >= 2 }?.first

        if (bestMatch != null) {
            val answer = bestMatch.answer
            // Suggestions whose lowercased text equals the matched topic id are removed
            // afterwards.
            val suggestionsList = when (bestMatch.id) {
                "failed_print"   -> listOf("How long does a refund take?", "Report a problem", "Where is my order?")
                "refund_time"  -> listOf("Report a problem", "Talk to a human")
                "how_to_print" -> listOf("What does printing cost?", "What is my balance?", "The printer won't connect")
                "top_up"       -> listOf("What does printing cost?", "How do refunds work?", "How do I add money?")
                "privacy"      -> listOf("Delete my account", "Talk to a human")
                "connection"   -> listOf("My print failed", "Report a problem")
                "issue"        -> listOf("How long does a refund take?", "Talk to a human")
                "referral"     -> listOf("Scratch cards?", "What is my balance?")
                "account"       -> listOf("What happens to my documents?", "Talk to a human")
                "pricing"       -> listOf("What is my balance?", "How do I print?")
                "scratch"       -> listOf("How does Refer & Earn work?", "What is my balance?")
                "order_status"  -> listOf("My print failed", "How do refunds work?")
                "points"        -> listOf("What does printing cost?", "How do refunds work?", "How do I add money?")
                "contact"         -> listOf("How do I print?", "What is my balance?")
                else -> suggestions.take(3)
            }.filterNot { it.lowercase() == bestMatch.id }
            return BotReply(
                text = answer,
                suggestions = suggestionsList,
                showHelpfulButtons = true,
                matchedTopicId = bestMatch.id
            )
        }

        // No clear match – defer to human support
        return BotReply(
            text = "I don't have an answer for that one.\n\nFor anything I can't cover, visit printshop.example or email support@printshop.example — a person replies within 24 hours on working days.",
            suggestions = listOf(
                "Talk to a human",
                "Report a problem",
                "How do I print?"
            ),
            showHelpfulButtons = false,
            matchedTopicId = null
        )
    }

    private companion object
}
