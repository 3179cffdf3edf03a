/*
 * Wraps one NavigationHost as a no-argument callback. The int kind chosen at construction selects
 * which of 30 static navigation helpers invoke forwards to. Each helper receives the stored
 * controller as its only argument, and its result is returned unchanged. A screen that wires
 * several buttons creates several instances with the same controller and different kinds.
 */
package com.zaltevik.print.navigation;

import navigation.NavigationHost;

import ui.Action;

// Shared lambda class for no-argument navigation callbacks; kind selects which body runs.
public final class NavControllerAction implements Action {
    /**
     * Final, so an instance always runs the same body; a different target needs a new instance.
     */
    public final int kind;
    public final NavigationHost navController;

    public NavControllerAction(NavigationHost navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 28 have explicit cases; any other value, including negatives and 29, falls to
        // the default popBack helper, so an unexpected kind still navigates rather than throwing.
        switch (kind) {
            case 0:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$10.navigateBack(navController);
            // Kinds 1, 2 and 3 all call the holder ending in $14, for example returnHomeIfNoBack,
            // openScanPrinters and openSupport from three buttons on one screen.
            case 1:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$14.returnHomeIfNoBack(navController);
            case 2:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$14.openScanPrinters(navController);
            case 3:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$14.openSupport(navController);
            case 4:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$15.navigateBack(navController);
            case 5:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$15.navigateToRewards(navController);
            case 6:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$16.navigateBack(navController);
            case 7:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$16.navigateToImageCrop(navController);
            // Kinds 8, 9 and 10 share the $17 holder: back, support and scan.
            case 8:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$17.navigateBack(navController);
            case 9:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$17.navigateToSupport(navController);
            case 10:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$17.navigateToScan(navController);
            case 11:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$18.navigateBack(navController);
            case 12:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$18.navigateToImageCrop(navController);
            // Kinds 13, 14 and 15 reach three separate back helpers on the $19 holder, in the
            // order third, second, first.
            case 13:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$19.navigateBackThird(navController);
            case 14:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$19.navigateBackSecond(navController);
            case 15:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$19.navigateBackFirst(navController);
            // Kinds 16 and 17 both go to login through the $2 holder, and the caller's kind
            // decides whether the fallback helper runs; kinds 26 and 27 repeat that pattern on the
            // $3 holder.
            case 16:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$2.navigateToLogin(navController);
            case 17:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$2.navigateToLoginFallback(navController);
            case 18:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$22.navigateUp(navController);
            case 19:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$24.navigateHome(navController);
            case 20:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$25.navigateUp(navController);
            // Kinds 21 and 22 share the $26 holder, one navigating up and one to the default
            // route.
            case 21:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$26.navigateUp(navController);
            case 22:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$26.navigateToDefaultRoute(navController);
            case 23:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$28.navigateUp(navController);
            case 24:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$29.navigateUp(navController);
            case 25:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$29.navigateToRewards(navController);
            case 26:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$3.navigateToLogin(navController);
            case 27:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$3.navigateToLoginFallback(navController);
            case 28:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$30.popBack(navController);
            default:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$31.popBack(navController);
        }
    }
}
