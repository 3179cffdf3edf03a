package dispatchers

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher the repositories, stores and the diagnostics logger run their disk and network
 * work on.
 */
@Module
@InstallIn(SingletonComponent::class)
object DispatcherModule {
    @JvmStatic
    @Provides
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
