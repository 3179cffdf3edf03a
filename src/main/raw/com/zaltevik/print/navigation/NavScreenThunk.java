/*
 * Holds a NavHostController and, on invoke(), forwards it to one of twenty parameterless
 * navigation callbacks chosen by id. It has the same shape as NavGraphThunk but targets a
 * different set of helper methods, so the two classes' id numbers are unrelated and must not be
 * mixed.
 */
package com.zaltevik.print.navigation;

import nav.NavHostController;

import ui.Action;

// Shared lambda class; id selects which body runs.
public final class NavScreenThunk implements Action {
    /**
     * Ids 0 to 18 have named cases; anything else, including 19 and negatives, runs the default
     * branch.
     */
    public final int id;
    public final NavHostController controller;

    /**
     * The controller comes first and the id second; for example, new NavScreenThunk(ctrl, 7) calls
     * i on the $7 helper with ctrl.
     */
    public NavScreenThunk(NavHostController navHostController, int i) {
        this.id = i;
        this.controller = navHostController;
    }

    @Override
    public final Object invoke() {
        // Ids 7 to 16 all reach the $7 helper and 17 onward reach $9, so inserting a case shifts
        // the method that existing ids reach.
        switch (this.id) {
            case 0:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$63.f(this.controller);
            case 1:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$63.e(this.controller);
            case 2:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$63.d(this.controller);
            case 3:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$64.b(this.controller);
            case 4:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$65.b(this.controller);
            case 5:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$67.d(this.controller);
            case 6:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$68.b(this.controller);
            case 7:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$7.i(this.controller);
            case 8:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$7.l(this.controller);
            case 9:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$7.k(this.controller);
            case 10:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$7.j(this.controller);
            case 11:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$7.e(this.controller);
            case 12:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$7.f(this.controller);
            case 13:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$7.h(this.controller);
            case 14:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$7.d(this.controller);
            case 15:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$7.g(this.controller);
            case 16:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$7.b(this.controller);
            case 17:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$9.g(this.controller);
            case 18:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$9.d(this.controller);
            // Reached by 19 and by any unlisted id; for example, 25 and -1 both call f on the $9
            // helper.
            default:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$9.f(this.controller);
        }
    }
}
