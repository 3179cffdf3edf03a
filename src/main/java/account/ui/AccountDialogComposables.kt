/*
 * Supplies fixed pieces of dialog text as reusable composable values. One class implements a
 * composable function type whose argument is ignored, and each instance keeps an index set when it
 * is built. When invoked, it picks one text or title by that index. The companion creates every
 * instance, and callers pass these objects wherever a composable slot taking one argument is
 * expected.
 */
package account.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.printer.ui.TitleText

/**
 * The constructor is private, so the only instances are the companion's sixteen, with indices 0
 * through 15.
 */
class AccountDialogComposables private constructor(private val index: Int) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        // The output depends on the index alone, so the same instance draws the same text at every
        // call site.
        when (index) {
            0 -> Text("Cancel")
            1 -> TitleText("Account actions")
            2 -> Text("Keep my account")
            3 -> Text("Log out")
            // Indices 4 to 6 are the destructive actions and take the theme's error color, so they
            // change with the color scheme.
            4 -> Text("Delete for ever", color = MaterialTheme.colorScheme.error)
            5 -> Text("Remove", color = MaterialTheme.colorScheme.error)
            6 -> Text("Delete", color = MaterialTheme.colorScheme.error)
            7 -> Text("Cancel")
            8 -> Text("Turn on notifications", fontWeight = FontWeight.SemiBold)
            // Indices 0, 7 and 9 all draw "Cancel" but are separate instances.
            9 -> Text(text = "Cancel")
            10 -> Text("No printers saved yet. Connect to one and it is kept here.", style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            11 -> Text("Rename")
            12 -> Text("Default")
            13 -> Text("Connect")
            14 -> Text("Close")
            else -> Text("Save")
        }
    }

    /**
     * Each field is built once when the companion loads and is then shared by all callers.
     */
    companion object {
        @JvmStatic
        val CancelButton: AccountDialogComposables = AccountDialogComposables(0)

        @JvmStatic
        val AccountActionsHeader: AccountDialogComposables = AccountDialogComposables(1)

        @JvmStatic
        val KeepAccountButton: AccountDialogComposables = AccountDialogComposables(2)

        @JvmStatic
        val LogOutButton: AccountDialogComposables = AccountDialogComposables(3)

        @JvmStatic
        val DeleteForeverButton: AccountDialogComposables = AccountDialogComposables(4)

        @JvmStatic
        val RemoveButton: AccountDialogComposables = AccountDialogComposables(5)

        @JvmStatic
        val DeleteButton: AccountDialogComposables = AccountDialogComposables(6)

        @JvmStatic
        val CancelDeleteButton: AccountDialogComposables = AccountDialogComposables(7)

        @JvmStatic
        val NotificationsButton: AccountDialogComposables = AccountDialogComposables(8)

        @JvmStatic
        val CancelRenameButton: AccountDialogComposables = AccountDialogComposables(9)

        @JvmStatic
        val NoPrintersText: AccountDialogComposables = AccountDialogComposables(10)

        @JvmStatic
        val RenameButton: AccountDialogComposables = AccountDialogComposables(11)

        @JvmStatic
        val DefaultButton: AccountDialogComposables = AccountDialogComposables(12)

        @JvmStatic
        val ConnectButton: AccountDialogComposables = AccountDialogComposables(13)

        @JvmStatic
        val CloseButton: AccountDialogComposables = AccountDialogComposables(14)

        /**
         * Index 15 has no branch of its own and falls through to else, which draws "Save".
         */
        @JvmStatic
        val SaveButton: AccountDialogComposables = AccountDialogComposables(15)
    }
}
