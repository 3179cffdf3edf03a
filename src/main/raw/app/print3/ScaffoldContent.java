/*
 * Draws a w0.u_2.b top bar in one of three set-ups chosen by kind. Each set-up pairs a title, a
 * navigation icon built on onNavigate and a toolbar-actions lambda built on onAction. The icon and
 * actions lambdas are wrapped through I0.m_2.e with keys that differ per branch. The bar colours
 * come from w0.e4_2.b, which reads the theme value k returns. Every branch passes 0.0F, 3462 and
 * 178 alike.
 */
package app.print3;

import app.common.TitleComposables;
import app.issues.NavigationIconContent;
import app.navigation.BackIconContent;
import app.screens.ScreenTitles;
import app.toolbar.ToolbarActionsContent;

/** Top app bar with a navigation icon and actions, in one of three variants. */
public final class ScaffoldContent implements q7.e_2 {
    public final int kind;
    public final q7.a onNavigate;
    public final q7.a onAction;

    /**
     * errorAction becomes onNavigate and retryAction becomes onAction.
     */
    public ScaffoldContent(q7.a errorAction, q7.a retryAction, int kind) {
        this.kind = kind;
        this.onNavigate = errorAction;
        this.onAction = retryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.m_2 composer = (A0.m_2) obj;
        int iU = ((Number) obj2).intValue();
        // When the low two bits of the int are 2 and C() is true, nothing is drawn and only S() is
        // called.
        if ((iU & 3) != 2 || !((A0.t_2) composer).C()) {
            switch (kind) {
                case 0: {
                    // Kind 0 uses TopBarComposables.title, NavigationIconContent(26, …) and
                    // ToolbarActionsContent(3, …), with theme field n and two 0L values as
                    // colours.
                    w0.u_2.b(
                            TopBarComposables.title,
                            null,
                            I0.m_2.e(-762937306, new NavigationIconContent(26, onNavigate), composer),
                            I0.m_2.e(1116121757, new ToolbarActionsContent(3, onAction), composer),
                            0.0F,
                            null,
                            w0.e4_2.b(
                                    ((w0.m0_2)
                                                    ((A0.t_2) composer).k(w0.o0_2.a))
                                            .n,
                                    0L,
                                    0L,
                                    composer,
                                    30),
                            composer,
                            3462,
                            178);
                    break;
                }
                case 1: {
                    // Colors are read before the lambdas are remembered
                    w0.d4_2 colors =
                            w0.e4_2.b(
                                    ((w0.m0_2)
                                                    ((A0.t_2) composer).k(w0.o0_2.a))
                                            .n,
                                    ((w0.m0_2)
                                                    ((A0.t_2) composer).k(w0.o0_2.a))
                                            .o,
                                    ((w0.m0_2)
                                                    ((A0.t_2) composer).k(w0.o0_2.a))
                                            .o,
                                    composer,
                                    18);
                    // Kind 1 uses ScreenTitles.topBarTitle with BackIconContent(2, …) and
                    // ToolbarActionsContent(6, …).
                    w0.u_2.b(
                            ScreenTitles.topBarTitle,
                            null,
                            I0.m_2.e(-386880444, new BackIconContent(2, onNavigate), composer),
                            I0.m_2.e(-66057733, new ToolbarActionsContent(6, onAction), composer),
                            0.0F,
                            null,
                            colors,
                            composer,
                            3462,
                            178);
                    break;
                }
                // Any kind other than 0 or 1, such as 2 or -1, lands here. It uses
                // TitleComposables.topBarTitle, BackIconContent(5, …) and ToolbarActionsContent(7,
                // …), coloured like kind 0.
                default: {
                    w0.u_2.b(
                            TitleComposables.topBarTitle,
                            null,
                            I0.m_2.e(-45126482, new BackIconContent(5, onNavigate), composer),
                            I0.m_2.e(-259454633, new ToolbarActionsContent(7, onAction), composer),
                            0.0F,
                            null,
                            w0.e4_2.b(
                                    ((w0.m0_2)
                                                    ((A0.t_2) composer).k(w0.o0_2.a))
                                            .n,
                                    0L,
                                    0L,
                                    composer,
                                    30),
                            composer,
                            3462,
                            178);
                }
            }
        } else {
            ((A0.t_2) composer).S();
        }
        // Every path, skipped or drawn, returns app.core2.I_2.a.
        return app.core2.I_2.a;
    }
}
