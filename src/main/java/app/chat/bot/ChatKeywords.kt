package app.chat.bot

/** Word lists for the offline FAQ matching in ChatStore. */
object ChatKeywords {
    /** Shown before the first message, and after a match whose topic has no suggestions of its own. */
    val defaultSuggestions: List<String> = listOf(
        "How do I print?",
        "What is my balance?",
        "My print failed",
        "Talk to a human",
    )

    /** Words dropped from a query before single-word keywords are matched. */
    val stopWords: Set<String> = setOf(
        "a", "an", "the", "is", "are", "am", "was", "were", "be", "do", "does", "did", "to", "of", "in",
        "on", "at", "for", "with", "and", "or", "it", "its", "me", "my", "we", "you", "your", "this",
        "that", "can", "could", "would", "should", "will", "please", "hi", "hello", "hey",
    )
}
