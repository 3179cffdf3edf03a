package app.print3

import kotlinx.coroutines.flow.update

private suspend fun App.refreshCoroutine() {
    configRepository.config.collect { result ->
        when (result) {
            is PointsResult.Success -> {
                // update retries against concurrent writers, so other fields changed meanwhile are
                // kept.
                _uiState.update {
                    it.copy(
                        config = result.data,
                        isLoading = false,
                        error = null
                    )
                }
            }
            is PointsResult.Failure -> {
                // On failure the previously loaded config is left in place.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = result.error.message
                    )
                }
            }
        }
    }
}
