/*
 * Support chat screen state. Actions replace it through copy rather than changing fields in place.
 */
package app.support.chat

import app.chat.model.ChatMessage

public data class SupportBotUiState(
  public val messages: List<ChatMessage>,
  public val isBotTyping: Boolean,
  public val inputText: String,
  public val error: String?,
  public val suggestions: List<String>,
)
