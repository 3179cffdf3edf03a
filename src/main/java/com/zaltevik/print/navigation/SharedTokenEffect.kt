/*
 * Marks an opened share token handled once the session is signed in; the effect reruns when either
 * key changes.
 */
package com.zaltevik.print.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun SharedTokenEffect(
  openedToken: String?,
  viewModel: AppViewModel,
  session: SessionState,
) {
  LaunchedEffect(openedToken, session) {
    if (session != SessionState.SignedIn) return@LaunchedEffect
    openedToken?.let { viewModel.markShareHandled(it) }
  }
}
