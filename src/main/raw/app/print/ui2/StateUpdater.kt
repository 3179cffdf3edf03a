package app.print.ui2

import androidx.compose.runtime.MutableState
import app.wallet.WalletItem

class StateUpdater(val kind: Int, val state: MutableState<Any?>) : (Any?) -> Unit {
        override fun invoke(v: Any?) {
            when (kind) {
                // Moved from src/main/java/app/print/ui2/StateUpdater.kt (kind 4 of invoke()): app.wallet.WalletItem
                // exists nowhere.
                4 -> state.value = v as WalletItem
            }
        }
    }
