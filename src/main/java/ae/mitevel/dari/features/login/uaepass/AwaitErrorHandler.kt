/*
 * Error handler that discards the given throwable and always throws NullPointerException instead.
 */
package ae.mitevel.dari.features.login.uaepass

private object AwaitErrorHandler : (Throwable) -> Nothing {
    override fun invoke(error: Throwable): Nothing {
        throw NullPointerException()
    }
}
