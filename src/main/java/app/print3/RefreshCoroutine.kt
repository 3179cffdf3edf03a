package app.print3

/** Keeps the config in the share state; the config flow always holds a value (the default first). */
internal suspend fun DocumentViewModel.refreshCoroutine() {
    configRepository.config.collect(StateCollector(this, 0))
}
