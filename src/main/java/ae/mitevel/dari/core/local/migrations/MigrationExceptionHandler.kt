/*
 * Reports whether a throwable, or any cause beneath it, has a message containing the
 * migration-failure phrase, matched without regard to case.
 */
package ae.mitevel.dari.core.local.migrations

object MigrationExceptionHandler {
    @JvmStatic
    fun isMigrationException(throwable: Throwable): Boolean {
        val cause = throwable.cause
        val message = throwable.message
        return message?.contains("Migration didn't properly handle", ignoreCase = true) == true ||
                cause != null && isMigrationException(cause)
    }
}
