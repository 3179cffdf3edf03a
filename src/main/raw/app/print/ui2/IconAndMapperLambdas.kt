/*
 * Maps one argument to a result chosen by the integer kind fixed at construction. Kinds 0 and 1
 * cast the argument to V0.g_2, issue drawing calls on it and return Unit: kind 0 builds a backdrop
 * of layered waves and dot grids, and kind 1 builds four coloured logo pieces. Most other kinds
 * cast to a model type and return its id. Kinds 7 and 8 look up a serializer for a class, kind 24
 * yields a random integer, and any kind without a case returns whether the argument is null. An
 * argument of the wrong type fails at the cast.
 */
package app.print.ui2

import A0.K0_2
import N7.c0_2
import T0.l0_2
import T0.y_2
import app.print.history.HistoryItem
import app.print.items.BannerItem
import app.print.items.CardItem
import app.print.items.ChipItem
import app.print.items.RowItem
import app.print.items.SectionItem
import app.print.items.SlotItem
import app.print.items.TabItem
import app.print.items.TileItem
import app.print.items.WrappedItem
import app.print.notices.NoticeItem
import app.print.orders.OrderItem
import app.print.shop.Shop
import app.print.upload.UploadItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.builtins.BuiltinSerializersKt

class IconAndMapperLambdas(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        var serializer: KSerializer<*>? = null
        // serializer stays null unless case 7 finds one, so kinds 7 and 8 return null when no
        // serializer can be resolved.
        when (this.kind) {
            0 -> {
                // Width and height come from the high and low 32 bits of g.c(), read as floats;
                // for example, the bits of 400f and 800f give width 400 and height 800, the values
                // used in the traces below.
                val g = value as V0.g_2
                val width = Float.fromBits((g.c() shr 32).toInt())
                val height = Float.fromBits((g.c() and 0xffffffffL).toInt())
                val brushFactory = T0.q_2.Companion
                // This first call spans from offset 0L to g.c() with a brush built from four
                // colours, so every later shape is drawn over it.
                V0.e_2.j(
                    g,
                    T0.p_2.c(brushFactory, d7.r_2.Q(arrayOf(y_2(l0_2.d(4293194736L)), y_2(l0_2.d(4293785845L)), y_2(l0_2.d(4294245112L)), y_2(l0_2.d(4294507771L))))),
                    0L, g.c(), 0.0f, null, 122
                )
                // The top band runs from the top corners down the right edge to 0.09 of the
                // height, then curves back to the left edge at 0.29; with height 800 that is y =
                // 72 on the right and y = 232 on the left.
                val topWave = T0.k_2.a()
                topWave.e(0.0f, 0.0f)
                topWave.d(width, 0.0f)
                topWave.d(width, 0.09f * height)
                topWave.b(width * 0.75f, height * 0.07f, width * 0.55f, height * 0.15f, width * 0.35f, height * 0.18f)
                // waveControlX and waveControlY are reused by the second wave, so changing them
                // bends both curves.
                val waveControlX = width * 0.08f
                val waveControlY = height * 0.26f
                topWave.b(width * 0.18f, height * 0.21f, waveControlX, waveControlY, 0.0f, height * 0.29f)
                topWave.a()
                // Offsets are packed as the raw bits of x (high) and y (low)
                V0.e_2.h(
                    g, topWave,
                    T0.p_2.a(
                        brushFactory,
                        d7.r_2.Q(arrayOf(y_2(l0_2.d(4278221163L)), y_2(l0_2.d(4278225275L)))),
                        (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL),
                        (width.toRawBits().toLong() shl 32) or ((height * 0.28f).toRawBits().toLong() and 0xffffffffL),
                        8
                    ),
                    0.0f, null, 60
                )
                // The second band reaches deeper, to 0.13 of the height on the right and 0.34 on
                // the left, which is 104 and 272 for height 800.
                val secondWave = T0.k_2.a()
                secondWave.e(0.0f, 0.0f)
                secondWave.d(width, 0.0f)
                secondWave.d(width, 0.13f * height)
                // midX is also the first control x of the bottom wave, so it links the second and
                // bottom shapes.
                val midX = width * 0.4f
                secondWave.b(width * 0.8f, height * 0.11f, width * 0.6f, height * 0.2f, midX, height * 0.23f)
                secondWave.b(width * 0.2f, waveControlY, waveControlX, height * 0.32f, 0.0f, height * 0.34f)
                secondWave.a()
                V0.e_2.i(g, secondWave, y_2.c(0.28f, l0_2.d(4280723098L)), 0.0f, null, 60)
                // All 24 dots share one colour and one radius; each grid is 3 columns by 4 rows,
                // stepped by dotSpacing.
                val dotColor = y_2.c(0.35f, l0_2.d(4278225275L))
                val dotRadius = g.w(2.4f)
                val dotSpacing = g.w(13f)
                // The right grid is anchored against the right edge, so it shifts with the width
                // while its top stays at the fixed g.w(48f).
                val rightGridX = width - g.w(52f)
                val rightGridY = g.w(48f)
                for (i in 0 until 3) {
                    for (j in 0 until 4) {
                        // The centre is packed like the offsets above: column i sets x and row j
                        // sets y.
                        V0.e_2.d(
                            g, dotColor, dotRadius,
                            ((i * dotSpacing + rightGridX).toRawBits().toLong() shl 32) or ((j * dotSpacing + rightGridY).toRawBits().toLong() and 0xffffffffL),
                            null, 120
                        )
                    }
                }
                val leftGridX = g.w(24f)
                // The left grid starts at 68 % of the height, which is 544 for height 800, and
                // runs down three more spacings.
                val leftGridY = 0.68f * height
                for (i in 0 until 3) {
                    for (j in 0 until 4) {
                        V0.e_2.d(
                            g, dotColor, dotRadius,
                            ((i * dotSpacing + leftGridX).toRawBits().toLong() shl 32) or ((j * dotSpacing + leftGridY).toRawBits().toLong() and 0xffffffffL),
                            null, 120
                        )
                    }
                }
                // The bottom band starts on the left edge g.w(90f) above the bottom and curves to
                // the right edge g.w(105f) above it. It then closes through both bottom corners,
                // so it always reaches the bottom edge.
                val bottomWave = T0.k_2.a()
                bottomWave.e(0.0f, height - g.w(90f))
                bottomWave.b(midX, height - g.w(120f), width * 0.7f, height - g.w(70f), width, height - g.w(105f))
                bottomWave.d(width, height)
                bottomWave.d(0.0f, height)
                bottomWave.a()
                V0.e_2.i(g, bottomWave, y_2.c(0.3f, l0_2.d(4294354467L)), 0.0f, null, 60)
                return Unit
            }
            1 -> {
                // Google logo drawn on a 24x24 viewport, scaled to the canvas width
                val g = value as V0.g_2
                // The scale maps the 24-unit logo coordinates onto the width; a width of 48 gives
                // scale 2, so the point (23.745, 12.27) lands at (47.49, 24.54).
                val scale = Float.fromBits((g.c() shr 32).toInt()) / 24.0f
                val drawContext = g.B()
                // The value read here is handed back to T0.s_2.z in the finally block, so that
                // call runs even when a drawing call throws.
                val previousSize = drawContext.v()
                drawContext.p().l()
                try {
                    (drawContext.a_3 as K0_2).v(scale, scale, 0L)
                    // The pieces are drawn in the order blue, green, yellow, red, and neighbours
                    // share end points: green and yellow both pass (5.27, 14.28) and (1.16,
                    // 17.47), while red and yellow meet at (5.27, 9.72) and (1.16, 6.53).
                    val bluePart = T0.k_2.a()
                    bluePart.e(23.745f, 12.27f)
                    bluePart.b(23.745f, 11.48f, 23.675f, 10.73f, 23.55f, 10.0f)
                    bluePart.d(12.0f, 10.0f)
                    bluePart.d(12.0f, 14.51f)
                    bluePart.d(18.6f, 14.51f)
                    bluePart.b(18.31f, 16.03f, 17.43f, 17.33f, 16.12f, 18.2f)
                    bluePart.d(16.12f, 21.32f)
                    bluePart.d(20.12f, 21.32f)
                    bluePart.b(22.46f, 19.16f, 23.745f, 16.01f, 23.745f, 12.27f)
                    bluePart.a()
                    V0.e_2.i(g, bluePart, l0_2.d(4282549748L), 0.0f, null, 60)
                    val greenPart = T0.k_2.a()
                    greenPart.e(12.0f, 24.0f)
                    greenPart.b(15.24f, 24.0f, 17.96f, 22.92f, 19.98f, 21.05f)
                    greenPart.d(16.12f, 18.06f)
                    greenPart.b(15.05f, 18.78f, 13.64f, 19.23f, 12.0f, 19.23f)
                    greenPart.b(8.87f, 19.23f, 6.22f, 17.12f, 5.27f, 14.28f)
                    greenPart.d(1.16f, 14.28f)
                    greenPart.d(1.16f, 17.47f)
                    greenPart.b(3.19f, 21.5f, 7.35f, 24.0f, 12.0f, 24.0f)
                    greenPart.a()
                    V0.e_2.i(g, greenPart, l0_2.d(4281641043L), 0.0f, null, 60)
                    val yellowPart = T0.k_2.a()
                    yellowPart.e(5.27f, 14.28f)
                    yellowPart.b(5.03f, 13.55f, 4.89f, 12.78f, 4.89f, 12.0f)
                    yellowPart.b(4.89f, 11.22f, 5.03f, 10.45f, 5.27f, 9.72f)
                    yellowPart.d(5.27f, 6.53f)
                    yellowPart.d(1.16f, 6.53f)
                    yellowPart.b(0.42f, 8.01f, 0.0f, 9.94f, 0.0f, 12.0f)
                    yellowPart.b(0.0f, 14.06f, 0.42f, 15.99f, 1.16f, 17.47f)
                    yellowPart.d(5.27f, 14.28f)
                    yellowPart.a()
                    V0.e_2.i(g, yellowPart, l0_2.d(4294687749L), 0.0f, null, 60)
                    val redPart = T0.k_2.a()
                    redPart.e(12.0f, 4.77f)
                    redPart.b(13.77f, 4.77f, 15.35f, 5.38f, 16.6f, 6.57f)
                    redPart.d(20.06f, 3.11f)
                    redPart.b(17.95f, 1.15f, 15.24f, 0.0f, 12.0f, 0.0f)
                    redPart.b(7.35f, 0.0f, 3.19f, 2.5f, 1.16f, 6.53f)
                    redPart.d(5.27f, 9.72f)
                    redPart.b(6.22f, 6.88f, 8.87f, 4.77f, 12.0f, 4.77f)
                    redPart.a()
                    V0.e_2.i(g, redPart, l0_2.d(4293542709L), 0.0f, null, 60)
                } finally {
                    T0.s_2.z(drawContext, previousSize)
                }
                return Unit
            }
            2 -> {
                // Kinds 2–4, 6, 10, 11, 13, 15 and 19–23 each return the model's own id unchanged.
                return (value as UploadItem).id
            }
            3 -> {
                return (value as HistoryItem).id
            }
            4 -> {
                return (value as NoticeItem).id
            }
            5 -> {
                // For example, a shop with id 7 gives "shop_7".
                val it = value as Shop
                return "shop_" + it.id
            }
            6 -> {
                return (value as BannerItem).id
            }
            7 -> {
                // This cast is unchecked. The class is first resolved with SerializersKt.c, and
                // only when that gives null and c0_2.g(kClass) holds is kotlinx.serialization.c_2
                // used; otherwise the result is null.
                val kClass = value as w7.c_2<Any>
                val resolved = SerializersKt.c(kClass)
                if (resolved != null) {
                    serializer = resolved
                } else if (c0_2.g(kClass)) {
                    serializer = kotlinx.serialization.c_2(kClass)
                }
                return serializer
            }
            8 -> {
                // Same lookup as kind 7, but a found serializer is passed through
                // BuiltinSerializersKt.b before it is returned, and a missing one still returns
                // null.
                val kClass = value as w7.c_2<Any>
                var resolved = SerializersKt.c(kClass)
                if (resolved == null) {
                    resolved = if (c0_2.g(kClass)) kotlinx.serialization.c_2(kClass) else null
                }
                return if (resolved != null) BuiltinSerializersKt.b(resolved) else serializer
            }
            9 -> {
                // Returns the string itself, so the value serves as its own key.
                val id = value as String
                return id
            }
            10 -> {
                return (value as ChipItem).id
            }
            11 -> {
                return (value as TileItem).id
            }
            12 -> {
                // Kinds 12, 16 and 18 only check the argument's type by casting, then return Unit.
                value as String
                return Unit
            }
            13 -> {
                return (value as CardItem).id
            }
            14 -> {
                val it = value as WrappedItem
                // The key comes from the wrapped item, so a wrapper and the item it holds map to
                // the same id.
                return it.item.id
            }
            15 -> {
                return (value as SectionItem).id
            }
            16 -> {
                value as j1.Z_2
                return Unit
            }
            17 -> {
                // Returns the argument unchanged once the cast succeeds.
                return value as v3.i_2
            }
            18 -> {
                value as Float
                return Unit
            }
            19 -> {
                return (value as TabItem).id
            }
            20 -> {
                return (value as TabItem).id
            }
            21 -> {
                return (value as SlotItem).id
            }
            22 -> {
                return (value as RowItem).id
            }
            23 -> {
                val it = value as OrderItem
                return it.id
            }
            24 -> {
                // The argument must be non-null but is otherwise ignored. nextInt(2147418112)
                // yields 0 to 2147418111, so the result runs from 65536 up to 2147483647
                // (Int.MAX_VALUE) without overflow.
                checkNotNull(value)
                // Random id at or above 65536
                return Integer.valueOf(t7.d_2.b.a().nextInt(2147418112) + 65536)
            }
            else -> return value == null
        }
    }
}
