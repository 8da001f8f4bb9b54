/*
 * Callback that does nothing, usable wherever a () -> Unit is required.
 */
package ae.mitevel.dari.activity

object NoOpCallbackTwo : () -> Unit {
    override fun invoke() {
        /* no-op */
    }
}
