/*
 * Renders the assistant chat from SupportBotViewModel's uiState: a top bar with a clear action,
 * the message list and an input bar. Typed text goes straight into the view model's mutableState.
 * The send button and the suggestion chips both call sendMessage, and the replies that come back
 * through uiState redraw the list. Before the first message the list shows a welcome block,
 * starter suggestions and a human-support notice in place of messages.
 */
package app.assistant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.chat.model.ChatMessage
import app.chat.model.Sender
import app.support.chat.ResetStateAction
import app.support.chat.SupportBotViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The assistant chatbot (route `support/chatbot`): offline FAQ answers with quick replies. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatScreen(
    onBack: () -> Unit,
    modifier: Modifier? = null,
    viewModel: SupportBotViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    val snackbarHostState = remember { SnackbarHostState() }
    val listState = rememberLazyListState()
    // A pending error is shown once, then cleared.
    LaunchedEffect(state.error) { ReviewDraftSaver(uiState, snackbarHostState, viewModel).save() }
    // New messages scroll the list to its end.
    LaunchedEffect(state.messages.size, state.isBotTyping) {
        // The welcome items are only emitted while messages is empty, so here the messages fill
        // indices 0 to size − 1 and index messages.size is the typing bubble's slot. With 3
        // messages and the bot typing, the list scrolls to index 3, the "…" bubble.
        if (state.messages.isNotEmpty()) listState.animateScrollToItem(state.messages.size)
    }
    Scaffold(
        modifier = (modifier ?: Modifier).imePadding(),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        topBar = {
            Column {
                TopAppBar(
                    title = { AssistantChatContent.headerTitle() },
                    navigationIcon = { IconButton(onClick = onBack) { AssistantChatContent.backIcon() } },
                    actions = {
                        IconButton(onClick = { viewModel.viewModelScope.launch { ResetStateAction(viewModel).run() } }, enabled = state.messages.isNotEmpty()) {
                            AssistantChatContent.clearChatIcon()
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background),
                )
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.6f))
            }
        },
        bottomBar = {
            Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = state.inputText,
                    onValueChange = { text -> viewModel.mutableState.update { it.copy(inputText = text) } },
                    modifier = Modifier.weight(1f),
                    placeholder = { AssistantChatContent.inputPlaceholder() },
                    maxLines = 4,
                    shape = RoundedCornerShape(24.dp),
                )
                // Enabled only for non-blank input and while the bot isn't typing, so a second
                // message can't go out before the reply arrives.
                IconButton(onClick = { viewModel.sendMessage() }, enabled = state.inputText.isNotBlank() && !state.isBotTyping) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send", tint = MaterialTheme.colorScheme.primary)
                }
            }
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            state = listState,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // These three items show only on an empty conversation and vanish with the first
            // message.
            if (state.messages.isEmpty()) {
                item { AssistantChatContent.welcomeContent() }
                item { Suggestions(state.suggestions) { viewModel.sendMessage(it) } }
                item { AssistantChatContent.humanSupportNotice() }
            }
            // Keyed by message id, so bubbles keep their identity as the list grows. LazyColumn
            // requires keys to be unique.
            items(state.messages, key = { it.id }) { message -> MessageItem(message) { viewModel.sendMessage(it) } }
            if (state.isBotTyping) {
                // The typing indicator is a bot-side bubble holding an ellipsis.
                item { Bubble(fromUser = false) { Text("\u2026") } }
            }
        }
    }
}

/** One chat bubble; a bot message carries its quick replies under it. */
@Composable
internal fun MessageItem(message: ChatMessage, onSuggestion: (String) -> Unit) {
    // User messages align to the end and bot messages to the start. Quick replies show only under
    // bot messages that have any.
    val fromUser = message.sender == Sender.USER
    Column(Modifier.fillMaxWidth(), horizontalAlignment = if (fromUser) Alignment.End else Alignment.Start) {
        Bubble(fromUser) { Text(message.text) }
        if (!fromUser && message.suggestions.isNotEmpty()) Suggestions(message.suggestions, onSuggestion)
    }
}

@Composable
private fun Bubble(fromUser: Boolean, content: @Composable () -> Unit) {
    // The bubble is capped at 300 dp wide and aligned to its side; user bubbles use primary
    // colours and bot bubbles surfaceVariant.
    Box(Modifier.fillMaxWidth(), contentAlignment = if (fromUser) Alignment.CenterEnd else Alignment.CenterStart) {
        Surface(
            modifier = Modifier.widthIn(max = 300.dp),
            shape = RoundedCornerShape(18.dp),
            color = if (fromUser) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
            contentColor = if (fromUser) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
        ) {
            Box(Modifier.padding(horizontal = 14.dp, vertical = 10.dp)) { content() }
        }
    }
}

/**
 * FlowRow wraps chips onto new lines when they overflow the width. Each chip passes its own text
 * to onClick.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Suggestions(suggestions: List<String>, onClick: (String) -> Unit) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (suggestion in suggestions) {
            SuggestionChip(onClick = { onClick(suggestion) }, label = { Text(suggestion) })
        }
    }
}
