/*
 * Stateless composable fragments for the printer screens, grouped in one internal object. Most are
 * extension functions on RowScope, so they can only be called inside a Row-based content lambda,
 * such as a button's, where they supply the icon and label. spacerItem extends LazyItemScope and
 * only works inside a lazy list item. textLabel needs no receiver. The functions share no state
 * and can be called in any order.
 */
package app.printer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.filled.Refresh

/**
 * Button contents and list items for the printer screens
 */
internal object PrinterActionComposables {
    
    /**
     * Directions button content
     */
    @Composable
    fun RowScope.directionsButton() {
        // The icon has a null contentDescription, which marks it as decorative; the "Directions"
        // text next to it carries the accessible label.
        Icon(
            Icons.Filled.Directions,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        // The 4dp gap between the 16dp icon and the label comes from this Spacer, because the
        // caller's Row arrangement is not controlled here.
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = "Directions",
            fontSize = 12.5.sp,
            fontWeight = FontWeight.Medium,
        )
    }
    
    /**
     * Spacer item for list
     */
    @Composable
    fun LazyItemScope.spacerItem() {
        // This item draws nothing and only adds a fixed 80dp of empty height wherever it sits in
        // the list.
        Spacer(modifier = Modifier.height(80.dp))
    }
    
    /**
     * Continue button content
     */
    @Composable
    fun RowScope.continueButton() {
        // Only a text label is given, so colour, size and weight come from whatever the enclosing
        // button provides.
        Text(text = "Continue to upload")
    }
    
    /**
     * Search again button content
     */
    @Composable
    fun RowScope.searchAgainButton() {
        Icon(
            Icons.Filled.Refresh,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = "Search Again",
            fontWeight = FontWeight.SemiBold
        )
    }
    
    /**
     * Grant button content
     */
    @Composable
    fun RowScope.grantButton() {
        // The colour is fixed to white rather than taken from the theme, so it stays white
        // whatever container colour the button uses.
        Text(
            text = "Grant",
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
    
    /**
     * Choose another button content
     */
    @Composable
    fun RowScope.chooseAnotherButton() {
        Text(text = "Choose another")
    }
    
    /**
     * Centered text label
     */
    @Composable
    fun textLabel(text: String) {
        // fillMaxWidth makes the text span its parent, which is what lets TextAlign.Center centre
        // it across the full width instead of inside its own bounds.
        Text(
            text = text,
            color = Color.White.copy(alpha = 0.85f),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
