/*
 * Holds only a kind. On invoke it feeds the single argument to one of 30 static helpers that build
 * or apply navigation options. The argument is cast to either NavDestination2 or NavEntry
 * depending on kind, so the caller must supply the type that kind expects. No controller is
 * stored, so the helpers work only from that argument.
 */
package com.zaltevik.print.navigation;

import navigation.NavDestination2;
import navigation.NavEntry;

import ui.ItemAction;

// Shared lambda class for navigation option builders; kind selects which body runs.
public final class NavRouteFunction1 implements ItemAction {
    /**
     * The only state, so two instances with the same kind behave identically and one can be reused
     * wherever that option is needed.
     */
    public final int kind;

    public NavRouteFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kinds 0, 3, 4, 7, 10, 11, 13, 15, 17, 21, 23, 25, 26 and 27 cast to NavDestination2; the
        // other sixteen, including the default, cast to NavEntry, and a wrong type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                NavDestination2 launchSingleTop = (NavDestination2) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$1$1$1.popUpToInclusive(launchSingleTop);
            case 1:
                NavEntry setPopUpToInclusive = (NavEntry) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$1$1.setSingleTopOption(setPopUpToInclusive);
            case 2:
                NavEntry setLaunchSingleTop = (NavEntry) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$1.navigateToSetup(setLaunchSingleTop);
            // Adjacent kinds often split one holder's destination and entry helpers: kind 3 sends
            // a NavDestination2 to the $1 holder, kind 2 a NavEntry to the same holder.
            case 3:
                NavDestination2 setPopUpToInclusiveOnShare = (NavDestination2) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$1.setPopUpToInclusive(setPopUpToInclusiveOnShare);
            case 4:
                NavDestination2 navigateToShareOpen = (NavDestination2) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$14.setPopUpToInclusiveOnShare(navigateToShareOpen);
            // Kinds 4 and 5 both use the $14 holder, destination first, then entry.
            case 5:
                NavEntry navigateBackOnTokens = (NavEntry) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$14.navigateToShareOpen(navigateBackOnTokens);
            case 6:
                NavEntry navigateToAuthenticatedShellRestart = (NavEntry) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$15.setSingleTop(navigateToAuthenticatedShellRestart);
            case 7:
                NavDestination2 openShare = (NavDestination2) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$16.setPopUpToInclusive(openShare);
            // Kinds 7 and 8 share the $16 holder the same way.
            case 8:
                NavEntry sharePopUpToInclusive = (NavEntry) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$16.navigateToIdCard(sharePopUpToInclusive);
            case 9:
                NavEntry navigateToSupport = (NavEntry) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$17.navigateToBlankPages(navigateToSupport);
            // Kinds 9 and 10 share the $17 holder, but here the entry kind comes first.
            case 10:
                NavDestination2 shareNavigateCrop = (NavDestination2) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$17.setPopUpToInclusive(shareNavigateCrop);
            case 11:
                NavDestination2 shareNavigateWarriors = (NavDestination2) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$18.setPopUpToInclusive(shareNavigateWarriors);
            // Kinds 11 and 12 share the $18 holder, destination then entry.
            case 12:
                NavEntry sharePopUpToInclusive2 = (NavEntry) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$18.navigateToUploadImages(sharePopUpToInclusive2);
            case 13:
                NavDestination2 shareGenerateBenefitSlot = (NavDestination2) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$22.popUpToInclusiveReport(shareGenerateBenefitSlot);
            // Kinds 13 and 14 share the $22 holder: a pop-up option on the destination, then the
            // report-issue entry.
            case 14:
                NavEntry shareNavigateSettings = (NavEntry) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$22.navigateToReportIssue(shareNavigateSettings);
            case 15:
                NavDestination2 shareNavigateToken = (NavDestination2) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$24.popUpToInclusiveIssues(shareNavigateToken);
            // Kinds 15 to 18 alternate on the $24 holder: 15 and 17 take NavDestination2, while 16
            // and 18 take NavEntry.
            case 16:
                NavEntry setupPopUpToInclusive = (NavEntry) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$24.defineSubmittedIssueRoute(setupPopUpToInclusive);
            case 17:
                NavDestination2 setupPopUpToInclusiveOnComplete = (NavDestination2) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$24.popUpToInclusiveHome(setupPopUpToInclusiveOnComplete);
            case 18:
                NavEntry navigateBackOnHome = (NavEntry) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$24.defineHomeRoute(navigateBackOnHome);
            case 19:
                NavEntry markPopUpInclusive = (NavEntry) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$29.setLaunchSingleTop(markPopUpInclusive);
            case 20:
                NavEntry setPopUpToInclusive2 = (NavEntry) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$38.navigatePrintDocument(setPopUpToInclusive2);
            // Kinds 20 to 22 use the $38 holder, with 21 the only destination among them.
            case 21:
                NavDestination2 shareNavigateToHomeWithToken = (NavDestination2) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$38.markPopUpInclusive(shareNavigateToHomeWithToken);
            case 22:
                NavEntry setupPopUpToInclusiveOnDevice = (NavEntry) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$38.setLaunchSingleTop(setupPopUpToInclusiveOnDevice);
            case 23:
                NavDestination2 markPopUpInclusive2 = (NavDestination2) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$4.markPopUpInclusive(markPopUpInclusive2);
            case 24:
                NavEntry setFirstLaunch = (NavEntry) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$40.navigateToProgress(setFirstLaunch);
            // Kinds 24 to 26 use the $40 holder; 24 takes a NavEntry, while 25 and 26 take a
            // NavDestination2.
            case 25:
                NavDestination2 popUpToInclusive = (NavDestination2) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$40.popUpToInclusiveOnHome(popUpToInclusive);
            case 26:
                NavDestination2 setPopUpToInclusiveOnLogin = (NavDestination2) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$40.popUpToInclusiveOnPrint(setPopUpToInclusiveOnLogin);
            case 27:
                NavDestination2 shareNavigateWarriors2 = (NavDestination2) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$48.popUpToInclusive(shareNavigateWarriors2);
            // Kinds 27, 28 and the default all use the $48 holder, and 27 is the only destination
            // among them.
            case 28:
                NavEntry sharePopUpToInclusive3 = (NavEntry) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$48.navigateToPayment(sharePopUpToInclusive3);
            // Kind 29, any higher value and negatives land here and expect a NavEntry.
            default:
                NavEntry navigateToPayment = (NavEntry) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$48.setLaunchSingleTop(navigateToPayment);
        }
    }
}
