/*
 * Small stateless composables that make up the search screen: a header, the hint and icons of the
 * search field, a clear icon, a "SELECTED" badge, refresh and back icons, and a progress view
 * shown while searching. None of them takes parameters or holds state. Each one reads colours and
 * typography from MaterialTheme when it composes, so it follows whatever theme surrounds the
 * caller. Icons that act as controls get a contentDescription for accessibility, and purely
 * decorative ones pass null.
 */
package app.printer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search

/**
 * Composable functions for the search screen
 */
internal object SearchScreenComposables {
    
    /**
     * Text showing when location is unavailable
     */
    @Composable
    fun locationUnavailableText() {
        // MaterialTheme reads composition locals, so these values are only available during
        // composition and are captured once into locals here.
        val typography = MaterialTheme.typography
        val colors = MaterialTheme.colorScheme
        
        // copy keeps every other attribute of labelSmall and changes only the size, to 11sp.
        val locationTextStyle = typography.labelSmall.copy(
            fontSize = 11.sp
        )
        // The 0.7 alpha dims onSurfaceVariant so this status line sits visually below the main
        // content.
        val locationTextColor = colors.onSurfaceVariant.copy(alpha = 0.7f)
        
        Text(
            text = "Location unavailable",
            color = locationTextColor,
            style = locationTextStyle,
            modifier = Modifier.padding(horizontal = 7.dp, vertical = 3.dp)
        )
    }
    
    /**
     * Search field hint text
     */
    @Composable
    fun searchHint() {
        // The hint uses onSurfaceVariant at 0.8 alpha, a little stronger than the 0.7 used for the
        // location message.
        val hintTextColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f)
        Text(
            text = "Search printers by name or location",
            color = hintTextColor,
            fontSize = 14.sp
        )
    }
    
    /**
     * Search field leading icon
     */
    @Composable
    fun searchField() {
        val colors = MaterialTheme.colorScheme
        // The "Search" description gives screen readers a label even though the field shows only
        // this icon.
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = "Search",
            tint = colors.onSurfaceVariant,
            modifier = Modifier.size(20.dp)
        )
    }
    
    /**
     * Selected label text
     */
    @Composable
    fun selectedLabel() {
        // The style starts from labelSmall and is reduced to 10sp for a compact badge.
        val labelTextStyle = MaterialTheme.typography.labelSmall.copy(
            fontSize = 10.sp
        )
        // onPrimary is only readable on a primary-coloured background, and this Text draws none,
        // so the caller has to supply that background.
        val labelTextColor = MaterialTheme.colorScheme.onPrimary
        // The explicit fontWeight overrides the weight in labelTextStyle, so the badge is bold
        // whatever the theme's labelSmall defines.
        Text(
            text = "SELECTED",
            color = labelTextColor,
            style = labelTextStyle,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
        )
    }
    
    /**
     * Clear search icon
     */
    @Composable
    fun clearButton() {
        // No tint is given, so the icon uses the current LocalContentColor of its container.
        Icon(
            imageVector = Icons.Filled.Clear,
            contentDescription = "Clear",
            modifier = Modifier.size(18.dp)
        )
    }
    
    /**
     * Find printers section header
     */
    @Composable
    fun findPrintersSection() {
        val titleRowTextStyle = MaterialTheme.typography.titleLarge
        // The Column stacks the title and subtitle with no spacing between them.
        Column {
            Text(
                text = "Find Printers",
                fontWeight = FontWeight.SemiBold,
                style = titleRowTextStyle,
            )
            // The subtitle uses onSurfaceVariant and bodySmall to read as secondary to the
            // titleLarge title above it.
            Text(
                text = "Locate nearby Nimbus kiosks",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
    
    /**
     * Refresh icon
     */
    @Composable
    fun refreshButton() {
        // Unlike the other icons, this one is tinted with the primary colour and sized at 24dp.
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = "Refresh",
            tint = MaterialTheme.colorScheme.primary,
            modifier = Modifier.size(24.dp)
        )
    }
    
    /**
     * Back icon
     */
    @Composable
    fun backButton() {
        // The AutoMirrored variant flips the arrow in right-to-left layouts, so it still points
        // toward "back".
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back"
        )
    }
    
    /**
     * Icon centered in a box
     */
    @Composable
    fun searchIconButton() {
        // The Box has no size modifier and wraps the 28dp icon, so centring only has a visible
        // effect when the caller's constraints make the Box larger.
        Box(
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.size(28.dp)
            )
        }
    }

    /**
     * Progress indicator with a searching message
     */
    @Composable
    fun searchingText() {
        // The padding comes after fillMaxWidth, so the 36dp inset sits inside the full width;
        // spacedBy puts 14dp between the indicator and the text.
        Column(
            modifier = Modifier.fillMaxWidth().padding(36.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // No progress value is passed, so the indicator is indeterminate and keeps spinning
            // for as long as it is shown.
            CircularProgressIndicator(
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 3.dp,
                modifier = Modifier.size(36.dp)
            )
            Text(
                text = "Searching for nearby Nimbus printers…",
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}
