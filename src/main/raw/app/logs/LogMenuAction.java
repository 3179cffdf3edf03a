/*
 * Renders one of six log-screen menu pieces, picked by index: the troubleshooter title text, the
 * icons for copy, back, export and clear with their description strings, and the "All" label. The
 * shared static instances differ only in their final index, so one object per index is reused
 * everywhere. invoke() casts its first argument to m_2, passes it to the drawing call, and reads
 * its second argument as a Number. It returns I_2.a in every branch and may skip drawing through
 * the guard that opens each case.
 */
package app.logs;

import A0.m_2;
import A0.t_2;

import app.print3.ComposeUtils;
import app.print3.PrintScreensKt;
import app.print3.ShoppingIcons;

import app.ui2.IconLibrary;

import app.core2.I_2;

import w0.J1_2;
import w0.Y3_2;
import w0.f4_2;
import w0.g4_2;

public final class LogMenuAction implements q7.e_2 {
    public static final LogMenuAction troubleshooter = new LogMenuAction(0);
    public static final LogMenuAction copyEntry = new LogMenuAction(1);
    public static final LogMenuAction back = new LogMenuAction(2);
    public static final LogMenuAction showAll = new LogMenuAction(3);
    public static final LogMenuAction exportLog = new LogMenuAction(4);
    public static final LogMenuAction clearLog = new LogMenuAction(5);
    public final int index;

    public LogMenuAction(int flatIndex) {
        this.index = flatIndex;
    }

    @Override
    public final Object invoke(Object composable, Object composer) {
        switch (index) {
            case 0:
                m_2 composer2 = (m_2) composable;
                // When the second argument's low two bits equal 2 and C() on the first argument
                // returns true, S() is called and nothing is drawn; any other flag value always
                // draws.
                if ((((Number) composer).intValue() & 3) == 2) {
                    t_2 composerImpl = (t_2) composer2;
                    if (composerImpl.C()) {
                        composerImpl.S();
                        return I_2.a;
                    }
                }
                // Plain title text, with every optional argument left at its zero or null value.
                Y3_2.b("Wi-Fi & Print Troubleshooter", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                return I_2.a;
            case 1:
                m_2 composer3 = (m_2) composable;
                if ((((Number) composer).intValue() & 3) == 2) {
                    t_2 composerImpl2 = (t_2) composer3;
                    if (composerImpl2.C()) {
                        composerImpl2.S();
                        return I_2.a;
                    }
                }
                // Icons are drawn with a fixed description string, and the remaining arguments
                // take default values.
                J1_2.a(ComposeUtils.getContentCopyIcon(), "Copy this entry", null, 0L, composer3, 48, 12);
                return I_2.a;
            case 2:
                m_2 composer4 = (m_2) composable;
                if ((((Number) composer).intValue() & 3) == 2) {
                    t_2 composerImpl3 = (t_2) composer4;
                    if (composerImpl3.C()) {
                        composerImpl3.S();
                        return I_2.a;
                    }
                }
                J1_2.a(PrintScreensKt.getArrowBackIcon(), "Back", null, 0L, composer4, 48, 12);
                return I_2.a;
            case 3:
                m_2 composer5 = (m_2) composable;
                if ((((Number) composer).intValue() & 3) == 2) {
                    t_2 composerImpl4 = (t_2) composer5;
                    if (composerImpl4.C()) {
                        composerImpl4.S();
                        return I_2.a;
                    }
                }
                // Unlike the title text, this label also passes field o of the f4_2 that k(g4_2.a)
                // returns from the composer, and it uses a different final flag.
                Y3_2.b("All", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((f4_2) ((t_2) composer5).k(g4_2.a)).o, composer5, 6, 0, 65534);
                return I_2.a;
            case 4:
                m_2 composer6 = (m_2) composable;
                if ((((Number) composer).intValue() & 3) == 2) {
                    t_2 composerImpl5 = (t_2) composer6;
                    if (composerImpl5.C()) {
                        composerImpl5.S();
                        return I_2.a;
                    }
                }
                J1_2.a(IconLibrary.exportIcon(), "Export the log", null, 0L, composer6, 48, 12);
                return I_2.a;
            // Index 5 and any unexpected index fall through to here, so an out-of-range value
            // still draws the clear icon.
            default:
                m_2 composer7 = (m_2) composable;
                if ((((Number) composer).intValue() & 3) == 2) {
                    t_2 composerImpl6 = (t_2) composer7;
                    if (composerImpl6.C()) {
                        composerImpl6.S();
                        return I_2.a;
                    }
                }
                J1_2.a(ShoppingIcons.clearIcon(), "Clear the log", null, 0L, composer7, 48, 12);
                return I_2.a;
        }
    }
}
