/*
 * Carries eleven q7.a callbacks and, on invoke, passes them in field order to C5.c_2.a along with
 * the composer and A0.b_2.C(1), then returns app.core2.I_2.a.
 */
package app.print.ui3;

public final class LayoutLambda implements q7.e_2 {
    public final q7.a onFirst;
    public final q7.a onSecond;
    public final q7.a onThird;
    public final q7.a onFourth;
    public final q7.a onFifth;
    public final q7.a onSixth;
    public final q7.a onSeventh;
    public final q7.a onEighth;
    public final q7.a onNinth;
    public final q7.a onTenth;
    public final q7.a onEleventh;

    /**
     * Argument order is the only link between each callback and the slot it fills in C5.c_2.a, so
     * reordering these parameters or that call silently rewires the actions.
     */
    public LayoutLambda(q7.a onFirst, q7.a onSecond, q7.a onThird, q7.a onFourth, q7.a onFifth, q7.a onSixth, q7.a onSeventh, q7.a onEighth, q7.a onNinth, q7.a onTenth, q7.a onEleventh, int origColumn) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.onSixth = onSixth;
        this.onSeventh = onSeventh;
        this.onEighth = onEighth;
        this.onNinth = onNinth;
        this.onTenth = onTenth;
        this.onEleventh = onEleventh;

    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        A0.m_2 $composer = (A0.m_2) composer;
        ((Number) changed).intValue();
        C5.c_2.a(onFirst, onSecond, onThird, onFourth, onFifth, onSixth,
                onSeventh, onEighth, onNinth, onTenth, onEleventh, $composer,
                A0.b_2.C(1));
        return app.core2.I_2.a;
    }
}
