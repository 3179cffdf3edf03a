/*
 * Pairs a question with its answer, along with a list of keywords.
 */
package app.models

data class Topic(
    val id: String,
    val question: String,
    val keywords: List<String>,
    val answer: String,
)
