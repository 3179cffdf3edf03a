package app.print3

internal suspend fun PrintViewModel2.previewStateCoroutine() {
    // Suspends while the flow emits, and each emission overwrites the balance. A null value (not
    // loaded yet) keeps the balance shown.
    points.pointsFlow.collect { balance ->
        if (balance != null) _uiState.value = _uiState.value.copy(balance = balance)
    }
}
