package about

import account.ui.AboutContent
import account.ui.AccountScreens
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/**
 * The profile/about route: the app card, the updates row ([updateResult] is the outcome of the last manual
 * check, [checkingUpdate] is true while one runs), what the app does, legal and contact links.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreen(
    updateResult: String?,
    onBack: () -> Unit,
    onCheckForUpdates: () -> Unit,
    checkingUpdate: Boolean,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val navigator = remember { mutableStateOf<String?>(null) }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text("About") },
                navigationIcon = { IconButton(onClick = onBack) { AccountScreens.BackIcon() } },
            )
        },
        // Called, not passed: Compose can't call a class that implements a composable function type through that type.
        content = { padding -> AboutContent(checkingUpdate, updateResult.orEmpty(), onCheckForUpdates, navigator, context)(padding) },
    )
}
