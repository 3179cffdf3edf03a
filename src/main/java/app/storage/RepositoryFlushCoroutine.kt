/*
 * Suspending wrapper that returns whatever getOrCreateInstallId yields for the given repository.
 */
package app.storage

import app.persistence.InstallIdRepository

suspend fun repositoryFlushCoroutine(repository: InstallIdRepository) = repository.getOrCreateInstallId()
