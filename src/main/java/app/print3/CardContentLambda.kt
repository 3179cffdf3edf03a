/*
 * Wraps caller-supplied column content in an inner padded Column, exposed as a composable invoke
 * extension so it can only be called from inside a ColumnScope.
 */
package app.print3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class CardContentLambda(
    private val mode: Int,
    private val content: @Composable ColumnScope.() -> Unit
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Mode 0 gives 12dp of padding on every side; any other mode value gives 16dp.
        Column(modifier = Modifier.padding(if (mode == 0) 12.dp else 16.dp)) {
            content()
        }
    }
}
