/*
 * Shows the printer scan screen for a shared document and maps its callbacks to navigation routes.
 */
package com.zaltevik.print.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import screens.ScanPrinterScreen

@Composable
internal fun PrinterRouteContent(
  entry: NavBackStackEntry,
  session: SessionState,
  viewModel: AppViewModel,
  navController: NavHostController,
) {
  val token = entry.arguments?.getString("token")
  // Session is a key too, so a token seen while signed out is marked handled once sign-in
  // finishes.
  LaunchedEffect(token, session) {
    if (session != SessionState.SignedIn) return@LaunchedEffect
    token?.let { viewModel.markShareHandled(it) }
  }
  // Back goes to the home tab when popBackStack finds nothing to pop.
  ScanPrinterScreen(
    onBack = { if (!navController.popBackStack()) switchTab(navController, "home") },
    onOpenSettings = { navController.navigate("profile/support") },
    onOpenPrintProgress = { id ->
      navController.navigate("print/progress/$id") {
        // Removes the share route so that back from progress skips this screen.
        popUpTo("share/open/{token}") {
          inclusive = true
        }
      }
    },
    onOpenScanner = { navController.navigate("printers/scan") },
  )
}
