/*
 * Maps a navigation object to a result through one of sixteen helper methods chosen by id. The
 * argument is cast to NavEntry or to NavDestination2, depending on which helper is picked.
 */
package com.zaltevik.print.navigation;

import nav.NavDestination2;
import nav.NavEntry;

import ui.ItemAction;

// Shared lambda class; id selects which body runs.
public final class NavStateMapper implements ItemAction {
    public final int id;

    public NavStateMapper(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.id;
        // The chained conditional resolves from the end: id 0 takes the last branch (q on $5 with
        // a NavDestination2), id 1 takes y with a NavEntry, and any id outside 0 to 14 takes the
        // first branch, h on $9. Passing the wrong argument type for an id throws
        // ClassCastException.
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? i != 7 ? i != 8 ? i != 9 ? i != 10 ? i != 11 ? i != 12 ? i != 13 ? i != 14 ? ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$9.h((NavDestination2) obj) : ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$9.e((NavEntry) obj) : ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$9.b((NavEntry) obj) : ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$67.g((NavDestination2) obj) : ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$67.b((NavEntry) obj) : ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$6.m((NavEntry) obj) : ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$57.e((NavDestination2) obj) : ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$57.g((NavDestination2) obj) : ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$55.e((NavEntry) obj) : ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$54.b((NavEntry) obj) : ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$50.f((NavDestination2) obj) : ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$50.d((NavEntry) obj) : ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.j((NavEntry) obj) : ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.B((NavEntry) obj) : ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.y((NavEntry) obj) : ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.q((NavDestination2) obj);
    }
}
