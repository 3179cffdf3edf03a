/*
 * Holds the support chat state and, from init, collects repository messages into it for the view
 * model's lifetime. Each accepted send is launched on viewModelScope as a SendMessageAction, which
 * resets the typing flag once the repository call returns.
 */
package app.support.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.bot.ChatKeywords
import app.chat.ChatStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

public class SupportBotViewModel(
  public val repository: ChatStore,
) : ViewModel() {
  public val mutableState : MutableStateFlow<SupportBotUiState> = MutableStateFlow(SupportBotUiState(emptyList(), false, "", null, ChatKeywords.defaultSuggestions))

  public val uiState : StateFlow<SupportBotUiState> = mutableState.asStateFlow()

  init {
    viewModelScope.launch { CollectMessagesAction(this@SupportBotViewModel).run() }
  }

  public fun sendMessage(input: String? = null) {
    val s = (input ?: uiState.value.inputText).trim()
    // The typing flag works as a busy lock: a second send is dropped until SendMessageAction
    // clears it. Input is trimmed first, so "  " counts as blank.
    if (s.isNotBlank() && !uiState.value.isBotTyping) {
      mutableState.update { state ->
        state.copy(
          isBotTyping = true,
          inputText = "",
          error = null,
        )
      }
      viewModelScope.launch { SendMessageAction(this@SupportBotViewModel, s).run() }
    }
  }
}
