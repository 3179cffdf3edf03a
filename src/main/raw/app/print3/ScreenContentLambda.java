package app.print3;

import app.common.ButtonComposables;

/** Text button content: kind 0 enables the button while the flag is off, other kinds while it is on. */
public final class ScreenContentLambda implements q7.e_2 {
    public final int kind; // 0 = enabled when flag is off, other = enabled when flag is on
    public final q7.a onClick;
    public final boolean flag;

    public ScreenContentLambda(int i, q7.a action, boolean z) {
        this.kind = i;
        this.onClick = action;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.m_2 composer = (A0.m_2) obj;
        int iU = ((Number) obj2).intValue();
        // The two branches differ only in whether the flag is inverted and in which cached label
        // composable is passed.
        switch (kind) {
            case 0: {
                // When the low two bits of the changed value are 2 and C() is true, only S() runs
                // and no button is emitted.
                if ((iU & 3) == 2 && ((A0.t_2) composer).C()) {
                    ((A0.t_2) composer).S();
                } else {
                    w0.Z2_2.m(onClick, null, !flag, null, null, null,
                            CachedComposables.cachedComposable5,
                            composer, 805306368, 506);
                }
                return app.core2.I_2.a;
            }
            default: {
                if ((iU & 3) == 2 && ((A0.t_2) composer).C()) {
                    ((A0.t_2) composer).S();
                } else {
                    w0.Z2_2.m(onClick, null, flag, null, null, null,
                            ButtonComposables.buttonLabel,
                            composer, 805306368, 506);
                }
                return app.core2.I_2.a;
            }
        }
    }
}
