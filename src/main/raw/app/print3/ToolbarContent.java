/*
 * Calls BannerKt.Banner again with the stored titleRes, iconRes, modifier and flags on the given
 * composer, then returns app.core2.I_2.a.
 */
package app.print3;

/** Recomposition lambda that calls the banner composable again with the same arguments. */
public final class ToolbarContent implements q7.e_2 {
    public final int titleRes;
    public final int iconRes;
    public final M0.r_2 modifier;
    public final int flags;

    public ToolbarContent(int titleRes, int iconRes, M0.r_2 modifier, int flags, int unused) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        A0.m_2 composer = (A0.m_2) obj;
        ((Integer) changed).intValue();
        // Banner's last argument comes from A0.b_2.C(1) on each call, not from the changed value
        // passed in.
        int a = A0.b_2.C(1);
        BannerKt.Banner(titleRes, iconRes, modifier, flags, composer, a);
        return app.core2.I_2.a;
    }
}
