/*
 * Wraps a NavigationHost as a one-argument callback. The kind fixed at construction picks one of
 * 24 static navigation helpers. It also fixes how the single argument is cast (NavEntry, String,
 * Issue or Integer) before the controller and the cast value are forwarded. The helper's return
 * value is passed back unchanged.
 */
package com.zaltevik.print.navigation;

import navigation.NavEntry;
import navigation.NavigationHost;

import app.models.Issue;

import ui.ItemAction;

// Shared lambda class for one-argument navigation callbacks; kind selects which body runs.
public final class NavControllerFunction1 implements ItemAction {
    public final int kind;
    /**
     * Passed as the first argument to every helper, ahead of the cast argument.
     */
    public final NavigationHost navController;

    public NavControllerFunction1(NavigationHost navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                // Kinds 0, 10, 11, 18, 19 and the default take a NavEntry.
                NavEntry navigateToLogin = (NavEntry) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$1$1$1.navigateToLogin(navController, navigateToLogin);
            case 1:
                // The String kinds are 1 to 4, 6 to 9, 12 to 15 and 20 to 22; each forwards the
                // text unchanged to its helper.
                String navigateToSettings = (String) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$14.openPrintProgress(navController, navigateToSettings);
            case 2:
                String openAccount = (String) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$15.navigateToPrint(navController, openAccount);
            case 3:
                String openAccount2 = (String) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$16.navigateToPrintDocument(navController, openAccount2);
            case 4:
                String sharePopUpToLogin = (String) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$17.navigateToPrintDocument(navController, sharePopUpToLogin);
            case 5:
                // Kind 5 is the only branch that takes an Issue.
                Issue route = (Issue) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$22.navigateToSubmittedIssue(navController, route);
            case 6:
                String route2 = (String) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$26.navigateToIssueDetail(navController, route2);
            case 7:
                String defineSelectPaymentMethodRoute = (String) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$30.openOrderDetail(navController, defineSelectPaymentMethodRoute);
            case 8:
                String navigateToSelectPaymentMethod = (String) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$31.openOrderDetail(navController, navigateToSelectPaymentMethod);
            case 9:
                String route3 = (String) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$38.openPrintProgress(navController, route3);
            case 10:
                NavEntry openAccountWithSharedTokens = (NavEntry) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$4.navigateToStartDestination(navController, openAccountWithSharedTokens);
            case 11:
                NavEntry setLaunchSingleTop = (NavEntry) arg;
                // Kinds 11 and 12 use the same $40 holder but differ in argument type, NavEntry
                // for 11 and String for 12.
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$40.navigateToStartDestination(navController, setLaunchSingleTop);
            case 12:
                String navigateToStartDestination = (String) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$40.navigateToPrint(navController, navigateToStartDestination);
            case 13:
                String documentId = (String) arg;
                // Kinds 13, 14 and 15 all use the $5 holder with a String, reaching openPrinter,
                // openDevice and openOrder.
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.openPrinter(navController, documentId);
            case 14:
                String openAccount3 = (String) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.openDevice(navController, openAccount3);
            case 15:
                String openAccount4 = (String) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.openOrder(navController, openAccount4);
            case 16:
                // Kinds 16 and 17 take an Integer, and both reach a navigateToBuyPoints helper on
                // different holders ($54 and $55).
                Integer navigateToReferral = (Integer) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$54.navigateToBuyPoints(navController, navigateToReferral);
            case 17:
                Integer rewardsPopUpToHome = (Integer) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$55.navigateToBuyPoints(navController, rewardsPopUpToHome);
            case 18:
                NavEntry rewardsNavigateToLogin = (NavEntry) arg;
                // Kinds 18 and 19 share the $57 holder, and both take a NavEntry.
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$57.navigateToLoginAndClear(navController, rewardsNavigateToLogin);
            case 19:
                NavEntry rewardsNavigateToLogin2 = (NavEntry) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$57.navigateToStartDestination(navController, rewardsNavigateToLogin2);
            case 20:
                String rewardsEarnMoreNavigateHome = (String) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$60.navigateToOrderDetail(navController, rewardsEarnMoreNavigateHome);
            case 21:
                String route4 = (String) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$67.navigateToPrintProgress(navController, route4);
            case 22:
                String popUpToInclusiveOnBuyPoints = (String) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$67.navigateToOrder(navController, popUpToInclusiveOnBuyPoints);
            // Any kind outside 0 to 22 lands here, so the argument must then be a NavEntry.
            default:
                NavEntry launchSingleTop = (NavEntry) arg;
                return ZaltevikNavHostKt.navigateToTab(navController, launchSingleTop);
        }
    }
}
