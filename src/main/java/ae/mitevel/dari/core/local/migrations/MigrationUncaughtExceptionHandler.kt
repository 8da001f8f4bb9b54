/*
 * An uncaught-exception handler that runs onCaught for migration failures, as
 * MigrationExceptionHandler detects them. Every other throwable goes to the wrapped handler, or is
 * dropped when that handler is null.
 */
package ae.mitevel.dari.core.local.migrations

class MigrationUncaughtExceptionHandler(
    private val onCaught: () -> Unit,
    private val handler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        if (MigrationExceptionHandler.isMigrationException(throwable)) {
            onCaught.invoke()
        } else {
            handler?.uncaughtException(thread, throwable)
        }
    }
}
