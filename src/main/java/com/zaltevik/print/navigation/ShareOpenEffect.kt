/*
 * Opens the share route for a token read from the clipboard, only when signed in with setup
 * complete, marking the token handled first.
 */
package com.zaltevik.print.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController

@Composable
internal fun ShareOpenEffect(
  viewModel: AppViewModel,
  navController: NavHostController,
  clipboardShareToken: String?,
  session: SessionState,
  setup: SetupState,
) {
  LaunchedEffect(clipboardShareToken, session, setup) {
    val t = clipboardShareToken ?: return@LaunchedEffect
    if (session != SessionState.SignedIn) return@LaunchedEffect
    if (setup != SetupState.Complete) return@LaunchedEffect
    viewModel.markShareHandled(t)
    navController.navigate("share/open/$t") {
      // Single top stops a duplicate share screen from stacking.
      launchSingleTop = true
    }
  }
}
