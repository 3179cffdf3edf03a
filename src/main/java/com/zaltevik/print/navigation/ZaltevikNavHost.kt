package com.zaltevik.print.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DocumentScanner
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Print
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

/** Routes of the bottom-bar tabs (the prominent Scan tab has no destination of its own). */
internal val TAB_ROUTES = setOf("home", "printers/nearby", "orders", "profile")

/** The bottom-bar tabs in display order; the prominent Scan tab sits in the middle. */
internal val TABS: List<Tab>
    @Composable get() = listOf(
        Tab("home", "Home", rememberVectorPainter(Icons.Outlined.Home), rememberVectorPainter(Icons.Filled.Home)),
        Tab("printers/nearby", "Printers", rememberVectorPainter(Icons.Outlined.Print), rememberVectorPainter(Icons.Filled.Print)),
        Tab("scan", "Scan", rememberVectorPainter(Icons.Filled.DocumentScanner), rememberVectorPainter(Icons.Filled.DocumentScanner), isProminent = true),
        Tab("orders", "Orders", rememberVectorPainter(Icons.Outlined.Receipt), rememberVectorPainter(Icons.Filled.Receipt)),
        Tab("profile", "Profile", rememberVectorPainter(Icons.Outlined.Person), rememberVectorPainter(Icons.Filled.Person)),
    )

/**
 * Shows the tab at [route]: pops back to the graph's start destination (saving the tabs' state),
 * never stacks the same tab twice and restores the state the tab had when it was left.
 */
internal fun switchTab(navController: NavHostController, route: String) {
    navController.navigate(route) {
        popUpTo(navController.graph.findStartDestination().id) {
            saveState = true
        }
        launchSingleTop = true
        restoreState = true
    }
}

/** One tab of the bottom bar: its icon (filled when selected) over its label. */
@Composable
internal fun TabItem(
    tab: Tab,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
    Column(
        modifier = modifier.clickable(onClick = onClick).padding(vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Icon(
            painter = if (selected) tab.selectedIcon else tab.icon,
            contentDescription = tab.label,
            modifier = Modifier.size(24.dp),
            tint = color,
        )
        Text(
            text = tab.label,
            color = color,
            fontSize = 11.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
        )
    }
}

/** The raised Scan button in the middle of the bottom bar; it runs the scanner instead of navigating. */
@Composable
internal fun ProminentScanTabItem(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Surface(
            onClick = onClick,
            modifier = Modifier.size(48.dp),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.primary,
            shadowElevation = 4.dp,
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    imageVector = Icons.Filled.DocumentScanner,
                    contentDescription = label,
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.onPrimary,
                )
            }
        }
        Text(
            text = label,
            color = MaterialTheme.colorScheme.primary,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
