package app.print.ui3

/**
 * Badge lambdas: kind 0 and the default show [count] as text, kind 1 shows a badge with it when it is positive.
 */
class BadgeContent(
    private val count: Int,
    private val kind: Int
) : (Any, Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val composer = p2 as A0.m_2
        // Only bits 0 and 4 of changed are tested: 0x10 and 0x12 both give 16, while 0x11 gives 17
        // and never skips.
        val changed = (p3 as Number).toInt()
        // Nothing changed and the composer may skip this group
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            composer.S()
            return Unit
        }
        when (kind) {
            0 -> w0.Y3_2.b(
                count.toString(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                131070
            )
            // For kind 1, a zero or negative count draws nothing.
            1 -> if (count > 0) {
                val colors = w0.o0_2.a
                val composerImpl = composer as A0.t_2
                // The inner content is a kind-0 BadgeContent, so the badge shows the same count as
                // plain text.
                w0.z_2.a(
                    null,
                    (composerImpl.k(colors) as w0.m0_2).w,
                    (composerImpl.k(colors) as w0.m0_2).x,
                    I0.m_2.e(1855450755, BadgeContent(count, 0), composer),
                    composer,
                    3072,
                    1
                )
            }
            else -> w0.Y3_2.b(
                count.toString(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                131070
            )
        }
        return Unit
    }
}
