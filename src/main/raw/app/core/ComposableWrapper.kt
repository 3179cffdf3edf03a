/*
 * A two-argument composable lambda that, when invoked with a Composer, picks one of three content
 * functions by kind and passes each the stored enabled flag, content and changed bits. The first
 * constructor fixes kind at 2 and stores a PrinterScreenState as content. The second takes both
 * kind and content from the caller.
 */
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class ComposableWrapper : Lambda<Any>, Function2<Composer?, Int, Any>  {

    val kind : Int
    val content : Any
    val enabled : Boolean
    val changed : Int

    constructor(
        state: PrinterScreenState,
        enabled: Boolean,
        changed: Int
    ) : super(2) {
        this.kind = 2
        this.content = state
        this.enabled = enabled
        this.changed = changed
    }

    constructor(
        enabled: Boolean,
        content: Function<*>,
        changed: Int,
        kind: Int
    ) : super(2) {
        this.kind = kind
        this.enabled = enabled
        this.content = content
        this.changed = changed
    }

    /**
     * Each branch casts content to the type its target expects, so kind must match what was
     * stored. In every branch, changed is ORed with 1 before it goes through updateChangedFlags.
     */
    override operator fun invoke(composer: Composer?, flags: Int): Any {
        if (this.kind == 0) {
            ButtonContentWrapper(
                this.enabled,
                this.content as () -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )
        } else if (this.kind == 1) {
            ListContent(
                this.enabled,
                this.content as Function2<*, *, *>,
                composer,
                updateChangedFlags(this.changed or 1)
            )
        } else {
            PrinterContent(
                this.content as PrinterScreenState,
                this.enabled,
                composer,
                updateChangedFlags(this.changed or 1)
            )
        }

        return Unit
    }
}
