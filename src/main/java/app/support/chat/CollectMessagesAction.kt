/*
 * Copies each message list from the repository's messageFlow into view model state, suspending
 * while it collects.
 */
package app.support.chat

import kotlinx.coroutines.flow.update

public class CollectMessagesAction internal constructor(
  private val vm: SupportBotViewModel,
) {
  public suspend fun run() {
    vm.repository.messageFlow.collect { messages ->
      vm.mutableState.update { it.copy(messages = messages) }
    }
  }
}
