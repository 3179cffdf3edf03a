package app.update3

import kotlinx.coroutines.CoroutineScope

/** The manual "Check now" run, launched in the view model's scope. */
class UpdateStatusJob(private val viewModel: UpdateViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateStatusJob()
    }
}
