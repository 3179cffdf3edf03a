package com.zaltevik.print.navigation

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

// Sends the user back to login, clearing the whole graph from the back stack.
internal class LoginNavCollector(private val navController: NavHostController) : FlowCollector<Unit> {
  override suspend fun emit(value: Unit) {
    navController.navigate("login") {
      // Popping inclusively up to the graph's own id leaves login as the only entry, so back
      // exits.
      popUpTo(navController.graph.id) {
        inclusive = true
      }
    }
  }
}
