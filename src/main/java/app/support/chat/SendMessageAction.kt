/*
 * Sends one text through the repository, then clears the typing flag. On failure it also stores
 * the exception message as the error, or a fixed fallback text when that message is null.
 */
package app.support.chat

import kotlinx.coroutines.flow.update

public class SendMessageAction internal constructor(
  private val vm: SupportBotViewModel,
  private val s: String,
) {
  public suspend fun run() {
    val result = vm.repository.sendMessage(s)
    if (result.isFailure) {
      val errorMessage = result.exceptionOrNull()?.message ?: "Failed to send message"
      vm.mutableState.update { state ->
        state.copy(
          isBotTyping = false,
          error = errorMessage,
        )
      }
    } else {
      vm.mutableState.update { state -> state.copy(isBotTyping = false) }
    }
  }
}
