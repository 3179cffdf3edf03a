/*
 * Composable button content that draws the fixed text "Delete all documents" using the m text
 * style read from g4_2.a through the composer.
 */
package app.print.ui

import A0.t_2
import A0.v1_2
import d0.q0_2
import w0.Y3_2
import w0.f4_2
import w0.g4_2

class DeleteAllButtonContent : (Any?, Any?, Any?) -> Any? {
    override fun invoke(button: Any?, composerValue: Any?, changedValue: Any?): Any? {
        button as q0_2
        val composer = composerValue as A0.m_2
        val changed = (changedValue as Number).toInt()
        // Changed 16 masked with 0x11 stays 16, so when C() is also true, S() is called and the
        // text is not drawn; any other masked value draws it.
        if ((changed and 0x11) == 16 && (composer as t_2).C()) {
            composer.S()
        } else {
            val styleLocal: v1_2 = g4_2.a
            Y3_2.b(
                "Delete all documents",
                null,
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                ((composer as t_2).k(styleLocal) as f4_2).m,
                composer,
                0,
                0,
                65534
            )
        }
        return Unit
    }
}
