/*
 * A PrintResult case that carries the resulting Bitmap on success.
 */
package app.print3

import android.graphics.Bitmap

data class Ok(val bitmap: Bitmap) : PrintResult
