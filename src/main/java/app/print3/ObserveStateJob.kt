package app.print3

class ObserveStateJob(
    private val viewModel: ConfigViewModel
) {

    /**
     * Suspends while the config flow emits. Each value replaces only the config field.
     */
    suspend fun invoke(){
        viewModel.configRepository.config.collect{
            config ->
            viewModel.uiState.value = viewModel.uiState.value.copy(
                config = config
            )
        }
    }

}
