package app.print3

private suspend fun PrintViewModel2.previewStateCoroutine() {
    // Suspends while the flow emits, and each emission overwrites the preset fields.
    points.pointsFlow.collect { result ->
        when (result) {
            is PointsResult.Failure -> _uiState.value = _uiState.value.copy(
                presetsLoading = false,
                presetsError = result.error.message
            )
            null -> _uiState.value = _uiState.value.copy(
                presetsLoading = false,
                presetsError = "Print settings unavailable"
            )
            is PointsResult.Success -> {
                val presets = result.data
                // This is -1 when no preset is default. Only index 0 or 1 is kept, so a default at
                // index 3 selects 0.
                val defaultIndex = presets.indexOfFirst { it.defaultSelected }
                _uiState.value = _uiState.value.copy(
                    presetsLoading = false,
                    presetsError = null,
                    presets = presets,
                    selectedPreset = defaultIndex.takeIf { it in 0..1 }
                        ?: 0
                )
            }
        }
    }
}
