/*
 * Forwards each settings emission to onSettingsChanged. The Nothing return type means it ends only
 * by cancellation or an exception.
 */
package app.print3

class CollectSettingsJob(
    private val viewModel: ImageCollectionViewModel
) {

    suspend operator fun invoke(): Nothing {
        viewModel.settingsRepository.settings.collect { settingsData ->
            viewModel.onSettingsChanged(settingsData)
        }
    }
}
