/*
 * Shows the setup screen and, on completion, replaces setup with home or login depending on the
 * session.
 */
package com.zaltevik.print.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zaltevik.print.setup.SetupScreen

@Composable
internal fun SetupRouteContent(
  session: SessionState,
  navController: NavHostController,
  viewModel: AppViewModel,
) {
  SetupScreen(
    onSetupComplete = {
      navController.navigate(if (session == SessionState.SignedIn) "home" else "login") {
        // The inclusive pop removes setup, so back cannot return to it.
        popUpTo("setup") {
          inclusive = true
        }
      }
      // A share opened before setup finished is shown once the user is signed in.
      if (session == SessionState.SignedIn) {
        val token = viewModel.consumePendingShareToken()
        // A null token means there is nothing to open, and home stays on top.
        if (token != null) {
          navController.navigate("share/open/$token")
        }
      }
    },
  )
}
