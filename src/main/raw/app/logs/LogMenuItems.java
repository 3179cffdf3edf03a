/*
 * Wraps each LogMenuAction renderer in an I0.f_2 once, at class initialization, so every menu
 * element gets a shared, prebuilt holder.
 */
package app.logs;

public abstract class LogMenuItems {
    public static final I0.f_2 backItem;
    public static final I0.f_2 clearLogItem;
    public static final I0.f_2 copyEntryItem;
    public static final I0.f_2 exportLogItem;
    public static final I0.f_2 showAllItem;
    public static final I0.f_2 troubleshooterItem;

    static {
        // Reading the first of these fields triggers LogMenuAction's initialization, so the
        // renderers exist before they are wrapped.
        LogMenuAction logMenuAction = LogMenuAction.troubleshooter;
        // Each holder pairs its renderer with false and an integer constant that differs for every
        // item here.
        troubleshooterItem = new I0.f_2(logMenuAction, false, -337825626);
        LogMenuAction logMenuAction2 = LogMenuAction.back;
        backItem = new I0.f_2(logMenuAction2, false, -880758681);
        LogMenuAction logMenuAction3 = LogMenuAction.exportLog;
        exportLogItem = new I0.f_2(logMenuAction3, false, 252718136);
        LogMenuAction logMenuAction4 = LogMenuAction.clearLog;
        clearLogItem = new I0.f_2(logMenuAction4, false, 837336367);
        LogMenuAction logMenuAction5 = LogMenuAction.showAll;
        showAllItem = new I0.f_2(logMenuAction5, false, 1197119371);
        LogMenuAction logMenuAction6 = LogMenuAction.copyEntry;
        copyEntryItem = new I0.f_2(logMenuAction6, false, -379180239);
    }
}
