package app.print3

/** The result of drawing a page preview: [Ok] with the bitmap or [Failed] with the reason. */
sealed interface PrintResult
