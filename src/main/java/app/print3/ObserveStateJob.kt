/*
 * Copies every config emitted by the repository into the view model's UI state, and stays
 * suspended while the flow keeps emitting.
 */
package app.print3

class ObserveStateJob(
    private val viewModel: PrintViewModel2
) {

    suspend fun invoke(){
        viewModel.configRepository.config.collect{
            config ->
            viewModel._uiState.value = viewModel._uiState.value.copy(
                config = config
            )
        }
    }

}
