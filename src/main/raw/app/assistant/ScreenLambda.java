/*
 * Draws composable content around the q7.a body, with kind choosing the branch; kinds 0 to 28 each
 * have a case, and every other value runs the default. Each branch first checks the changed flags
 * in p2 and may skip. Otherwise it does one of two things. It may hand body and a static content
 * lambda to a Z2_2 call (i, b or m). Or it builds a title bar through w0.u_2.b, whose navigation
 * icon is a nested ScreenLambda sharing the same body. Title kinds 2, 10, 15, 20, 23, 25 and the
 * default nest kinds 1, 9, 14, 19, 22, 24 and 28 in that order.
 */
package app.assistant;

import app.core2.I_2;

import d0.k0_2;

import app.print.ui3.PreviewComposables;
import app.print.ui3.ThemeComposables;
import app.print3.ActionComposables;
import app.print3.CachedComposables;
import app.print3.CardUiKt;
import app.print3.ComposableSingletons2;
import app.print3.HeaderComposables;
import app.print3.IssueFilter;
import app.print3.PageRange;
import app.print3.PaperSize;
import app.print3.ToolbarComposables;
import app.logs.LogMenuItems;
import app.lists.ListComposables;
import app.pages.PageComposables;
import app.panels.PanelComposables;
import app.print2.ItemTypes;
import app.print2.PrintOrderComponents;
import app.orders.rate.ReviewComposables;
import app.orders.rate.ReviewScreensKt;
import app.printer.TextStyles;
import account.ui.IconDefaults;

import w0.D_2;
import w0.E_2;
import w0.Z2_2;
import w0.e4_2;
import w0.m0_2;
import w0.o0_2;

/**
 * Composable lambdas selected by {@code kind}. Each one returns early when the
 * changed flags report no change and the composer is able to skip.
 */
public final class ScreenLambda implements q7.e_2 {
    /**
     * Values outside 0 to 28 reach the default title bar branch, so giving a new case the number
     * 29 would take that value away from the default.
     */
    public final int kind;
    /**
     * Passed as the first argument of every Z2_2 call and handed on to each nested ScreenLambda.
     * Only kinds 27 and 28 check it for null; every other kind passes a null body straight
     * through.
     */
    public final q7.a body;

    public ScreenLambda(int kind, q7.a body) {
        this.kind = kind;
        this.body = body;
    }

    /**
     * p1 is cast to A0.m_2, and to A0.t_2 for the skip check and for k(o0_2.a). p2 must be a
     * Number carrying the changed flags: a non-Number p2 throws ClassCastException and a null p2
     * throws NullPointerException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch returns this same I_2.a value, whether it skips or draws.
        I_2 unit = I_2.a;
        switch (kind) {
            case 0: {
                A0.m_2 composer = (A0.m_2) p1;
                // Skipping is only considered when the low two bits of p2 equal 2. For p2 = 6, 6 &
                // 3 = 2, so C() is asked, and a true result calls S() and returns without drawing.
                // For p2 = 7, 7 & 3 = 3, so the content is always drawn. The same check opens
                // every case below.
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Icon-style kinds like this one pass body, a static content lambda and the fixed
                // values 0x30000 and 30 to Z2_2.i, leaving the other three arguments null or
                // false. Kind 0 is not built by any other case in this class.
                I0.f_2 content = SheetLayout.icon;
                Z2_2.i(this.body, null, false, null, content, composer, 0x30000, 30);
                return unit;
            }
            case 1: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kind 1 draws ThemeComposables.icon and is the navigation icon that kind 2 nests.
                I0.f_2 content = ThemeComposables.icon;
                Z2_2.i(this.body, null, false, null, content, composer, 0x30000, 30);
                return unit;
            }
            case 2: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // In title bar kinds, title and navigation icon are both lambdas. The icon comes
                // from I0.m_2.e, given a fixed integer, a new kind-1 ScreenLambda over this same
                // body and the composer.
                I0.f_2 title = ThemeComposables.title;
                I0.f_2 navigationIcon = I0.m_2.e(-507510506, new ScreenLambda(1,this.body), composer);
                float defaultValue = e4_2.a;
                // The first value given to e4_2.b is field n of the m0_2 returned by
                // composer.k(o0_2.a). Kinds 20 and 23 read field p instead, while kinds 10 and 15
                // use their own helpers. All title kinds pass 0x186 and 0xba as the last two
                // values.
                w0.u_2.b(title, null, navigationIcon, null, 0.0f, null, e4_2.b((((m0_2) ((A0.t_2) composer).k(o0_2.a))).n, 0, 0, composer, 30), composer, 0x186, 0xba);
                return unit;
            }
            case 3: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kind 3 draws PreviewComposables.icon through the usual Z2_2.i call and is not
                // built by any other case here.
                I0.f_2 content = PreviewComposables.icon;
                Z2_2.i(this.body, null, false, null, content, composer, 0x30000, 30);
                return unit;
            }
            case 4: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kind 4 draws LogMenuItems.icon; no title kind nests it.
                I0.f_2 content = LogMenuItems.icon;
                Z2_2.i(this.body, null, false, null, content, composer, 0x30000, 30);
                return unit;
            }
            case 5: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kind 5 draws PanelComposables.icon; no title kind nests it.
                I0.f_2 content = PanelComposables.icon;
                Z2_2.i(this.body, null, false, null, content, composer, 0x30000, 30);
                return unit;
            }
            case 6: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kinds 6, 7 and 8 all draw ItemTypes content, but through three different calls:
                // Z2_2.i here, Z2_2.b in kind 7 and Z2_2.m in kind 8.
                I0.f_2 content = ItemTypes.flagDefault;
                Z2_2.i(this.body, null, false, null, content, composer, 0x30000, 30);
                return unit;
            }
            case 7: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kind 7 is the only kind that builds a shape and colors. The shape is
                // l0.e_2.b(12), and the colors are E_2.a over
                // PrintOrderComponents.getSecondaryColor with 0, 0, 0 and 14. Both go to Z2_2.b as
                // its fourth and fifth arguments.
                l0.d_2 shape = l0.e_2.b(12);
                k0_2 padding = E_2.a_3;
                D_2 colors = E_2.a(PrintOrderComponents.getSecondaryColor(composer), 0, 0, 0, composer, 14);
                I0.f_2 content = ItemTypes.flagDate;
                // Z2_2.b takes the content lambda as its ninth argument, followed by the composer,
                // 0x30000000 and 0x1e6.
                Z2_2.b(this.body, null, false, shape, colors, null, null, null, content, composer, 0x30000000, 0x1e6);
                return unit;
            }
            case 8: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Z2_2.m takes the content as its seventh argument, then the composer, 0x30000000
                // and 510. Kinds 13, 17 and 18 use the same call with other content.
                I0.f_2 content = ItemTypes.flagTitle;
                Z2_2.m(this.body, null, false, null, null, null, content, composer, 0x30000000, 510);
                return unit;
            }
            case 9: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kind 9 draws ReviewComposables.icon and serves as the navigation icon for kind
                // 10.
                I0.f_2 content = ReviewComposables.icon;
                Z2_2.i(this.body, null, false, null, content, composer, 0x30000, 30);
                return unit;
            }
            case 10: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kind 10 differs from the other title kinds only in its fixed integer, its nested
                // kind 9 and the first value given to e4_2.b, which is
                // ReviewScreensKt.titleColor(composer).
                I0.f_2 title = ReviewComposables.title;
                I0.f_2 navigationIcon = I0.m_2.e(-8080001, new ScreenLambda(9,this.body), composer);
                float defaultValue = e4_2.a;
                w0.u_2.b(title, null, navigationIcon, null, 0.0f, null, e4_2.b(ReviewScreensKt.titleColor(composer), 0, 0, composer, 30), composer, 0x186, 0xba);
                return unit;
            }
            case 11: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kind 11 draws ListComposables.icon; no title kind nests it.
                I0.f_2 content = ListComposables.icon;
                Z2_2.i(this.body, null, false, null, content, composer, 0x30000, 30);
                return unit;
            }
            case 12: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kind 12 draws PageComposables.icon; no title kind nests it.
                I0.f_2 content = PageComposables.icon;
                Z2_2.i(this.body, null, false, null, content, composer, 0x30000, 30);
                return unit;
            }
            case 13: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kind 13 shares only the PageComposables source with kind 12: it is a Z2_2.m call
                // with buttonLabel content, not a nested icon.
                I0.f_2 content = PageComposables.buttonLabel;
                Z2_2.m(this.body, null, false, null, null, null, content, composer, 0x30000000, 510);
                return unit;
            }
            case 14: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kind 14 draws HeaderComposables.icon and is nested by kind 15.
                I0.f_2 content = HeaderComposables.icon;
                Z2_2.i(this.body, null, false, null, content, composer, 0x30000, 30);
                return unit;
            }
            case 15: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kind 15 gives e4_2.b the textColor field of CardUiKt.palette(composer) and nests
                // kind 14.
                I0.f_2 title = HeaderComposables.title;
                I0.f_2 navigationIcon = I0.m_2.e(-804081205, new ScreenLambda(14,this.body), composer);
                float defaultValue = e4_2.a;
                w0.u_2.b(title, null, navigationIcon, null, 0.0f, null, e4_2.b(CardUiKt.palette(composer).textColor, 0, 0, composer, 30), composer, 0x186, 0xba);
                return unit;
            }
            case 16: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kind 16 draws ToolbarComposables.icon; no title kind nests it.
                I0.f_2 content = ToolbarComposables.icon;
                Z2_2.i(this.body, null, false, null, content, composer, 0x30000, 30);
                return unit;
            }
            case 17: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kinds 17 and 18 differ only in which CachedComposables lambda they pass to
                // Z2_2.m.
                I0.f_2 content = CachedComposables.cachedComposable10;
                Z2_2.m(this.body, null, false, null, null, null, content, composer, 0x30000000, 510);
                return unit;
            }
            case 18: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                I0.f_2 content = CachedComposables.cachedComposable11;
                Z2_2.m(this.body, null, false, null, null, null, content, composer, 0x30000000, 510);
                return unit;
            }
            case 19: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kind 19 draws ComposableSingletons2.composable5 and is nested by kind 20.
                I0.f_2 content = ComposableSingletons2.composable5;
                Z2_2.i(this.body, null, false, null, content, composer, 0x30000, 30);
                return unit;
            }
            case 20: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kind 20 shows composable4 as its title and, like kind 23, reads field p of the
                // m0_2 value rather than field n.
                I0.f_2 title = ComposableSingletons2.composable4;
                I0.f_2 navigationIcon = I0.m_2.e(-518689929, new ScreenLambda(19,this.body), composer);
                float defaultValue = e4_2.a;
                w0.u_2.b(title, null, navigationIcon, null, 0.0f, null, e4_2.b((((m0_2) ((A0.t_2) composer).k(o0_2.a))).p, 0, 0, composer, 30), composer, 0x186, 0xba);
                return unit;
            }
            case 21: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kind 21 draws ActionComposables.icon; no title kind nests it.
                I0.f_2 content = ActionComposables.icon;
                Z2_2.i(this.body, null, false, null, content, composer, 0x30000, 30);
                return unit;
            }
            case 22: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kind 22 draws IssueFilter.icon and is nested by kind 23.
                I0.f_2 content = IssueFilter.icon;
                Z2_2.i(this.body, null, false, null, content, composer, 0x30000, 30);
                return unit;
            }
            case 23: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kind 23 matches kind 20 apart from its title, fixed integer and nested kind 22.
                I0.f_2 title = IssueFilter.title;
                I0.f_2 navigationIcon = I0.m_2.e(-1942565147, new ScreenLambda(22,this.body), composer);
                float defaultValue = e4_2.a;
                w0.u_2.b(title, null, navigationIcon, null, 0.0f, null, e4_2.b((((m0_2) ((A0.t_2) composer).k(o0_2.a))).p, 0, 0, composer, 30), composer, 0x186, 0xba);
                return unit;
            }
            case 24: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kind 24 draws PageRange.icon and is nested by kind 25.
                I0.f_2 content = PageRange.icon;
                Z2_2.i(this.body, null, false, null, content, composer, 0x30000, 30);
                return unit;
            }
            case 25: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kind 25 reads field n like kind 2 and nests kind 24.
                I0.f_2 title = PageRange.title;
                I0.f_2 navigationIcon = I0.m_2.e(40761741, new ScreenLambda(24,this.body), composer);
                float defaultValue = e4_2.a;
                w0.u_2.b(title, null, navigationIcon, null, 0.0f, null, e4_2.b((((m0_2) ((A0.t_2) composer).k(o0_2.a))).n, 0, 0, composer, 30), composer, 0x186, 0xba);
                return unit;
            }
            case 26: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kind 26 draws PaperSize.icon; no title kind nests it.
                I0.f_2 content = PaperSize.icon;
                Z2_2.i(this.body, null, false, null, content, composer, 0x30000, 30);
                return unit;
            }
            case 27: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                // Kinds 27 and 28 are the only kinds that check body for null. With a null body
                // the skip check still runs first, nothing is drawn, and I_2.a is still returned.
                if(this.body != null) {
                    Z2_2.i(this.body, null, false, null, TextStyles.icon, composer, 0x30000, 30);
                }

                return unit;
            }
            case 28: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                if(this.body != null) {
                    // Because the default branch nests kind 28, a null body leaves the default
                    // title bar's nested icon lambda drawing nothing, instead of calling Z2_2.i
                    // with null.
                    Z2_2.i(this.body, null, false, null, IconDefaults.icon, composer, 0x30000, 30);
                }

                return unit;
            }
            // Any kind not matched above, including negatives and values from 29 up, builds the
            // IconDefaults title bar here.
            default: {
                A0.m_2 composer = (A0.m_2) p1;
                if((((Number)p2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2)composer;
                    if(composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }

                I0.f_2 title = IconDefaults.title;
                // The nested kind-28 lambda receives the same body, so its null check decides
                // whether this bar's icon is drawn.
                I0.f_2 navigationIcon = I0.m_2.e(1157891926, new ScreenLambda(28,this.body), composer);
                float defaultValue = e4_2.a;
                w0.u_2.b(title, null, navigationIcon, null, 0.0f, null, e4_2.b((((m0_2) ((A0.t_2) composer).k(o0_2.a))).n, 0, 0, composer, 30), composer, 0x186, 0xba);
                return unit;
            }
        }
    }
}
