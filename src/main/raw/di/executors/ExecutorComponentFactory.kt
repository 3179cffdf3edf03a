/*
 * Firebase component factory that turns a qualified Executor from the container into a
 * CoroutineDispatcher. The tag picks the qualifier, and the companion holds one shared factory per
 * qualifier: 0 Blocking, 1 Lightweight, 2 Background, 3 Ui.
 */
package di.executors

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import qualifiers.Background
import qualifiers.Blocking
import qualifiers.Lightweight
import qualifiers.Ui

class ExecutorComponentFactory : ComponentFactory<CoroutineDispatcher> {

    /**
     * Fixed at construction and read on every create call to choose the executor qualifier.
     */
    val mTag: Int

    constructor(tag: Int) {
        this.mTag = tag
    }

    companion object {
        @JvmField
        val blockingFactory: ExecutorComponentFactory = ExecutorComponentFactory(0)

        @JvmField
        val lightweightFactory: ExecutorComponentFactory = ExecutorComponentFactory(1)

        @JvmField
        val backgroundFactory: ExecutorComponentFactory = ExecutorComponentFactory(2)

        @JvmField
        val uiFactory: ExecutorComponentFactory = ExecutorComponentFactory(3)
    }

    override fun create(componentContainer: ComponentContainer): CoroutineDispatcher =
        when (mTag) {
            0 -> {
                val executor = componentContainer.get(Qualified(Blocking::class.java, Executor::class.java))
                // Each create call wraps the fetched executor in a new dispatcher object.
                executor.asCoroutineDispatcher()
            }
            1 -> {
                val executor = componentContainer.get(Qualified(Lightweight::class.java, Executor::class.java))
                executor.asCoroutineDispatcher()
            }
            2 -> {
                val executor = componentContainer.get(Qualified(Background::class.java, Executor::class.java))
                executor.asCoroutineDispatcher()
            }
            else -> {
                val executor = componentContainer.get(Qualified(Ui::class.java, Executor::class.java))
                executor.asCoroutineDispatcher()
            }
        }
}
