package app.print3

private suspend fun PrintViewModel2.preloadCoroutine() {
    // Suspends this coroutine until points.runOnCallerContext returns.
    points.runOnCallerContext()
}
