/*
 * Shows the personal info screen; its only wired action pops the back stack, and the entry is not
 * read.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import settings.PersonalInfoScreen

class PersonalInfoDestination(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // The popBackStack result is ignored, so back does nothing when there is nothing to pop.
        PersonalInfoScreen(
            onBackClick = {
                navController.popBackStack()
            }
        )
    }
}
