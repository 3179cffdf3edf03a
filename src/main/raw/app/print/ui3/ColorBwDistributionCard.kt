/*
 * Builds the colour versus black-and-white card through direct composer calls. invoke opens an
 * outer column and then adds three children in order: a header row holding a title row with a
 * cached icon and the title text, a track box holding a row of up to two weighted segments, and a
 * legend row with two dot-and-label rows. The nodeFactory and setter references fetched while
 * opening the column are reused by every later node. At each t0.a.d call, the number of still-open
 * c0() and Y() calls equals the number of flags passed.
 */
package app.print.ui3

import androidx.compose.foundation.layout.FillElement
import w0.J1_2
import w0.Y3_2
import w0.f4_2
import w0.g4_2

/**
 * Card content for the colour vs black-and-white split. It shows a titled header, a bar divided
 * in proportion to [bwCount] and [colorCount], and a legend with each count and its percentage.
 */
class ColorBwDistributionCard(
  @JvmField val isColor: Boolean,
  @JvmField val bwCount: Int,
  @JvmField val colorCount: Int,
  @JvmField val bwPercent: Int,
  @JvmField val colorPercent: Int,
) : q7.f_2<d0.w_2, A0.m_2, Int, app.core2.I_2> {
  override fun invoke(cardScope: d0.w_2, composer: A0.m_2, changed: Int): app.core2.I_2 {
    // Bits 0 and 4 of changed are tested. With changed 16 and C() returning true, only S() runs,
    // while changed 0 or 17 always runs the body whatever C() returns.
    if ((changed and 0x11) != 16 || !(composer as A0.t_2).C()) {
      val modifier = M0.r_2.Companion
      val columnModifier = androidx.compose.foundation.layout.a.l(modifier, 16f)
      val columnArrangement = d0.j_2.h(12f)
      // columnPolicy pairs d0.j_2.h(12f) with M0.c_2.n, and columnModifier carries the 16f. These
      // two values alone shape the outer column.
      val columnPolicy = d0.u_2.a(columnArrangement, M0.c_2.n, composer, 6)
      val composerImpl = composer as A0.t_2
      val columnKeyHash = composerImpl.P
      val columnLocals = composerImpl.m()
      val columnMaterialized = M0.a.c(composer, columnModifier)
      // nodeFactory and the setter references fetched below are used by every later node in this
      // method. They are declared in this scope so that those nodes can reach them.
      val nodeFactory = l1.j_2.b
      composerImpl.c0()
      if (composerImpl.O) {
        composerImpl.l(nodeFactory)
      } else {
        composerImpl.m0()
      }
      val setMeasurePolicy = l1.j_2.f
      A0.b_2.z(composer, columnPolicy, setMeasurePolicy)
      val setCompositionLocalMap = l1.j_2.e
      A0.b_2.z(composer, columnLocals, setCompositionLocalMap)
      val setCompositeKeyHash = l1.j_2.g
      // columnKeyHash is P read before c0(), and T0.s_2.x runs when O is true or when M() no
      // longer equals it. Every node below repeats this read-before-c0 pattern with its own hash.
      if (composerImpl.O || composerImpl.M() != columnKeyHash) {
        T0.s_2.x(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
      }
      val setModifier = l1.j_2.d
      A0.b_2.z(composer, columnMaterialized, setModifier)

      // Header: icon and title
      val headerModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
      // headerArrangement is reused by the legend row, so changing it also changes how the legend
      // entries are arranged.
      val headerArrangement = d0.j_2.g
      // headerAlignment is shared by the header row, the title row and both legend item rows.
      val headerAlignment = M0.c_2.l
      val headerPolicy = d0.o0_2.a(headerArrangement, headerAlignment, composer, 54)
      val headerKeyHash = composerImpl.P
      val headerLocals = composerImpl.m()
      val headerMaterialized = M0.a.c(composer, headerModifier)
      composerImpl.c0()
      if (composerImpl.O) {
        composerImpl.l(nodeFactory)
      } else {
        composerImpl.m0()
      }
      A0.b_2.z(composer, headerPolicy, setMeasurePolicy)
      A0.b_2.z(composer, headerLocals, setCompositionLocalMap)
      if (composerImpl.O || composerImpl.M() != headerKeyHash) {
        T0.s_2.x(headerKeyHash, composerImpl, headerKeyHash, setCompositeKeyHash)
      }
      A0.b_2.z(composer, headerMaterialized, setModifier)
      val titlePolicy = d0.o0_2.a(d0.j_2.h(8f), headerAlignment, composer, 54)
      val titleKeyHash = composerImpl.P
      val titleLocals = composerImpl.m()
      val titleMaterialized = M0.a.c(composer, modifier)
      composerImpl.c0()
      if (composerImpl.O) {
        composerImpl.l(nodeFactory)
      } else {
        composerImpl.m0()
      }
      A0.b_2.z(composer, titlePolicy, setMeasurePolicy)
      A0.b_2.z(composer, titleLocals, setCompositionLocalMap)
      if (composerImpl.O || composerImpl.M() != titleKeyHash) {
        T0.s_2.x(titleKeyHash, composerImpl, titleKeyHash, setCompositeKeyHash)
      }
      A0.b_2.z(composer, titleMaterialized, setModifier)
      // The icon vector is built once and cached
      var autoGraph = app.print3.V_2.d
      // app.print3.V_2.d is a static field, so any code reading or writing it sees the same
      // vector. The first call appends the path commands in order, adds the path with fill to the
      // builder, and stores the result of builder.b(). Later calls skip straight to drawing.
      if (autoGraph == null) {
        val builder = Z0.e_2("Filled.AutoGraph", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val black = T0.y_2.b
        val fill = T0.s0(black)
        val path = com.google.android.recaptcha.internal.a.C(T0.w0_2.Companion, 14.06f, 9.94f, 12.0f, 9.0f)
        path.s(2.06f, -0.94f)
        path.r(15.0f, 6.0f)
        path.s(0.94f, 2.06f)
        path.r(18.0f, 9.0f)
        path.s(-2.06f, 0.94f)
        com.google.android.recaptcha.internal.a.K(path, 15.0f, 12.0f, 14.06f, 9.94f)
        path.t(4.0f, 14.0f)
        path.s(0.94f, -2.06f)
        path.r(7.0f, 11.0f)
        path.s(-2.06f, -0.94f)
        path.r(4.0f, 8.0f)
        path.s(-0.94f, 2.06f)
        path.r(1.0f, 11.0f)
        com.google.android.recaptcha.internal.a.J(path, 2.06f, 0.94f, 4.0f, 14.0f)
        path.t(8.5f, 9.0f)
        path.s(1.09f, -2.41f)
        path.r(12.0f, 5.5f)
        path.r(9.59f, 4.41f)
        path.r(8.5f, 2.0f)
        path.r(7.41f, 4.41f)
        path.r(5.0f, 5.5f)
        com.google.android.recaptcha.internal.a.J(path, 2.41f, 1.09f, 8.5f, 9.0f)
        path.t(4.5f, 20.5f)
        path.s(6.0f, -6.01f)
        path.s(4.0f, 4.0f)
        path.r(23.0f, 8.93f)
        path.s(-1.41f, -1.41f)
        path.s(-7.09f, 7.97f)
        path.s(-4.0f, -4.0f)
        com.google.android.recaptcha.internal.a.K(path, 3.0f, 19.0f, 4.5f, 20.5f)
        Z0.e_2.a(builder, path.b, 0, fill)
        autoGraph = builder.b()
        app.print3.V_2.d = autoGraph
      }
      val localColorScheme = w0.o0_2.a
      // The icon tint is field a, and the title colour is field q, of the same w0.m0_2 read from
      // w0.o0_2.a. The cast throws ClassCastException if that local holds another type.
      val iconTint = (composerImpl.k(localColorScheme) as w0.m0_2).a
      J1_2.a(autoGraph, null, androidx.compose.foundation.layout.d_2.n(modifier, 20f), iconTint, composer, 432, 0)
      // The title uses field h of the f4_2 from g4_2.a with weight A1.q_2.f. The legend labels
      // instead use A1.q_2.e and pass no style.
      val titleStyle = (composerImpl.k(g4_2.a) as f4_2).h
      val titleWeight = A1.q_2.f
      Y3_2.b("Color vs B&W Distribution", null, (composerImpl.k(localColorScheme) as w0.m0_2).q, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle,
        composer, 196614, 0, 65498)
      // These two calls pair with the c0() of the title row and then of the header row, so the
      // track box that follows opens as the column's second child.
      composerImpl.p(true)
      composerImpl.p(true)

      // Bar split between the two counts
      val barModifier = C.e_2.p(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(modifier,
        1.0f), 14f), l0.e_2.a())
      // isColor only chooses between the two track colours and never affects which segments appear
      // or their weights.
      val trackColor = T0.l0_2.d(if (isColor) 4280166715L else 4293060848L)
      val rectangleShape = T0.l0_2.a_3
      // The track is the box's background, so when both counts are 0 and no segment is emitted,
      // the bar shows only this colour.
      val trackModifier = androidx.compose.foundation.a.b(barModifier, trackColor, rectangleShape)
      val boxPolicy = d0.p_2.d(M0.c_2.b, false)
      val boxKeyHash = composerImpl.P
      val boxLocals = composerImpl.m()
      val boxMaterialized = M0.a.c(composer, trackModifier)
      composerImpl.c0()
      if (composerImpl.O) {
        composerImpl.l(nodeFactory)
      } else {
        composerImpl.m0()
      }
      A0.b_2.z(composer, boxPolicy, setMeasurePolicy)
      A0.b_2.z(composer, boxLocals, setCompositionLocalMap)
      if (composerImpl.O || composerImpl.M() != boxKeyHash) {
        T0.s_2.x(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
      }
      A0.b_2.z(composer, boxMaterialized, setModifier)
      // The same fillElement is the segments row's own modifier and is also chained onto each
      // segment after its weight.
      val fillElement: FillElement = androidx.compose.foundation.layout.d_2.c
      val segmentsArrangement = d0.j_2.a
      val segmentsAlignment = M0.c_2.k
      val segmentsPolicy = d0.o0_2.a(segmentsArrangement, segmentsAlignment, composer, 0)
      val segmentsKeyHash = composerImpl.P
      val segmentsLocals = composerImpl.m()
      val segmentsMaterialized = M0.a.c(composer, fillElement)
      composerImpl.c0()
      if (composerImpl.O) {
        composerImpl.l(nodeFactory)
      } else {
        composerImpl.m0()
      }
      A0.b_2.z(composer, segmentsPolicy, setMeasurePolicy)
      A0.b_2.z(composer, segmentsLocals, setCompositionLocalMap)
      if (composerImpl.O || composerImpl.M() != segmentsKeyHash) {
        T0.s_2.x(segmentsKeyHash, composerImpl, segmentsKeyHash, setCompositeKeyHash)
      }
      A0.b_2.z(composer, segmentsMaterialized, setModifier)
      // Segments are weighted by their counts, with weights raised to at least 0.01
      composerImpl.Y(-2124586590)
      val minWeight = 0.01f
      val bw = bwCount
      // Weights equal the counts: bwCount 3 and colorCount 1 give 3f and 1f, a 3:1 split. A count
      // of 0 skips its segment, so bwCount 0 with colorCount 5 leaves the colour segment as the
      // row's only child.
      if (bw > 0) {
        val bwWeight = bw.toFloat()
        d0.p_2.a(androidx.compose.foundation.a.b(com.google.android.recaptcha.internal.a.N(modifier,
          if (bwWeight < 0.01f) 0.01f else bwWeight).j(fillElement), T0.l0_2.d(4282865001L), rectangleShape), composer, 0)
      }
      // Y(-2124586590) and this p(false) bracket the B&W segment's group whether or not the
      // segment was emitted. The colour segment's Y group opened next has no p(false) of its own.
      composerImpl.p(false)
      composerImpl.Y(-2124575224)
      val color = colorCount
      if (color > 0) {
        val colorWeight = color.toFloat()
        d0.p_2.a(androidx.compose.foundation.a.b(com.google.android.recaptcha.internal.a.N(modifier,
          if (!(colorWeight < 0.01f)) colorWeight else minWeight).j(fillElement), T0.l0_2.d(4293675161L), rectangleShape), composer, 0)
      }
      // Three items are still open here, one for each flag passed: the colour segment's Y group,
      // the segments row and the track box. The outer column stays open for the legend.
      t0.a.d(composerImpl, false, true, true)

      // Legend
      val legendModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
      // The legend row reuses headerArrangement with the segments' alignment M0.c_2.k, and passes
      // 6 where the header row passes 54.
      val legendPolicy = d0.o0_2.a(headerArrangement, segmentsAlignment, composer, 6)
      val legendKeyHash = composerImpl.P
      val legendLocals = composerImpl.m()
      val legendMaterialized = M0.a.c(composer, legendModifier)
      composerImpl.c0()
      if (composerImpl.O) {
        composerImpl.l(nodeFactory)
      } else {
        composerImpl.m0()
      }
      A0.b_2.z(composer, legendPolicy, setMeasurePolicy)
      A0.b_2.z(composer, legendLocals, setCompositionLocalMap)
      if (composerImpl.O || composerImpl.M() != legendKeyHash) {
        T0.s_2.x(legendKeyHash, composerImpl, legendKeyHash, setCompositeKeyHash)
      }
      A0.b_2.z(composer, legendMaterialized, setModifier)
      // legendSpacing and dotSize are each used by both legend items, so changing either value
      // changes both entries.
      val legendSpacing = 6f
      val bwLegendPolicy = d0.o0_2.a(d0.j_2.h(legendSpacing), headerAlignment, composer, 54)
      val bwLegendKeyHash = composerImpl.P
      val bwLegendLocals = composerImpl.m()
      val bwLegendMaterialized = M0.a.c(composer, modifier)
      composerImpl.c0()
      if (composerImpl.O) {
        composerImpl.l(nodeFactory)
      } else {
        composerImpl.m0()
      }
      A0.b_2.z(composer, bwLegendPolicy, setMeasurePolicy)
      A0.b_2.z(composer, bwLegendLocals, setCompositionLocalMap)
      if (composerImpl.O || composerImpl.M() != bwLegendKeyHash) {
        T0.s_2.x(bwLegendKeyHash, composerImpl, bwLegendKeyHash, setCompositeKeyHash)
      }
      A0.b_2.z(composer, bwLegendMaterialized, setModifier)
      val dotSize = 10f
      val bwDotModifier = androidx.compose.foundation.layout.d_2.n(modifier, dotSize)
      val dotShape = l0.e_2.a
      // Each legend dot uses the same colour constant as its bar segment, so the two must be
      // changed together to keep legend and bar matched.
      d0.p_2.a(androidx.compose.foundation.a.b(C.e_2.p(bwDotModifier, dotShape), T0.l0_2.d(4282865001L), rectangleShape), composer, 0)
      // bw is the same bwCount value that decided the B&W segment, so the number shown matches the
      // bar. bwPercent is inserted as given and is not computed from the counts.
      val bwLabel = t0.a.c(StringBuilder("B&W: ").append(bw).append(" ("), bwPercent, "%)")
      val bwFontSize = s7.a.H(12)
      val legendWeight = A1.q_2.e
      Y3_2.b(bwLabel, null, (composerImpl.k(localColorScheme) as w0.m0_2).s, bwFontSize, legendWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026)
      // This pairs with the B&W item row's c0(), so the colour item row opens as its sibling
      // inside the legend row.
      composerImpl.p(true)
      val colorLegendPolicy = d0.o0_2.a(d0.j_2.h(legendSpacing), headerAlignment, composer, 54)
      val colorLegendKeyHash = composerImpl.P
      val colorLegendLocals = composerImpl.m()
      val colorLegendMaterialized = M0.a.c(composer, modifier)
      composerImpl.c0()
      if (composerImpl.O) {
        composerImpl.l(nodeFactory)
      } else {
        composerImpl.m0()
      }
      A0.b_2.z(composer, colorLegendPolicy, setMeasurePolicy)
      A0.b_2.z(composer, colorLegendLocals, setCompositionLocalMap)
      if (composerImpl.O || composerImpl.M() != colorLegendKeyHash) {
        T0.s_2.x(colorLegendKeyHash, composerImpl, colorLegendKeyHash, setCompositeKeyHash)
      }
      A0.b_2.z(composer, colorLegendMaterialized, setModifier)
      d0.p_2.a(androidx.compose.foundation.a.b(C.e_2.p(androidx.compose.foundation.layout.d_2.n(modifier, dotSize), dotShape),
        T0.l0_2.d(4293675161L), rectangleShape), composer, 0)
      // Built the same way as the B&W label, from color, which holds colorCount, and from
      // colorPercent.
      val colorLabel = t0.a.c(StringBuilder("Color: ").append(color).append(" ("), colorPercent, "%)")
      val colorFontSize = s7.a.H(12)
      Y3_2.b(colorLabel, null, (composerImpl.k(localColorScheme) as w0.m0_2).s, colorFontSize, legendWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026)
      // Three c0() calls are still open here, matching the three true flags: the colour item row,
      // the legend row and the outer column.
      t0.a.d(composerImpl, true, true, true)
    } else {
      (composer as A0.t_2).S()
    }
    // Reached after both the full draw and the S() path.
    return app.core2.I_2.a
  }
}
