package app.print.ui2

import app.wallet.WalletItem

                4 -> state.value = v as WalletItem
