/*
 * Shows a bold Compose text saying the current file couldn't be opened.
 */
package com.zaltevik.print

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun FileOpenErrorText() {
    Text("Couldn't open this file", fontWeight = FontWeight.Bold)
}
