/*
 * Draws a full-width row of evenly spaced tabs from TABS, each given equal weight. It reads the
 * current back stack entry from the passed State, so the row redraws when navigation changes, and
 * marks a tab selected when its route appears in the destination's hierarchy. A prominent tab
 * calls scanDocument and ignores selection; every other tab calls switchTab with its route.
 */
package com.zaltevik.print.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController

@Composable
internal fun TabBarContent(
    scanDocument: () -> Unit,
    navController: NavHostController,
    backStackEntry: State<NavBackStackEntry?>
) {
    // Reading value here makes this composable recompose on back stack changes; a null entry
    // leaves every tab unselected.
    val currentBackStackEntry = backStackEntry.value
    val currentDestination = currentBackStackEntry?.destination

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TABS.forEach { tab ->
            // A tab is selected when its route appears anywhere in the current destination's hierarchy
            val selected = currentDestination?.hierarchy?.any { it.route == tab.route } == true

            if (tab.isProminent) {
                ProminentScanTabItem(
                    label = tab.label,
                    onClick = { scanDocument() },
                    modifier = Modifier.weight(1f)
                )
            } else {
                TabItem(
                    tab = tab,
                    selected = selected,
                    onClick = { switchTab(navController, tab.route) },
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
