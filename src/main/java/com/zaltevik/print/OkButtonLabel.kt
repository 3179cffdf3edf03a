/*
 * Plain OK text, usable only inside a RowScope such as a button's content.
 */
package com.zaltevik.print

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.OkButtonLabel() = Text("OK")
