/*
 * Clears the conversation by setting the repository's mutable message list to empty.
 */
package app.support.chat

public class ResetStateAction internal constructor(
  private val vm: SupportBotViewModel,
) {
  public suspend fun run() {
    vm.repository.mutableMessages.value = emptyList()
  }
}
