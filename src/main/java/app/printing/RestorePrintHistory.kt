package app.printing

import app.logexport.AppLog
import app.logexport.LogCategory

/**
 * Post-login restore of the print history through the lazily provided restorer.
 *
 * Best-effort: a restore failure is logged and the call still resolves to [Unit].
 */
public class RestorePrintHistory(public val service: AuthRepository) {
        public suspend fun run(): Unit {
            try {
                // Obtaining the restorer is also inside the try, so a failure to provide it is
                // logged like a restore failure.
                service.printHistoryRestorer.get().restore()
            } catch (e: Throwable) {
                AppLog.error(service.logger, LogCategory.AUTH, "post-login print history restore failed", throwable = e)
            }
        }
}
