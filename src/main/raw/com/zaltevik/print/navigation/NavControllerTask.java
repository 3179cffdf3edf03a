/*
 * Adapts a single NavigationHost into a no-argument callback with the same shape as
 * NavControllerAction. The kind set once at construction picks one of 30 static helpers. invoke
 * passes the stored controller to that helper and returns the helper's result.
 */
package com.zaltevik.print.navigation;

import navigation.NavigationHost;

import ui.Action;

// Shared lambda class for no-argument navigation callbacks; kind selects which body runs.
public final class NavControllerTask implements Action {
    /**
     * Final, so the target is fixed for the instance's lifetime.
     */
    public final int kind;
    public final NavigationHost navController;

    public NavControllerTask(NavigationHost navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 28 have explicit cases; every other value runs the default branch,
        // openWelcome on the $50 holder.
        switch (kind) {
            case 0:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$31.openRatings(navController);
            case 1:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$31.openIssues(navController);
            case 2:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$32.navigateHomeIfNotPopped(navController);
            case 3:
                // Kinds 3 and 4 share the $36 holder: a plain pop and a pop tied to the entry.
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$36.popBack(navController);
            case 4:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$36.popBackOnEntry(navController);
            case 5:
                // Kinds 5 to 8 share the $38 holder: pop back, printer scan, home tab and buy
                // points.
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$38.popBack(navController);
            case 6:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$38.openPrintersScan(navController);
            case 7:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$38.switchToHomeTab(navController);
            case 8:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$38.openBuyPoints(navController);
            case 9:
                // Kinds 9 and 10 share the $40 holder: home and diagnostics.
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$40.navigateToHome(navController);
            case 10:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$40.navigateToDiagnostics(navController);
            case 11:
                // Kinds 11 to 13 share the $48 holder: back, buy points and printer scan.
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$48.navigateBack(navController);
            case 12:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$48.navigateToBuyPoints(navController);
            case 13:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$48.navigateToPrinterScan(navController);
            case 14:
                // Kinds 14 to 26 are thirteen entries on the $5 holder, from settings through
                // language, so a menu can build one instance per row with only kind changing.
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.openSettings(navController);
            case 15:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.openAccount(navController);
            case 16:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.openHistory(navController);
            case 17:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.openPayments(navController);
            case 18:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.openPrivacy(navController);
            case 19:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.openHelp(navController);
            case 20:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.openAbout(navController);
            case 21:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.openCredits(navController);
            case 22:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.openTerms(navController);
            case 23:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.openLegal(navController);
            case 24:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.openFeedback(navController);
            case 25:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.openNotifications(navController);
            case 26:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.openLanguage(navController);
            case 27:
                // Kinds 27, 28 and the default share the $50 holder: tutorial, onboarding and
                // welcome.
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$50.openTutorial(navController);
            case 28:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$50.openOnboarding(navController);
            default:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$50.openWelcome(navController);
        }
    }
}
