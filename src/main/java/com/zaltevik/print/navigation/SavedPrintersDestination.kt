/*
 * Shows saved printers. Back pops the stack whatever the result, and finding a printer passes
 * printers/nearby to switchTab rather than pushing it with navigate.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import settings.SavedPrintersScreen

class SavedPrintersDestination(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        SavedPrintersScreen(
            onBackClick = {
                navController.popBackStack()
            },
            onFindPrinter = {
                switchTab(navController, "printers/nearby")
            }
        )
    }
}
