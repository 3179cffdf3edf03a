/*
 * Places the preparing-document content on a rounded, tonally elevated surface card with 24 dp of
 * space around it.
 */
package com.zaltevik.print

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun PreparingSurface() {
    // The padding comes before the surface's own shape and color, so it lies outside the card; the
    // content adds its own 24 dp inside.
    Surface(
        modifier = Modifier.padding(24.dp),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surface,
        tonalElevation = 6.dp,
    ) { PreparingDocumentContent() }
}
