/*
 * Binds a NavHostController to one of thirty parameterless navigation callbacks chosen by id, so
 * one class can supply every action that needs only the controller. The id is fixed at
 * construction and read on each invoke(). The controller is passed unchanged to the selected
 * helper, and that helper's return value is handed back.
 */
package com.zaltevik.print.navigation;

import nav.NavHostController;

import ui.Action;

// Shared lambda class; id selects which body runs.
public final class NavGraphThunk implements Action {
    /**
     * Ids 0 to 28 have named cases. Any other value, including negatives, falls to the default
     * branch, so an out-of-range id quietly runs the last callback instead of failing.
     */
    public final int id;
    /**
     * Captured once at construction, and it is the only argument any case passes on.
     */
    public final NavHostController controller;

    /**
     * The controller comes first and the id second, the reverse of the field order; for example,
     * new NavGraphThunk(ctrl, 3) calls d on the $56 helper with ctrl.
     */
    public NavGraphThunk(NavHostController navHostController, int i) {
        this.id = i;
        this.controller = navHostController;
    }

    @Override
    public final Object invoke() {
        // Cases are grouped by helper class: 2 to 5 share one class and 12 to 24 another.
        // Renumbering or inserting a case therefore changes which callback existing ids reach.
        switch (this.id) {
            case 0:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$54.e(this.controller);
            case 1:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$55.d(this.controller);
            case 2:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$56.b(this.controller);
            case 3:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$56.d(this.controller);
            case 4:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$56.f(this.controller);
            case 5:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$56.e(this.controller);
            case 6:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$57.h(this.controller);
            case 7:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$57.d(this.controller);
            case 8:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$57.i(this.controller);
            case 9:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$58.b(this.controller);
            case 10:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$59.b(this.controller);
            case 11:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$59.d(this.controller);
            case 12:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$6.b(this.controller);
            case 13:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$6.p(this.controller);
            case 14:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$6.o(this.controller);
            case 15:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$6.f(this.controller);
            case 16:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$6.h(this.controller);
            case 17:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$6.n(this.controller);
            case 18:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$6.d(this.controller);
            case 19:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$6.k(this.controller);
            case 20:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$6.g(this.controller);
            case 21:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$6.j(this.controller);
            case 22:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$6.l(this.controller);
            case 23:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$6.i(this.controller);
            case 24:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$6.e(this.controller);
            case 25:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$60.d(this.controller);
            case 26:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$61.b(this.controller);
            case 27:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$62.b(this.controller);
            case 28:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$63.g(this.controller);
            // Catches 29 and every id outside 0 to 28; for example, id 40 and id -1 both call b on
            // the $63 helper.
            default:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$63.b(this.controller);
        }
    }
}
