/*
 * Asks the view model's config repository to refresh its config.
 */
package app.print3

class RefreshStateJob(
    private val viewModel: PrintViewModel2
) {

    suspend fun invoke(){
        viewModel.configRepository.refreshConfig()
    }

}
