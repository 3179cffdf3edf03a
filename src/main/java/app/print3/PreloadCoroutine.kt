package app.print3

internal suspend fun PrintViewModel2.preloadCoroutine() {
    // Suspends this coroutine until the balance refresh returns.
    points.refresh()
}
