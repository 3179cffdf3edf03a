/*
 * Holds one tab-bar entry: route, label, plain and selected icons, and a prominent flag.
 */
package com.zaltevik.print.navigation

import androidx.compose.ui.graphics.painter.Painter

internal data class Tab(
    val route: String,
    val label: String,
    val icon: Painter,
    val selectedIcon: Painter,
    val isProminent: Boolean = false
)
