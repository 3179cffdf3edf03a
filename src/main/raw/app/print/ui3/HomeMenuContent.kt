/*
 * Holds ten click callbacks and exposes two invoke operators that use them. The plain invoke
 * renders HomeScreen in a scrolling column padded by the scaffold's insets. The LazyItemScope
 * extension builds a labelled, coloured menu entry per callback and hands the list to MenuEntries.
 * Because both paths share the same stored lambdas, an action opened from the home body and from
 * the menu runs the same code.
 */
package app.print.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Assignment
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.StarOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.home.HomeScreen
import app.print.ui2.allInclusiveIcon
import app.print.ui2.descriptionIcon
import app.print.ui2.locationOnIcon
import app.print.ui2.notificationsIcon
import app.print.ui2.offersDealsIcon
import app.print3.MenuEntries
import app.ui2.accountBalanceWalletIcon
import app.ui2.issueIcon

// Home screen body (scaffold content) and the menu item list, sharing the same click handlers.
class HomeMenuContent(
    val walletClick: () -> Unit,
    val ordersClick: () -> Unit,
    val findPrintersClick: () -> Unit,
    val savedFilesClick: () -> Unit,
    val issuesClick: () -> Unit,
    val ratingsClick: () -> Unit,
    val helpClick: () -> Unit,
    val offersClick: () -> Unit,
    val referClick: () -> Unit,
    val notificationsClick: () -> Unit
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Scaffold padding is applied before verticalScroll, so it shrinks the viewport and stays
        // fixed on screen, while the 16dp padding after it becomes part of the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            // The callbacks are passed by position and all have type () -> Unit, so this order
            // must match HomeScreen's parameters; a swap would compile and silently wire the wrong
            // action.
            HomeScreen(
                walletClick,
                ordersClick,
                findPrintersClick,
                savedFilesClick,
                issuesClick,
                ratingsClick,
                helpClick,
                offersClick,
                referClick,
                notificationsClick
            )
        }
    }

    /**
     * As a member extension, this can be called only where both a HomeMenuContent and a
     * LazyItemScope are receivers, for example with(content) { invoke() } inside an item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // The list is rebuilt on each recomposition, and its order sets the order of the ten
        // entries passed on.
        val entries = listOf(
            MenuEntry("Wallet", accountBalanceWalletIcon,
                Color(0xFF0066FF), walletClick),
            MenuEntry("My Orders", Icons.AutoMirrored.Filled.Assignment,
                Color(0xFF7C3AED), ordersClick),
            MenuEntry("Find Printers", locationOnIcon,
                Color(0xFF0D9488), findPrintersClick),
            MenuEntry("Saved Files", descriptionIcon,
                Color(0xFF0284C7), savedFilesClick),
            MenuEntry("My Issues", issueIcon,
                Color(0xFFEA580C), issuesClick),
            MenuEntry("Ratings", Icons.Filled.StarOutline,
                Color(0xFFF59E0B), ratingsClick),
            MenuEntry("Help & Support", Icons.Filled.Headphones,
                Color(0xFF16A34A), helpClick),
            MenuEntry("Offers & Deals", offersDealsIcon,
                Color(0xFF0D9488), offersClick),
            MenuEntry("Refer & Earn", allInclusiveIcon,
                Color(0xFF8B5CF6), referClick),
            MenuEntry("Notifications", notificationsIcon,
                Color(0xFF0284C7), notificationsClick)
        )
        // All entries go to MenuEntries in one call, so they render within the single lazy item
        // that invoked this.
        MenuEntries(entries, null)
    }
}
