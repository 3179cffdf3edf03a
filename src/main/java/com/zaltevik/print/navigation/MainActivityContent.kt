package com.zaltevik.print.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

/**
 * The app's navigation graph. The start destination follows the first known states: setup while
 * it is required, then home when signed in, otherwise login. Each route is bound to its
 * destination binder in this package.
 */
@Composable
fun MainActivityContent(
    appViewModel: AppViewModel,
    navController: NavHostController,
    sharedDocumentState: SharedDocumentState,
) {
    val session by appViewModel.sessionState.collectAsStateWithLifecycle()
    val setup by appViewModel.setupState.collectAsStateWithLifecycle()
    val clipboardShareToken by appViewModel.clipboardShareToken.collectAsStateWithLifecycle()

    // The splash screen stays up until both states are known, so nothing is drawn before then.
    if (session == SessionState.Restoring || setup == SetupState.Unknown) return

    // Fixed once the states are known; later changes navigate instead of rebuilding the graph.
    val startDestination = remember {
        when {
            setup == SetupState.Required -> "setup"
            session == SessionState.SignedIn -> "home"
            else -> "login"
        }
    }

    // Session expiry sends the user to login and clears the back stack.
    LaunchedEffect(navController) {
        appViewModel.sessionExpired.collect(LoginNavCollector(navController))
    }

    // A share link found in the clipboard opens once signed in and set up.
    ShareOpenEffect(appViewModel, navController, clipboardShareToken, session, setup)

    // A document shared into the app opens on the print screen once it is ready.
    LaunchedEffect(sharedDocumentState) {
        val ready = sharedDocumentState as? SharedDocumentState.Ready ?: return@LaunchedEffect
        appViewModel.consumeSharedDocument()
        navController.navigate("print/${ready.documentId}")
    }

    ZaltevikNavHost(navController, appViewModel, startDestination, session)
}
