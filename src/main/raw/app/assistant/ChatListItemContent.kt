package app.assistant

/**
 * Content of a lazy-list item in the assistant chat.
 */
class ChatListItemContent : (Any?, Any?, Any?) -> Any? {

    override fun invoke(itemScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as A0.m_2
        // The mask keeps bits 0x01 and 0x10. changed = 16 may skip, while 17 or 0 always composes
        // ChatIntro.
        val changed = (changedArg as Number).toInt()
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            ChatScreens.ChatIntro(composer, 0)
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = ChatListItemContent()
    }
}
